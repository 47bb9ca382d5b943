/*
 * Fluent wrapper around a Glide RequestBuilder for loading a URL into an ImageView. load creates
 * the builder from the stored Context, each option method adds to it, and into starts the request,
 * so load must be called first. Options called before load are skipped without notice because the
 * builder is still null, and calling load again drops any options set earlier.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ImageBuilder {

    private Context mContext;
    private RequestBuilder mRequestBuilder;

    public ImageBuilder(Context context) {
        mContext = context;
    }

    public ImageBuilder load(String url) {
        // Replaces any previous builder, so each load starts from a new set of options.
        mRequestBuilder = Glide.with(mContext).load(url);
        return this;
    }

    public ImageBuilder placeholder(int placeholder) {
        if (mRequestBuilder != null) {
            mRequestBuilder.placeholder(placeholder);
        }
        return this;
    }

    public ImageBuilder error(int error) {
        if (mRequestBuilder != null) {
            mRequestBuilder.error(error);
        }
        return this;
    }

    public ImageBuilder override(int width, int height) {
        if (mRequestBuilder != null) {
            mRequestBuilder.override(width, height);
        }
        return this;
    }

    /**
     * 圆角与方角加载，按参数决定四个方向是否采用圆角处理
     * @param radius 圆角半径
     */
    public ImageBuilder apply(float radius, boolean isTopLeft, boolean isTopRight, boolean isBottomLeft, boolean isBottomRight) {

        // The radius and the four corner flags go to a RoundedCornersTransform, which is wrapped
        // in RequestOptions.transform before it is applied.
        if (mRequestBuilder != null){
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, radius);
            roundedCornersTransform.setNeedCorner(isTopLeft, isTopRight, isBottomLeft, isBottomRight);
            RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
            mRequestBuilder.apply(options);
        }
        return this;
    }

    /**
     * 裁切加载
     * @param width 裁切宽度
     * @param height 裁切高度
     * @param cropType 裁切样式
     */
    public ImageBuilder apply(int width, int height, CropTransformation.CropType cropType) {
        if (mRequestBuilder != null){
            // CropTransformation crops the loaded bitmap to width by height, and cropType chooses
            // which part is kept.
            mRequestBuilder.apply(RequestOptions.bitmapTransform(new CropTransformation(width, height, cropType)));
        }
        return this;
    }

    /**
     * 圆形加载
     */
    public ImageBuilder circular() {
        if (mRequestBuilder != null){
            mRequestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        return this;
    }

    public ImageBuilder listener(RequestListener<?> listener) {
        if (mRequestBuilder != null) {
            mRequestBuilder.listener(listener);
        }
        return this;
    }

    public void into(ImageView imageView) {
        // There is no null check here, so calling into before load throws a NullPointerException.
        mRequestBuilder.into(imageView);
    }
}
