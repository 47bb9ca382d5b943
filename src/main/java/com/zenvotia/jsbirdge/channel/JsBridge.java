/*
 * Carries JSON messages between native code and a page in both directions. Outgoing messages get a
 * random id and from "1", are serialized with Gson and posted to the main thread, where they are
 * evaluated as a call to window.$SDBridge.nativeCallJS. The reply callback waits under that id.
 * Incoming postMessage calls hop to the main thread and are parsed there. Requests with from "0"
 * go to the handlers registered per module and method, and replies with from "1" go to the stored
 * callback. Each failure sends an error response with a code back to the page and, when canReport
 * allows, is reported through JSCallStausHelper and TrackErrorHelper.
 */
package com.zenvotia.jsbirdge.channel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.bean.CommonBean;
import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;
import com.zenvotia.jsbirdge.channel.bean.ParamsBean;
import com.zenvotia.jsbirdge.channel.bean.ResponseBean;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorByH5Callback;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ISendResultMsg;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.channel.interfaces.WebViewImpl;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.error.TrackErrorHelper;
import com.zenvotia.sdbridge.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Native 与 H5 通讯的桥梁
 */
public class JsBridge {

    /**
     * Set once by release and never reset. It changes both canReport and the suffix that
     * createTips adds.
     */
    private boolean isRelease;

    /**
     * 映射 h5 发来消息后的所需要执行的Native方法
     * 用 module 分类：
     * key : module  value : 方法实现
     */
    private HashMap<String, HashMap<String, ExcutorCallback>> mModule2MethodMap = new HashMap<>();

    /**
     * 映射 h5 在执行完 native 发来的方法后调用的方法
     * key : JsBridgeDataBody 的 id  value : 方法实现
     */
    private Map<String, ExcutorByH5Callback> mMethod2H5Callback = new HashMap<>();

    /**
     * Posting to this handler moves page calls off the thread that serves JavascriptInterface
     * methods. Map access and evaluateJavascript then happen on the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Null with the no-argument constructor and after release. In that case getUrl yields "" and
     * sendMessage evaluates nothing.
     */
    private WebViewImpl mWebView;

    public JsBridge() {
    }

    public JsBridge(WebViewImpl webView) {
        this();
        this.mWebView = webView;
    }

    public JsBridge setWebView(WebViewImpl webView) {
        this.mWebView = webView;
        return this;
    }

