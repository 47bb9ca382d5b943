/*
 * Sends personal-data reports through SDPersonalDataUtils: either a single third-party account
 * entry or a map of device identifiers and hardware details.
 */
package com.galbelix.base.utils;

import android.util.Log;

import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.util.HashMap;

public class PersonalReportUtils {

    /**
     * Reports regardless of login state, unlike reportDevicesInfo.
     */
    public static void reportThirdPartyAccount(String thirdPartyAccount){
        HashMap<String,String> infoMap = new HashMap<>();
        infoMap.put("thirdPartyAccount",thirdPartyAccount);
        SDPersonalDataUtils.getInstance().reportInfo(infoMap);
    }

    public static void reportDevicesInfo(){
        // Device info is reported only for a logged-in user; otherwise nothing is built or sent.
        if (!SDLoginUserManager.getInstance().isLogin()){
            return;
        }
        HashMap<String,String> infoMap = new HashMap<>();
        infoMap.put("imei","");
        infoMap.put("androidId", SDDeviceUtils.getAndroidId());
        infoMap.put("oaid", SDDeviceUtils.getOaId());

        //设备型号
        infoMap.put("deviceName", SDDeviceUtils.getModel());
        //CPU型号
        infoMap.put("cpu",SDDeviceUtils.getCPUStruct());
        //设备品牌
        infoMap.put("equipment",SDDeviceUtils.getManuFacturer());
        infoMap.put("operatingSystemVersion",SDDeviceUtils.getOSVersionName());
        //运营商
        infoMap.put("telecomOperator",SDDeviceUtils.getTelecomOperator());
        // The full map is written to the log before it is sent.
        Log.i("anzh","info========" + infoMap.toString());
        SDPersonalDataUtils.getInstance().reportInfo(infoMap);
    }
}
