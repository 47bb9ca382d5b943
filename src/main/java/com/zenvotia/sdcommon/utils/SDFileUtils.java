/*
 * Deletes a file or a whole directory tree off the calling thread. asyncDeleteFile starts a named
 * thread that runs the recursive deleteFile and logs its result, and isSymlink stops the recursion
 * from following links.
 */
package com.zenvotia.sdcommon.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类
 */
public class SDFileUtils {

    private static final String TAG = "SDFileUtils";

    /**
     * 在子线程删除文件，目录连同其中内容一并删除
     *
     * @param path 文件或目录路径
     */
    public static void asyncDeleteFile(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = deleteFile(new File(path));
                SDLogUtils.d(TAG, "delete " + path + " : " + result);
            }
        }, "SDFileUtils-delete");
        thread.start();
    }

    /**
     * 递归删除，文件不存在时返回 true。符号链接只删除链接本身，不进入其指向的目录
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean result = true;
        if (file.isDirectory() && !isSymlink(file)) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Continues after a failed child so that as much as possible is removed, but
                    // one failure makes the overall result false.
                    result &= deleteFile(child);
                }
            }
        }
        // delete still runs when a child failed; a directory that keeps children fails here.
        return file.delete() && result;
    }

    private static boolean isSymlink(File file) {
        try {
            File parent = file.getParentFile();
            // Resolving only the parent canonically means the paths differ just when the last
            // element is a link.
            File fileInCanonicalDir = parent == null ? file : new File(parent.getCanonicalFile(), file.getName());
            return !fileInCanonicalDir.getCanonicalFile().equals(fileInCanonicalDir.getAbsoluteFile());
        } catch (IOException e) {
            // 无法判断时按链接处理，不进入目录
            return true;
        }
    }
}
