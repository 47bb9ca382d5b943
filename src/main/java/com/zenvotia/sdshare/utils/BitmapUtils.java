/*
 * Turns an image address into compressed bytes for sharing. Glide loads the bitmap, an RxJava
 * chain compresses it on the io scheduler, and the listener receives the bytes on the main thread,
 * or null when loading or compression fails. There are two compression routes: a thumbnail route
 * that scales the long side to 150 px and encodes JPEG at quality 100, and a size-bounded route
 * that lowers JPEG quality step by step. saveImage writes bytes to a timestamp-named file.
 * GlobleHelper.sContext must be set before any of these run.
 */
package com.zenvotia.sdshare.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.sdshare.platform.GlobleHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
    /**
     * Amount quality drops on each retry in bitmap2Bytes; the loop there also stops once quality
     * equals this value.
     */
    private final static int STEP = 5;

    public interface OnImageLoadImageListener {
        void onImageLoadImageListener(byte[] bytes);
    }

    public static void requestNetImage(final String url, final OnImageLoadImageListener listener, final int maxKB) {
        requestImage(url, listener, maxKB);
    }

    public static void requestLocalImage(String url, OnImageLoadImageListener listener, int maxKB) {

    }

    /*
     * 请求图片
     * 1、使用glide获取图片
     * 2、对图片处理
     * 3、对处理后的图片转bytes
     */
    public static void requestImage(final String url, final OnImageLoadImageListener listener, final int maxKB) {
        Glide.with(GlobleHelper.sContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Observable.just(resource)
                                .flatMap(new Function<Bitmap, ObservableSource<byte[]>>() {
                                    @Override
                                    public ObservableSource<byte[]> apply(Bitmap bitmap) throws Exception {
                                        // A limit of 32 KB or less picks the thumbnail route,
                                        // which ignores maxKB entirely. For example, maxKB 32
                                        // yields a 150-px JPEG whatever its byte size, while maxKB
                                        // 100 goes through bitmap2Bytes.
                                        if (maxKB <= 32) {
                                            return Observable.just((bmpToByteArray(resource, true)));
                                        }
                                        return Observable.just((bitmap2Bytes(resource, maxKB)));
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<byte[]>() {
                                    @Override
                                    public void accept(byte[] bytes) throws Exception {
                                        Log.e("requestImage", "图片压缩大小 = " + bytes.length);
                                        if (listener != null) {
                                            listener.onImageLoadImageListener(bytes);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        // Any exception thrown while mapping ends up here, and the
                                        // listener gets null just as on a load failure.
                                        if (listener != null) {
                                            listener.onImageLoadImageListener(null);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onImageLoadImageListener(null);
                        }
                    }
                });
    }

    /**
     * Tries lossless PNG first and keeps it if it fits in maxKB*1024 bytes. Otherwise it
     * re-encodes as JPEG from quality 100 down in steps of STEP. For maxKB 100 the limit is 102400
     * bytes; the loop tries 100, 95 and so on down to 10, then stops with quality at 5, so the
     * result may still exceed the limit.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int maxKB) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            int quality = 100;
            while ((baos.toByteArray().length > maxKB * 1024) && (quality != STEP)) {
                baos.reset();
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= STEP;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * When scale is set, shrinks the bitmap so its longer side is 150 px, using integer division.
     * For example, 1200x800 becomes 150x100 and 300x600 becomes 75x150. Square images take the
     * else branch and become 150x150.
     */
    public static byte[] bmpToByteArray(final Bitmap oldBitemp, final boolean scale) {
        byte[] bytes = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            Bitmap bitemp = oldBitemp;
            if (scale) {
                // 缩放到长边为150
                int width = bitemp.getWidth();
                int height = bitemp.getHeight();
                if (width > height) {
                    int newHeight = height * 150 / width;
                    bitemp = Bitmap.createScaledBitmap(bitemp, 150, newHeight, true);
                } else {
                    int newWidth = width * 150 / height;
                    bitemp = Bitmap.createScaledBitmap(bitemp, newWidth, 150, true);
                }
            }
            bitemp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // Recycles whichever bitmap was encoded. When scale is false that is the caller's own
            // bitmap, so it must not be drawn or reused after this call.
            bitemp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure it decodes a resource instead and compresses that through
            // bitmap2Bytes with a 32 KB limit.
            Bitmap bitemp = BitmapFactory.decodeResource(GlobleHelper.sContext.getResources(), 0);
            return bitmap2Bytes(bitemp, 32);
        }

        bytes = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /*
     * 保存到本地
     */
    public static File saveImage(byte[] bmp) {
        // Writes the bytes unchanged under the current millisecond time with a .png suffix, even
        // when they hold JPEG data. Returns null if any write step throws.
        FileOutputStream fos = null;
        try {
            File file = new File(GlobleHelper.sContext.getFilesDir(), System.currentTimeMillis() + ".png");
            fos = new FileOutputStream(file);
            fos.write(bmp, 0, bmp.length);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }
}