    private void sendMessage(final String json){
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The JSON is inserted as-is, so it becomes an object literal argument to the page
                // function.
                String message = "javascript:window.$SDBridge.nativeCallJS(" + json + ")";
                Utils.printLog("发送消息到H5：\n"+message);
                if (mWebView!=null){
                    mWebView.evaluateJavascript(message);
                }
                // Runs whether or not a view is present, so it marks the message as posted rather
                // than confirming evaluation.
                JSCallStausHelper.notifyJSCallSuccess(getUrl(),json);
            }
        });
    }

    /**
     * 用该 send 方法发送消息，
     * 可以拿到在 h5 执行完任务后回执的消息。
     *
     * @param module   模块名称 如：test
     * @param method   模块名称后所执行的方法 如：testA()
     * @param data     数据
     * @param callback 回执方法的处理
     */
    public void sendMessageToH5(String module, String method, Map<String, Object> data, ExcutorByH5Callback callback) {
        // A random UUID lets the page's reply, which carries the same id, be matched back to this
        // callback.
        String id = UUID.randomUUID().toString();
        JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody = new JsBridgeDataBody<>();
        dataBody.setId(id);
        // The page answers with from still "1", which sends the reply to the reply branch of
        // postMessage instead of the request handlers.
        dataBody.setFrom("1");
        dataBody.setCommon(buildCommon());
        dataBody.setParams(
                new ParamsBean<Map<String, Object>>()
                        .setModule(module)
                        .setMethod(method)
                        .setData(data)
        );
        sendMessage(new Gson().toJson(dataBody));
        // Stored after posting. The reply is handled in a later main-thread task, so a main-thread
        // caller has stored the callback in time. A null callback is stored too, and its reply is
        // then dropped.
        mMethod2H5Callback.put(id, callback);
    }

    private static CommonBean buildCommon() {
        // Every outgoing body and every error echo built from it carries this fixed sender and
        // version.
        return new CommonBean().setSender("Android").setVersion("1.1.16");
    }

    /**
     * 接收来自 H5 的消息的注册方法
     *
     * @param module         模块名称，如：test,不能为空
     * @param method         执行方法，如：testB(),不能为空
     * @param excutorCallback 执行回调，需要手动回调
     */
    public void receiveMessageFromH5(String module, String method, ExcutorCallback excutorCallback) {
        // Empty or null arguments are ignored without any error.
        if (TextUtils.isEmpty(module)){
            return;
        }
        if (TextUtils.isEmpty(method)){
            return;
        }
        if (excutorCallback==null){
            return;
        }
        // Registering the same module and method again replaces the earlier callback.
        if (mModule2MethodMap.containsKey(module)&&mModule2MethodMap.get(module)!=null){
            mModule2MethodMap.get(module).put(method,excutorCallback);
        }else {
            HashMap<String, ExcutorCallback> method2Callback =  new HashMap<>();
            method2Callback.put(method,excutorCallback);
            mModule2MethodMap.put(module,method2Callback);
        }
    }

    @JavascriptInterface
    public void postMessage(final String json) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Start is reported before any check, so each call later gets either a failure
                // notice or, through sendMessage, a success notice.
                JSCallStausHelper.notifyJSCallStart(getUrl(),json);
                if (TextUtils.isEmpty(json)) {
                    if (canReport()) {
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                        TrackErrorHelper.trackeError("", "", "2", "input params error",
                                createTips("json 字符串为空"), "");
                    }
                    return;
                }
                // JS 发来的所有data
                Utils.printLog("接收到H5消息：\n" + json);
                Gson gson = new Gson();
                JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody = null;

                String module = null;
                String method = null;
                try {
                    // Parsing against the raw class leaves data as Gson's default map types, with
                    // numbers as Double. A null body or null params throws here and is reported as
                    // a parse error.
                    dataBody = gson.fromJson(json, JsBridgeDataBody.class);
                    module = dataBody.getParams().getModule();
                    method = dataBody.getParams().getMethod();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (canReport()) {
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                        TrackErrorHelper.trackeError("", "", "2", "input params error",
                                createTips("json 数据解析错误"), json);
                    }
                    return;
                }

                // Both missing-field branches echo code "2". The chained else-if keeps them from
                // reaching dispatch without a return.
                if (module == null) {
                    sendErrorMessage(dataBody, "2", "input params error", gson);
                    if (canReport()) {
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                        TrackErrorHelper.trackeError(module, method, "2", "input params error",
                                createTips("module 为空"), gson.toJson(dataBody));
                    }
                } else if (method == null) {
                    sendErrorMessage(dataBody, "2", "input params error", gson);
                    if (canReport()) {
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                        TrackErrorHelper.trackeError(module, method, "2", "input params error",
                                createTips("method 为空"), gson.toJson(dataBody));
                    }
                } else if ("0".equals(dataBody.getFrom())) {//如果是 h5 过来的消息
                    if (!isModuleContain(module)) {
                        sendErrorMessage(dataBody, "1", "method is not found", gson);
                        if (canReport()) {
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                            TrackErrorHelper.trackeError(module, method, "1", "method is not found",
                                    createTips("module 未注册"), gson.toJson(dataBody));
                        }
                        return;
                    }

                    // A module can be registered while the method is missing, so both checks are
                    // needed before the double lookup below.
                    if (!isMethodContain(module, method)) {
                        sendErrorMessage(dataBody, "1", "method is not found", gson);
                        if (canReport()) {
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), json);
                            TrackErrorHelper.trackeError(module, method, "1", "method is not found",
                                    createTips("method 未注册"), gson.toJson(dataBody));
                        }
                        return;
                    }

                    ExcutorCallback excutorCallback = mModule2MethodMap.get(module).get(method);
                    buildResponse(dataBody, excutorCallback, gson);

                } else if ("1".equals(dataBody.getFrom())) {//native 发过去的消息，h5回执
                    // Removing the callback means each reply is handled at most once. Unknown or
                    // repeated ids are dropped without any report.
                    ExcutorByH5Callback excutorByH5Callback = mMethod2H5Callback.remove(dataBody.getId());
                    if (excutorByH5Callback == null) {
                        return;
                    }
                    excutorByH5Callback.excutorByH5Callback(dataBody);
                }
            }
        });
    }

    /**
     * The received body is mutated and sent back with its own id, so the page can match the error
     * to its request. Here isEnd is "0".
     */
    private void sendErrorMessage(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, String code, String msg, Gson gson) {
        ResponseBean<Map<String, Object>> responseBean = new ResponseBean<>();
        responseBean.setCode(code);
        responseBean.setMsg(msg);
        responseBean.setIsEnd("0");
        dataBody.setResponse(responseBean);
        sendMessage(gson.toJson(dataBody));
    }

    /**
     * The handler answers through ResponseHandle, possibly later. Each answer is sent and then
     * checked for failure codes. Only exceptions thrown before excutorCallback returns are caught
     * here: MethodNotImplementationException maps to "7" and any other exception maps to "5".
     */
    private void buildResponse(final JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, ExcutorCallback excutorCallback, final Gson gson) {
        try {
            excutorCallback.excutorCallback(new ResponseHandle(dataBody,gson).setISendResultMsg(new ISendResultMsg() {
                @Override
                public void sendResultMsg(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, String tips) {
                    sendMessage(gson.toJson(dataBody));
                    // The code is checked after sending. Codes "6" and "2" are also reported as
                    // failures, and any other code is only sent.
                    if ("6".equals(dataBody.getResponse().getCode())){
                        if (canReport()) {
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(dataBody));
                            TrackErrorHelper.trackeError(dataBody.getParams().getModule(),
                                    dataBody.getParams().getMethod(), "6",
                                    "Business processing exception", createTips("业务处理异常"),
                                    gson.toJson(dataBody));
                        }
                    }else if ("2".equals(dataBody.getResponse().getCode())){
                        if (canReport()){
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(dataBody));
                            TrackErrorHelper.trackeError(dataBody.getParams().getModule(),
                                    dataBody.getParams().getMethod(), "2",
                                    "input params error", createTips(tips),
                                    gson.toJson(dataBody));
                        }
                    }
                }
            }));
        } catch (MethodNotImplementationException e) {
            sendErrorMessage(dataBody, "7", "app not have implementation", gson);
            if (canReport()) {
                JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(dataBody));
                TrackErrorHelper.trackeError(dataBody.getParams().getModule(), dataBody.getParams().getMethod(), "7",
                        "app not have implementation", createTips("方法未实现"), gson.toJson(dataBody));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendErrorMessage(dataBody, "5", "app running crash", gson);
            if (canReport()) {
                JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(dataBody));
                TrackErrorHelper.trackeError(dataBody.getParams().getModule(), dataBody.getParams().getMethod(), "5",
                        "app running crash", createTips("崩溃：" + e.getMessage()), gson.toJson(dataBody));
            }
        }
    }

    public boolean isMethodContain(String module, String method) {
        Map<String, ExcutorCallback> methodMap = mModule2MethodMap.get(module);
        return methodMap != null && methodMap.containsKey(method);
    }

    public boolean isModuleContain(String module) {
        // True even when the module's method map is empty.
        return mModule2MethodMap.containsKey(module);
    }

    public String getUrl(){
        return mWebView != null ? mWebView.getUrl() : "";
    }

    private String createTips(String tips){
        // For example, createTips("method 为空") on an unreleased bridge returns "method 为空   bridge
        // 未解绑 webview". Null or empty tips leave only the suffix.
        return new StringBuilder().append(TextUtils.isEmpty(tips)?"":tips).append(isRelease?"   bridge 已解绑 webview":"   bridge 未解绑 webview").toString();
    }

    public void release(){
        // The flag is set first so later failures are labelled as released. Once the maps are
        // cleared, pending replies are dropped and new requests get "method is not found". Sends
        // still post, but with mWebView null nothing is evaluated.
        isRelease = true;
        mMethod2H5Callback.clear();
        mModule2MethodMap.clear();
        mWebView = null;
    }

    private boolean canReport(){
        // For example, with the helper flag true and isRelease true this returns false. With the
        // flag false it returns true in every case.
        if (JsBridgeHelper.isIsModuleMatchErrorFixed()) {
            return !isRelease;
        }
        return true;
    }
}
