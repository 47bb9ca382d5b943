/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the chosen
 * corners. transform paints the cropped image through a shader onto a pooled bitmap and fills back
 * any corner that should stay square. updateDiskCacheKey, equals and hashCode each use the same
 * five values, the pixel radius and four corner flags, so Glide reuses a cached result only for
 * matching settings. setNeedCorner changes that state, so it has to be called before the transform
 * is handed to Glide.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先按目标尺寸居中裁剪，再只对指定的角做圆角，其余角保持直角。
 * 半径单位为 dp，构造时按 context 的屏幕密度换算成 px。默认四个角都是圆角。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.zenvotia.sdcommon.utils.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Radius in pixels, already scaled by density; for example, 8 dp at density 3 gives 24 px.
     */
    private final float radius;
    private boolean isTopLeft = true;
    private boolean isTopRight = true;
    private boolean isBottomLeft = true;
    private boolean isBottomRight = true;

    /**
     * @param context 用于 dp 换算
     * @param radius  圆角半径（dp）
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 设置哪些角需要圆角，false 的角保持直角
     */
    public void setNeedCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        isTopLeft = topLeft;
        isTopRight = topRight;
        isBottomLeft = bottomLeft;
        isBottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can return the input bitmap itself when it already fits, which is why the
        // pool return below checks identity first.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader maps source pixels to the same canvas coordinates, so any shape drawn
        // with this paint shows the image under it, including the square corner patches below.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不需要圆角的角用直角矩形盖回去
        if (!isTopLeft) {
            // A radius-sized square at this corner repaints the image pixels that the rounded rect
            // left transparent, making the corner square again.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isTopRight) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isBottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isBottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        canvas.setBitmap(null);

        // 裁剪产生的中间图已绘制完毕，归还缓存池
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 8 bytes: 4 for the float radius plus one byte per corner flag.
        byte[] params = ByteBuffer.allocate(8)
                .putFloat(radius)
                .put((byte) (isTopLeft ? 1 : 0))
                .put((byte) (isTopRight ? 1 : 0))
                .put((byte) (isBottomLeft ? 1 : 0))
                .put((byte) (isBottomRight ? 1 : 0))
                .array();
        messageDigest.update(params);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Compares the same five values as the cache key, so equal transforms share cached output.
        return radius == other.radius
                && isTopLeft == other.isTopLeft
                && isTopRight == other.isTopRight
                && isBottomLeft == other.isBottomLeft
                && isBottomRight == other.isBottomRight;
    }

    @Override
    public int hashCode() {
        // Starts from the ID hash and mixes in each value with factor 31, matching the fields
        // equals compares.
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(radius);
        hash = 31 * hash + (isTopLeft ? 1 : 0);
        hash = 31 * hash + (isTopRight ? 1 : 0);
        hash = 31 * hash + (isBottomLeft ? 1 : 0);
        hash = 31 * hash + (isBottomRight ? 1 : 0);
        return hash;
    }
}
