/*
 * Exposes a "system" module to the H5 page over the JsBridge. The constructor registers five
 * handlers: one for the step count, and four that add or remove app front and background listeners
 * held in Tools. A show or hide handler keeps its ResponseHandle inside a listener object and
 * answers through it each time the app changes state, rather than completing at once. The matching
 * off handler removes the listener last stored in the field and completes with no data. The two
 * fields keep those listeners strongly reachable, since Tools holds them only through weak
 * references.
 */
package com.zenvotia.jsbirdge.sdk.system;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppBackgroundInter;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppFrontInter;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统模块
 */

public abstract class SystemModule extends CommonModule implements SystemModuleCallbakc {
    /**
     * Latest listener created by onAppHide. It is null until that call and replaced on each later
     * call, so offAppHide removes only the most recent one.
     */
    private MyIAppBackgroundInter mMyIAppBackgroundInter;
    private MyIAppFrontInter mMyIAppFrontInter;

    public SystemModule(JsBridge jsBridge) {
        super(jsBridge);
        registGetStepCount();
        registerOnAppShow();
        registerOnAppHide();
        registerOffAppShow();
        registerOffAppHide();
    }

    @Override
    public String getModule() {
        return "system";
    }

    /**
     * Answers once with a map holding a single "stepCount" entry whose value comes from
     * onGetStepCount.
     */
    public void registGetStepCount() {
        mJsBridge.receiveMessageFromH5(getModule(), "getStepCount", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Map<String, Object> data = new HashMap<>();
                data.put("stepCount", onGetStepCount());
                handle.doResponseComplete(data);
            }
        });
    }

    public void registerOnAppShow() {
        mJsBridge.receiveMessageFromH5(getModule(), "onAppShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // Stored in the field as well as passed to Tools: without this strong reference
                // the weakly held listener could be collected and stop sending events.
                mMyIAppFrontInter = new MyIAppFrontInter(handle);
                Tools.setAppFrontListener(mMyIAppFrontInter);
            }
        });
    }

    public void registerOnAppHide() {
        mJsBridge.receiveMessageFromH5(getModule(), "onAppHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                mMyIAppBackgroundInter = new MyIAppBackgroundInter(handle);
                Tools.setAppBackgroundListener(mMyIAppBackgroundInter);
            }
        });
    }

    /**
     * 取消监听系统前后台
     */
    public void registerOffAppHide(){
        mJsBridge.receiveMessageFromH5(getModule(), "offAppHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // If onAppHide was never called the field is null, nothing in Tools matches it,
                // and the call still completes with null data.
                Tools.removeAppBackgroundListener(mMyIAppBackgroundInter);
                handle.doResponseComplete(null);
            }
        });
    }
    public void registerOffAppShow(){
        mJsBridge.receiveMessageFromH5(getModule(), "offAppShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Tools.removeAppFrontListener(mMyIAppFrontInter);
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * Forwards background events to one H5 callback; a notification with false, sent while other
     * activities are still started, produces no response.
     */
    private static class MyIAppBackgroundInter implements IAppBackgroundInter {
        ResponseHandle mResponseHandle;

        public MyIAppBackgroundInter(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
        }

        @Override
        public void appIsBackGround(boolean isBackGround) {
            if (isBackGround) {
                // Answers with the same fixed values and an empty map on every transition to
                // background, reusing the one handle for each.
                mResponseHandle.doResponse("0", "success", "1", new HashMap<String, Object>());
            }
        }
    }

    private static class MyIAppFrontInter implements IAppFrontInter {
        ResponseHandle mResponseHandle;

        public MyIAppFrontInter(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
        }

        @Override
        public void appIsFront(boolean isFront) {
            // Tools passes true only when the started-activity count reaches one, so a second
            // activity starting while the app is in front sends nothing.
            if (isFront) {
                mResponseHandle.doResponse("0", "success", "1", new HashMap<String, Object>());
            }
        }
    }
}
