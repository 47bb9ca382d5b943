/*
 * Holds an image to share in three possible forms: raw bytes, a local file path or a network
 * address. The fields are protected so subclasses can read them. Setters return this for chaining,
 * and the implicit constructor relies on BaseData's no-argument one.
 */
package com.zenvotia.sdshare.data;

public class ImageData extends BaseData {
    /**
     * 分享的图片封面图
     */

    protected byte[] mImageData;
    /**
     * 分享的图片本地地址
     */
    protected String mImagePath;
    /**
     * 分享的图片网络地址
     */
    protected String mImageUrl;

    public byte[] getImageData() {
        return mImageData;
    }

    public ImageData setImageData( byte[] imageData ) {
        this.mImageData = imageData;
        return this;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public ImageData setImagePath( String imagePath ) {
        this.mImagePath = imagePath;
        return this;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public ImageData setImageUrl( String imageUrl ) {
        this.mImageUrl = imageUrl;
        return this;
    }
}
