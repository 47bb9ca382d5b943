/*
 * Exposes a "base" module of device and app queries to H5 pages; the constructor calls registe,
 * which binds six method names on the JsBridge. Permission checks and requests go through
 * checkPermissionEnable and requestPermission, whose defaults recognise only "stepCount" and which
 * a subclass can override. System info and the update check consult the onSystemInfo and
 * onInteceptCheckAndUpdateApp hooks. Several handlers depend on Tools.currentActivity(), and both
 * store actions end in goToMarket.
 */
package com.zenvotia.jsbirdge.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseModule extends CommonModule implements BaseModuleCallback {
	
	public BaseModule(JsBridge jsbridge) {
		super(jsbridge);
		registe();
	}
	
	@Override
	public String getModule() {
		return "base";
	}
	
	//注册常用方法
	private void registe(){
		registCanIUse();
		registGetSystemInfo();
		registGotoAppStore();
		registCheckAndUpdateApp();
		registPermissionAuthorized();
		registPermissionRequest();
	}

	//获取权限状态
	private void registPermissionAuthorized() {
		mJsBridge.receiveMessageFromH5(getModule(), "permissionAuthorized", new ExcutorCallback() {
			@Override
			public void excutorCallback(ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				JSONObject jsonObject = handle.getParamsJson();
				if(jsonObject != null){
					// optString yields an empty string when "name" is absent, so a missing name
					// and an empty name both land in the params error below.
					String permissionName = jsonObject.optString("name");
					if(TextUtils.isEmpty(permissionName)){
						handle.doResponseParamsError("params data 不为空，但权限名字不存在");
					}else{
						Map<String, Object> map = new HashMap<>();
						map.put("support", "1");
						// checkPermissionEnable is called twice, so notDetermined mirrors granted
						// only while the override answers the same both times. With the defaults,
						// "camera" gives granted "0" and notDetermined "1", while "stepCount"
						// gives "1" and "0".
						map.put("granted", checkPermissionEnable(permissionName) ? "1" : "0");
						map.put("notDetermined", checkPermissionEnable(permissionName) ?  "0" : "1");
						handle.doResponseComplete(map);
					}
				}else{
					handle.doResponseParamsError("params data 节点为空");
				}
			}
		});
	}

	/**
	 * The default grants only "stepCount", compared case-sensitively; a subclass overrides this to
	 * report other permissions.
	 */
	@Override
	public boolean checkPermissionEnable(String permissionName) throws MethodNotImplementationException {
		if("stepCount".equals(permissionName)){
			return true;
		}else{
			return false;
		}
	}

	//申请权限
	private void registPermissionRequest() {
		mJsBridge.receiveMessageFromH5(getModule(), "permissionRequest", new ExcutorCallback() {
			@Override
			public void excutorCallback(final ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				JSONObject jsonObject = handle.getParamsJson();
				if(jsonObject != null){
					String permissionName = jsonObject.optString("name");
					if(TextUtils.isEmpty(permissionName)){
						handle.doResponseParamsError("params data 不为空，但权限名字不存在");
					}else{
						// The reply waits for this handle, so an override that never calls
						// requestPermissionResult leaves the page without an answer.
						requestPermission(permissionName, new RequestPermissionResultHandle() {
							@Override
							public void requestPermissionResult(boolean result) {
								Map<String, Object> map = new HashMap<>();
								map.put("support", "1");
								map.put("granted", result ? "1" : "0");
								handle.doResponseComplete(map);
							}
						});
					}
				}else{
					handle.doResponseParamsError("params data 节点为空");
				}
			}
		});
	}

	@Override
	public void requestPermission(String permissionName, RequestPermissionResultHandle permissionHandle) throws MethodNotImplementationException {
		if("stepCount".equals(permissionName)){
			permissionHandle.requestPermissionResult(true);
		}else{
			permissionHandle.requestPermissionResult(false);
		}
	}

	
	//是否存在某个方法
	private void registCanIUse(){
		mJsBridge.receiveMessageFromH5(getModule(), "canIUse", new ExcutorCallback() {
			@Override
			public void excutorCallback(final ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				// module and method are read raw from the data map, cast to String and checked
				// with isMethodContain. A registered pair such as "auth"/"login" yields result
				// "1", and any other pair yields "0".
				String module = (String) handle.getJsBridgeParams().getData().get("module");
				String method = (String) handle.getJsBridgeParams().getData().get("method");
				if(mJsBridge.isMethodContain(module, method)){
					Map<String, Object> map = new HashMap<>();
					map.put("result", "1");
					handle.doResponseComplete(map);
				}else{
					Map<String, Object> map = new HashMap<>();
					map.put("result", "0");
					handle.doResponseComplete(map);
				}
			}
		});
	}
	
	//获取设备信息
	private void registGetSystemInfo(){
		mJsBridge.receiveMessageFromH5(getModule(), "getSystemInfo", new ExcutorCallback() {
			@Override
			public void excutorCallback(ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				// With no current activity the reply is an error with no data, and no partial info
				// is sent.
				if(Tools.currentActivity() == null){
					handle.doResponseError(null);
					return;
				}
				Map<String, Object> map = new HashMap<>();
				map.put("SDKVersion", "1.1.16");
				map.put("appVersion", Tools.getAppVersion());
				int[] screenWH = Tools.getScreenWH();
				map.put("screenWidth", screenWH[0]);
				map.put("screenHeight", screenWH[1]);

				// The window size is reported as the full screen size, taking width from index 0
				// and height from index 1 of getScreenWH.
				map.put("windowWidth", screenWH[0]);
				map.put("windowHeight", screenWH[1]);

				Map<String, Object> subinfo = onSystemInfo();
				if(subinfo != null){
					// Merged last, so subclass entries replace built-in keys of the same name,
					// such as appVersion.
					map.putAll(subinfo);
				}
				handle.doResponseComplete(map);
			}
		});
	}
	
	//去应用市场
	private void registGotoAppStore(){
		mJsBridge.receiveMessageFromH5(getModule(), "goToAppStore", new ExcutorCallback() {
			@Override
			public void excutorCallback(ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				Activity activity = Tools.currentActivity();
				if(activity != null){
					goToMarket(activity,activity.getPackageName());
				}
				// Completes even when no activity is available, so the page cannot tell whether
				// the store opened.
				handle.doResponseComplete(null);
			}
		});
	}

	//检查更新
	private void registCheckAndUpdateApp(){
		mJsBridge.receiveMessageFromH5(getModule(), "checkAndUpdateApp", new ExcutorCallback() {
			@Override
			public void excutorCallback(ResponseHandle handle) throws Exception {
				super.excutorCallback(handle);
				// When the hook returns true, the store launch is skipped; either way the call
				// completes with no data.
				boolean intercept = onInteceptCheckAndUpdateApp();
				if(!intercept){
					//去商店更新
					Activity activity = Tools.currentActivity();
					if(activity != null){
						goToMarket(activity,activity.getPackageName());
					}
				}
				handle.doResponseComplete(null);
			}
		});
	}
	
	private static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
