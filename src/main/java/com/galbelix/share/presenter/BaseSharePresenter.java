/*
 * Base for share presenters: share() stores the bean and calls the subclass's shareDispose(),
 * which may start initShareImg(). That loads the bean's image URL as a bitmap through Glide, turns
 * the result into bytes and passes them to shareImgLoadFinish(), so the actual share runs
 * asynchronously after the image step.
 */
package com.galbelix.share.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.constant.AppConstant;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.GlideUtils;
import com.galbelix.share.activity.ShareActivity;
import com.galbelix.share.bean.ShareBean;
import com.galbelix.share.glide.SDGlideTarget;
import com.galbelix.share.impl.Function;
import com.galbelix.share.impl.ISharePresenter;

/**
 * 分享Presenter基类
 */
public abstract class BaseSharePresenter extends BasePresenter<ShareActivity> implements ISharePresenter, Function {

    /**
     * Null until share() is first called; each call overwrites it.
     */
    protected ShareBean shareBean;

    /**
     * 分享图片加载完成后调用
     *
     * @param imgBytes
     */
    protected abstract void shareImgLoadFinish(byte[] imgBytes);

    protected abstract void shareDispose();


    /**
     * 初始化分享图片
     */
    protected void initShareImg() {
        try {
            Glide.with(LgBaseApplication.getInstance())
                    .asBitmap()
                    .load(shareBean.getImgUrl())
                    .into(new SDGlideTarget<Bitmap>() {
                        @Override
                        public void resourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Converted with the default image resource as fallback; the same call
                            // with a null bitmap is used on failure, so the subclass is called
                            // back in both cases.
                            byte[] imgBytes = GlideUtils.bmpToByteArray(resource, true,
                                    AppConstant.DEFAULT_IMG_RESOURCE);
                            shareImgLoadFinish(imgBytes);
                        }

                        @Override
                        public void loadFailed(Drawable errorDrawable) {
                            byte[] imgBytes = GlideUtils.bmpToByteArray(null, true,
                                    AppConstant.DEFAULT_IMG_RESOURCE);
                            shareImgLoadFinish(imgBytes);
                        }
                    });
        } catch (Exception e) {
            // An exception while setting up the request is only printed, so shareImgLoadFinish()
            // is not called and no share happens.
            e.printStackTrace();
        }
    }

    /**
     * 执行分享
     *
     * @param shareBean
     */
    @Override
    public final void share(ShareBean shareBean) {
        this.shareBean = shareBean;
        shareDispose();
    }
}
