/*
 * Bitmap helpers for decoding, shrinking, rotating and making thumbnails, plus a GIF check by file
 * extension. Quality compression re-encodes to JPEG in steps until a target in KB is met. Size
 * compression first reads only the image bounds, then picks an inSampleSize from the larger width
 * or height ratio before doing the real decode. Several methods recycle the input bitmap once they
 * produce a new one, so callers must stop using the bitmap they passed in. with(context) creates
 * an ImageBuilder for the given context.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class SDImageUtils {


    /**
     * 判断文件路径是否是gif
     * @param path
     * @return
     */
    public static boolean isGif(String path) {
        // Only the extension is checked, ignoring case: "a.GIF" gives true, while a GIF file saved
        // under another extension gives false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // 通过后缀名判断是否为GIF格式
        return path.toLowerCase().endsWith(".gif");
    }



    /**
     * 质量比例压缩图片（通过质量压缩图片，进一步减小图片大小）
     * @param image 原始图片
     * @param size  kb
     * @return
     */
    public static Bitmap compressByQuality(Bitmap image, int size){
        // Starts from a quality-100 JPEG and lowers quality by 10 while the encoded size exceeds
        // the target. For example, a target of 100 with a 350 KB first encode tries quality 90,
        // then 80, and so on, until the image fits or quality reaches 0.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        int quality = 100;
        System.out.println("图片压缩前大小：" + byteArrayOutputStream.toByteArray().length + "byte");
        boolean enableCompress = false;
        // Size is measured in whole KB by integer division, so 100.9 KB counts as 100 and already
        // meets a target of 100.
        while ( (byteArrayOutputStream.toByteArray().length / 1024) > size && quality > 0) {
            quality -= 10;
            byteArrayOutputStream.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            System.out.println("质量压缩到原来的" + quality + "%时大小为：" + byteArrayOutputStream.toByteArray().length + "byte");
            enableCompress =  true;
        }

        System.out.println("图片压缩后大小：" + byteArrayOutputStream.toByteArray().length + "byte");
        Bitmap bitmap = image;
        // A new bitmap is decoded and the input is recycled only when at least one lower quality
        // was tried; otherwise the caller gets its own bitmap back untouched.
        if(enableCompress) {
            bitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.toByteArray().length);
            recycleBitmap(image);
        }
        return bitmap;
    }

    /**
     * 宽高比例压缩图片（通过控制宽高，减小图片大小）
     * @param pathName 原始图片路径
     * @param width    宽
     * @param height   高
     * @return
     */
    public static Bitmap compressBySize(String pathName, int width , int height){
        // This first decode, with inJustDecodeBounds set, only fills outWidth and outHeight and
        // does not allocate any pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        //获取原始图片大小
        BitmapFactory.decodeFile(pathName, opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        // Ratios round up. A 4000x3000 image aimed at 1000x1000 gives ratios of 4 and 3, so
        // inSampleSize becomes 4; the decoder may use a power of two at or below the value set.
        int widthRatio = (int) Math.ceil((float) outWidth / (float) width);
        int heightRatio = (int) Math.ceil((float) outHeight / (float) height);
        // An image already within both bounds keeps the default sample size and is decoded at full
        // size.
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                opts.inSampleSize = widthRatio;
            } else {
                opts.inSampleSize = heightRatio;
            }
        }
        // Must be cleared so that the second decode produces pixels instead of only the bounds.
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * 宽高比例压缩图片（通过控制宽高，减小图片大小）
     * @param inputStream 原始图片输入流
     * @param width    宽
     * @param height   高
     */
    public static Bitmap compressBySize(InputStream inputStream, int width , int height) throws IOException {
        // The stream is read fully into memory because the bounds pass and the pixel decode both
        // need the data from its start; closing the stream is left to the caller.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int read = 0;
        while ((read = inputStream.read(buff)) != -1){
            byteArrayOutputStream.write(buff,0,read);
        }
        byte[] allByte = byteArrayOutputStream.toByteArray();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        //获取原始图片大小
        BitmapFactory.decodeByteArray(allByte,0,allByte.length,opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        int widthRatio = (int) Math.ceil((float) outWidth / (float) width);
        int heightRatio = (int) Math.ceil((float) outHeight / (float) height);
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                opts.inSampleSize = widthRatio;
            } else {
                opts.inSampleSize = heightRatio;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(allByte,0,allByte.length,opts);
    }

    /**
     * 获取缩略图
     * @param image  原始图片
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getThumbnailBitmap(Bitmap image,int width,int height) {
        return ThumbnailUtils.extractThumbnail(image,width,height);
    }


    /**
     * 通过图片路径的exif信息旋转图片
     *
     * @param pathName 图片路径
     * @return 通过图片路径的exif信息旋转图片
     */
    public static Bitmap rotateBitmapByExif(String pathName) {
        // Decodes the full image first. Only the three pure rotation orientations are handled; any
        // other orientation value leaves the degree at 0, and the decoded bitmap is returned as it
        // is.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        //读取图片属性：旋转的角度
        try {
            ExifInterface exif = new ExifInterface(pathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            // After rotating, the unrotated decode is recycled; if reading the EXIF data throws an
            // IOException, the unrotated bitmap is returned instead.
            if(degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotateBitmap =  Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                recycleBitmap(bitmap);
                return rotateBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 根据请求的角度旋转图片
     *
     * @param rotateAngle 旋转角度
     * @param bitmap 要旋转的图片
     */
    public static Bitmap rotate(final Bitmap bitmap, final int rotateAngle) {
        // A null bitmap or a zero angle returns the input unchanged. Rotation is about the center
        // and createBitmap sizes the output to the rotated bounds, so turning a 400x300 image by
        // 90 gives 300x400.
        if (null == bitmap || 0 == rotateAngle) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            // createBitmap can hand back the same instance, so the input is recycled only when a
            // different bitmap came back.
            if (bitmap != rotateBitmap) {
                recycleBitmap(bitmap);
            }
            return rotateBitmap;
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the original bitmap is returned intact.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static ImageBuilder with(Context context) {
        return new ImageBuilder(context);
    }



    /**
     * Skips null or already recycled bitmaps; after recycling, it asks the VM to collect garbage.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
    }

}
