/*
 * Image helpers: compressing bitmaps into byte arrays under a size cap, loading rounded images
 * with Glide after checking that the context is still usable, tinting drawables, cropping a bitmap
 * to a view's measured size and masking a bitmap to rounded corners. The methods are static and
 * independent, except that bmpToByteArray falls back to bitmap2Bytes and loadUser checks
 * canLoadImage first. bmpToByteArray and cutBitmap recycle a bitmap once done, so callers must not
 * draw it afterwards.
 */
package com.galbelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmero.base.R;
import com.galbelix.base.application.LgBaseApplication;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Throws so the class cannot be created, even through reflection.
     */
    private GlideUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 将图片转成指定大小得byte[]
     *
     * @param bitmap
     * @param maxSize
     * @return
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The first attempt is lossless PNG; only when that exceeds maxSize does the loop
            // switch to JPEG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            int options = 100;
            // JPEG quality steps from 100 down to 20 in tens, at most nine tries; the loop stops
            // when options reaches 10, so the result can still exceed maxSize.
            while (baos.toByteArray().length > maxSize && options != 10) { //循环判断如果压缩后图片是否大于 maxSize,大于继续压缩
                baos.reset();//重置baos即清空baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // baos was created before any call that can throw, so a failure still returns whatever
        // bytes were written, possibly none.
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * 将图片转成JPEG格式的byte[]，失败时改用resId对应的图片
     *
     * @param bmp
     * @param needRecycle 是否先缩放到150像素以内
     * @param resId
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, int resId) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (needRecycle) {
                //按比例缩放，长边为150
                int w = bmp.getWidth();
                int h = bmp.getHeight();
                int width = 150;
                int height = 150;
                int wi = 0;
                int hi = 0;

                if (w > h) {
                    // Integer arithmetic runs before the float conversion: a 300x200 bitmap gives
                    // 200*150/300 = 100, so it scales to 150x100.
                    float hig = h * height / w;
                    hi = (int) hig;
                    wi = width;
                } else {
                    float wid = w * width / h;
                    wi = (int) wid;
                    hi = height;
                }
                bmp = Bitmap.createScaledBitmap(bmp, wi, hi, true);
            }
            // When scaling ran, bmp now points at the scaled copy, so that copy is what gets
            // recycled below.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the fallback resource goes through bitmap2Bytes with a 32-byte cap, so
            // this path returns PNG data, or JPEG when the PNG exceeds that cap.
            Bitmap shareThumbBitmap = BitmapFactory.decodeResource(LgBaseApplication.getInstance().getResources(), resId);
            return bitmap2Bytes(shareThumbBitmap, 32);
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
     * Context 是否可以加载图片
     *
     * @param context 上下文
     * @return false:不加载
     */
    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return false;
        }
        // Non-Activity contexts such as the application are treated as usable; an Activity must be
        // neither finishing nor destroyed.
        if (!(context instanceof Activity)) {
            return true;
        } else {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param view
     */
    public static void loadUser(Context context, String url, ImageView view) {
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (canLoadImage(context)) {
            // Corners are rounded by 4 dp converted to pixels, with no margin; the same mipmap
            // serves as both placeholder and error image.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(SDScreenUtils.dip2px(context, 4), 0)))
                    .placeholder(R.mipmap.ic_error)
                    .error(R.mipmap.ic_error)
                    .into(view);
        }
    }

    /**
     * color reaches setTint and setColorFilter unchanged, and both read it as an ARGB color
     * value.
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        if (context != null) {
            Drawable drawable = null;
            // setTint exists from API 21; older versions use a SRC_ATOP color filter instead.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = context.getResources().getDrawable(drawableRes, null);
                if (drawable != null) {
                    drawable.setTint(color);
                }
            } else {
                drawable = context.getResources().getDrawable(drawableRes);
                if (drawable != null) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
            return drawable;
        } else {
            return null;
        }
    }


    public static Drawable getTintedDrawable(Drawable drawable, ColorStateList colorStateList) {
        // The wrapped drawable can differ from the argument, so callers must use the returned one
        // for the tint to show.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }


    public enum CutType {
        CENTER_TOP
    }

    /**
     * Crops the bitmap to the view's measured size, centered horizontally and kept at the top, and
     * sets the result on the view, which must be an ImageView.
     */
    public static void cutBitmap(View view, Bitmap bitmap, CutType type) {
        if (bitmap == null || view == null) {
            return;
        }
        //裁剪宽高
        int width = 0;
        int height = 0;
        //视图宽高
        int centerWidth = view.getMeasuredWidth();
        int centerHeight = view.getMeasuredHeight();
        //生成新图位置
        int x = 0;
        int y = 0;

        // Example: a 1000x800 bitmap in a 600x400 view gives x = (1000-600)/2 = 200 and y = 0, for
        // a 600x400 crop.
        if (centerWidth < bitmap.getWidth()) {
            //裁剪宽度
            width = centerWidth;
            switch (type) {
                case CENTER_TOP:
                    x = (bitmap.getWidth() - width) / 2;
                    break;
            }
        }

        if (centerHeight < bitmap.getHeight()) {
            //裁剪高度
            height = centerHeight;
            switch (type) {
                case CENTER_TOP: {
                    height = centerHeight;
                    break;
                }
            }
        }

        // A crop happens only when the view is smaller in both dimensions; otherwise width or
        // height stays 0 and the view is left unchanged.
        if (width != 0 && height != 0) {
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            if (croppedBitmap != null) {
                ((ImageView) view).setImageBitmap(croppedBitmap);
            }
        }
        // The source bitmap is recycled on every non-null path, cropped or not, so the caller must
        // not use it afterwards.
        bitmap.recycle();
    }


    /**
     * 切圆角
     *
     * @param bitmap
     * @param pixels 圆角半径
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = pixels;
        paint.setAntiAlias(true);
        // The canvas starts fully transparent, and the rounded rectangle drawn next acts as the
        // mask. SRC_IN then keeps source pixels only where that mask was drawn, so the corners
        // stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
