/*
 * Registers the native handlers for H5 methods of the "page" module, all in the constructor. They
 * set the titlebar title and share icon, install interceptors on the back, close and share icons,
 * and hook page show and hide events. Handlers for one-shot requests reply with
 * doResponseComplete. Listening handlers instead keep their ResponseHandle and answer it with
 * doResponse each time the matching event fires. The back handle, the share click listener and the
 * show and hide listeners are fields shared between each on/off pair and onBackPressed, so an off
 * call undoes what the matching on call set up.
 */
package com.zenvotia.jsbirdge.sdk.page;

import android.view.View;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.utils.PageLifeCycle;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class PageModule extends CommonModule<SimpleJsBridge> implements PageModuleCallback {

    /**
     * Holds the handle from the latest onPageBack request. onBackPressed answers through it when
     * the titlebar has no intercept listener, and offPageBack clears it.
     */
    ResponseHandle mBackResponseHandle;
    Gson mGson = new Gson();
    /**
     * Set by onPageShare. When present, a share icon click set up by showPageShare answers that H5
     * request instead of opening the native share menu.
     */
    SdTitleClickListener mSdTitleClickListener;
    /**
     * One reusable listener: each onPageShow points it at the newest handle before adding it to
     * the page lifecycle, and offPageShow removes it and drops it.
     */
    PageShowListener mPageShowListener;
    /**
     * Plays the same role for hide events as mPageShowListener does for show events.
     */
    PageHideListener mPageHideListener;

    public PageModule(SimpleJsBridge jsBridge) {
        // super must run first so mJsBridge is set before any registration below uses it; each
        // regist method binds one H5 method name under getModule().
        super(jsBridge);
        registSetPageTitle();
        registShowPageShare();
        registHidePageShare();
        registOnPageBack();
        registOffPageBack();
        registOnPageShare();
        registOnPageClose();
        regitstOffPageClose();
        regitstOnPageShow();
        regitstOffPageShow();
        regitstOnPageHide();
        regitstOffPageHide();
        regitstGoBack();
    }

    /**
     * 设置头标题
     */
    public void registSetPageTitle() {
        mJsBridge.receiveMessageFromH5(getModule(), "setPageTitle", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    // Reads the title from the request's data map. A missing key yields null,
                    // which is passed to setTitle as is.
                    Map params = responseHandle.getJsBridgeParams().getData();
                    String title = (String) params.get("title");
                    titlebar.setTitle(title);
                }
                // Completes even when there is no titlebar, so H5 still receives a reply.
                responseHandle.doResponseComplete(null);
            }
        });
    }

    /**
     * 设置页面分享按钮
     */
    public void registShowPageShare() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                JSONObject paramsJson = responseHandle.getParamsJson();
                // Parsed once per showPageShare and captured by the click listener, so later taps
                // reuse this menu until showPageShare is called again.
                final ShareMenuInfo shareMenuInfo = ShareMenuInfo.parser(paramsJson);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    titlebar.setShareIconVisiable(true);
                    titlebar.setShareIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An onPageShare listener takes priority and forwards the tap to H5.
                            // Otherwise the native onShareMenu runs, and if a subclass has not
                            // implemented it the exception is only logged.
                            if (null != mSdTitleClickListener) {
                                mSdTitleClickListener.clickRidgeShareIcon();
                            } else {
                                try {
                                    onShareMenu(shareMenuInfo);
                                } catch (MethodNotImplementationException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                responseHandle.doResponseComplete(null);
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "showPageShare", excutorCallback);
    }

    /**
     * 隐藏页面分享按钮
     */
    public void registHidePageShare() {
        mJsBridge.receiveMessageFromH5(getModule(), "hidePageShare", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    titlebar.setShareIconVisiable(false);
                }
                responseHandle.doResponseComplete(null);
            }
        });
    }

    /**
     * 监听页面返回
     */
    public void registOnPageBack() {
        mJsBridge.receiveMessageFromH5(getModule(), "onPageBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // Stored even without a titlebar, so onBackPressed can still notify H5 through
                // this handle.
                mBackResponseHandle = responseHandle;
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    // No doResponseComplete here: the handle is answered with doResponse on every
                    // back icon tap, with the same fixed arguments each time.
                    titlebar.setInterceptBackIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            responseHandle.doResponse("0", "success", "1", new HashMap<>());
                        }
                    });
                }
            }
        });
    }

    /**
     * 关闭页面返回监听
     */
    public void registOffPageBack() {
        mJsBridge.receiveMessageFromH5(getModule(), "offPageBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // The handle is cleared regardless of the titlebar, so onBackPressed stops
                // reporting back presses to H5 even when there is no titlebar.
                mBackResponseHandle = null;
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    titlebar.removeInterceptBackIconClickListener();
                }
                responseHandle.doResponseComplete(null);
            }
        });
    }

    /**
     * 监听页面分享
     */
    public void registOnPageShare() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    // Installed only when a titlebar exists. It lets the icon listener set by
                    // showPageShare route its taps to this request as well.
                    mSdTitleClickListener = new SdTitleClickListener() {
                        @Override
                        public void clickRidgeShareIcon() {
                            responseHandle.doResponse("0", "success", "1", new HashMap<>());
                        }
                    };
                    // Also intercepts taps on the share icon itself, answering the same handle
                    // each time.
                    titlebar.setInterceptShareIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            responseHandle.doResponse("0", "success", "1", new HashMap<>());
                        }
                    });
                }
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "onPageShare", excutorCallback);
    }

    /**
     * 关闭页面关闭事件监听
     */
    private void regitstOffPageClose() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    // Only the titlebar interceptor is removed. The onPageClose handle is not
                    // stored in a field, so nothing else needs clearing.
                    titlebar.removeInterceptCloseIconClickListener();
                }
                responseHandle.doResponseComplete(null);
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "offPageClose", excutorCallback);
    }

    /**
     * 监听页面关闭事件
     */
    private void registOnPageClose() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                SdTitlebar titlebar = getTitlebar();
                if (null != titlebar) {
                    // Every close icon tap answers the onPageClose request again, and the request
                    // is never completed.
                    titlebar.setInterceptCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            responseHandle.doResponse("0", "success", "1", new HashMap<>());
                        }
                    });
                }
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "onPageClose", excutorCallback);
    }

    /**
     * 监听页面展示事件
     */
    private void regitstOnPageShow() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // Created lazily and reused. A repeated onPageShow only switches the handle this
                // same object answers.
                if (null == mPageShowListener) {
                    mPageShowListener = new PageShowListener();
                }
                mJsBridge.getPageLifeCycle().addPageShowListener(mPageShowListener.setResponseHandle(responseHandle));
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "onPageShow", excutorCallback);
    }

    /**
     * 关闭页面展示事件
     */
    private void regitstOffPageShow() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // Uses the field before nulling it. If onPageShow never ran, null is what gets
                // passed to removePageShowListener.
                mJsBridge.getPageLifeCycle().removePageShowListener(mPageShowListener);
                mPageShowListener = null;
                responseHandle.doResponseComplete(null);
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "offPageShow", excutorCallback);
    }

    /**
     * Static, so it holds no reference to the module. It answers whatever handle setResponseHandle
     * last set, and the setter returns this so the listener can be added in one expression.
     */
    private static class PageShowListener implements PageLifeCycle.OnPageShowListener {

        private ResponseHandle mResponseHandle;

        public PageShowListener setResponseHandle(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
            return this;
        }

        @Override
        public void onPageShowListener() {
            // Fires on each show event with the same fixed arguments as the titlebar events. It
            // relies on setResponseHandle having been called first, which regitstOnPageShow always
            // does before adding it.
            mResponseHandle.doResponse("0", "success", "1", new HashMap<>());
        }
    }


    /**
     * 处理返回事件
     *
     * @return 返回事件是否已被拦截
     */
    public boolean onBackPressed() {
        // Example: with onPageBack active and a titlebar present, the intercept listener is found
        // and clicked with the back icon view, so H5 is answered once and true is returned. The
        // stored handle is used only when there is no titlebar or no intercept listener, so a back
        // press never produces two replies.
        try {
            SdTitlebar titlebar = getTitlebar();
            if (null != titlebar) {
                View.OnClickListener interceptBackIconClickListener = titlebar.getInterceptBackIconClickListener();
                if (null != interceptBackIconClickListener) {
                    interceptBackIconClickListener.onClick(titlebar.getIvBack());
                    return true;
                }
            }
            if (null != mBackResponseHandle) {
                mBackResponseHandle.doResponse("0", "success", "1", new HashMap<>());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 监听页面隐藏事件
     */
    private void regitstOnPageHide() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // Reuse and replace the handle the same way as for page show events.
                if (null == mPageHideListener) {
                    mPageHideListener = new PageHideListener();
                }
                mJsBridge.getPageLifeCycle().addPageHideListener(mPageHideListener.setResponseHandle(responseHandle));
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "onPageHide", excutorCallback);
    }

    /**
     * 关闭页面隐藏事件
     */
    private void regitstOffPageHide() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // As in offPageShow, this passes null if onPageHide never ran.
                mJsBridge.getPageLifeCycle().removePageHideListener(mPageHideListener);
                mPageHideListener = null;
                responseHandle.doResponseComplete(null);
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "offPageHide", excutorCallback);
    }


    /**
     * Same structure as PageShowListener, but for hide events.
     */
    private static class PageHideListener implements PageLifeCycle.OnPageHideListener {

        private ResponseHandle mResponseHandle;

        public PageHideListener setResponseHandle(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
            return this;
        }

        @Override
        public void onPageHideListener() {
            mResponseHandle.doResponse("0", "success", "1", new HashMap<>());
        }
    }

    /**
     * 手动触发返回事件
     */
    private void regitstGoBack() {
        ExcutorCallback excutorCallback = new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // The back action runs first, so the request completes only after doBackPress
                // returns without throwing.
                doBackPress();
                responseHandle.doResponseComplete(null);
            }
        };
        mJsBridge.receiveMessageFromH5(getModule(), "goBack", excutorCallback);
    }

    @Override
    public String getModule() {
        return "page";
    }
}
