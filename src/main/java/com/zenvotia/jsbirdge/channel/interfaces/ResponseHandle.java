/*
 * Wraps one incoming bridge message and answers it. The constructor keeps the message body. A
 * sender must be set through setISendResultMsg before any doResponse call, or replies are built
 * and stored on the body but never sent. Each reply builds a ResponseBean, stores it on the same
 * body and passes that body, with an optional ext string, to the sender. The shortcut methods fix
 * code and msg: "0" for success, "6" for a business error and "2" for bad params, all with isEnd
 * "0".
 */
package com.zenvotia.jsbirdge.channel.interfaces;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;
import com.zenvotia.jsbirdge.channel.bean.ParamsBean;
import com.zenvotia.jsbirdge.channel.bean.ResponseBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * ResponseHandle 处理 对h5端的响应
 * 获取js端参数   自动转为JSONObject
 * 向js端发送消息
 */
public class ResponseHandle {

    ISendResultMsg mISendResultMsg;
    JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody;
    private Gson mGson;


    public ResponseHandle(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, Gson mGson) {
        this.dataBody = dataBody;
        this.mGson = mGson;
    }

    public JsBridgeDataBody<Map<String, Object>, Map<String, Object>> getDataBody() {
        return dataBody;
    }

    public ParamsBean<Map<String, Object>> getJsBridgeParams() {
        return dataBody == null ? null : dataBody.getParams();
    }

    public String getParamsJsonStr() {
        JSONObject jsonObject = getParamsJson();
        return jsonObject != null ? jsonObject.toString() : null;
    }

    /**
     * Builds a new JSONObject from the params data map on each call, so edits to the returned
     * object don't reach the body, and each failing call sends its own error reply.
     */
    public JSONObject getParamsJson() {
        try {
            // A null body or params throws here and is caught below. The caller then gets null,
            // and the page gets a code "2" reply when a body is present.
            return new JSONObject(getJsBridgeParams().getData());
        } catch (Exception e) {
            e.printStackTrace();
            doResponseParamsError("params data 节点参数解析错误");
            return null;
        }
    }

    public final ResponseHandle setISendResultMsg(ISendResultMsg iSendResultMsg) {
        this.mISendResultMsg = iSendResultMsg;
        return this;
    }

    /**
     * 错误情况
     * code:2 param error
     */

    public ResponseHandle doResponse(String code, String msg, String isEnd,
                                     Map<String, Object> resultDatas) {
        return doResponse(code, msg, isEnd, resultDatas, null);
    }

    public ResponseHandle doResponse(String code, String msg, String isEnd,
                                     Map<String, Object> resultDatas, String ext) {

        ResponseBean<Map<String, Object>> response = new ResponseBean<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setIsEnd(isEnd);
        response.setData(resultDatas);

        // Without a body there is nothing to attach the reply to, so nothing is stored or sent,
        // but this is still returned for chaining.
        if (dataBody != null) {
            dataBody.setResponse(response);
            if (mISendResultMsg != null) {
                mISendResultMsg.sendResultMsg(dataBody, ext);
            }
        }
        return this;
    }

    /**
     * 一次性完成
     */
    public ResponseHandle doResponseComplete(Map<String, Object> resultDatas) {
        // A null map becomes an empty HashMap, so a success reply carries a data object rather
        // than null.
        return doResponse("0", "success", "0", resultDatas == null ? new HashMap<String, Object>() : resultDatas);
    }

    /**
     * 外部主动回复错误
     */
    public ResponseHandle doResponseError(Map<String, Object> resultDatas) {
        return doResponse("6", "Business processing exception", "0", resultDatas == null ? new HashMap<String, Object>() : resultDatas);
    }

    /**
     * Unlike the other shortcuts, data stays null here and the error text goes out as ext.
     */
    public ResponseHandle doResponseParamsError(String errMsg) {
        return doResponse("2", "input params error", "0", null, errMsg);
    }

}
