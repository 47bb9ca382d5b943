/*
 * Process-wide singleton holding experiment data: init stores configuration once and sends one
 * request, and a successful response is kept in memory and as JSON in a private file. Synchronous
 * getData looks up a key in each result's extInfo, falling back to the file when memory is empty;
 * asynchronous getData registers a callback that runs at once if memory has data and again, on the
 * main thread, when a response arrives. The first lookup of each key records its experiment and
 * reports all recorded experiments through BuriedPointer. mApplication is set only by init, so
 * file access needs init first.
 */
package com.zenvotia.sdhawkeye.internal;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointABTest;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.sdhawkeye.api.HawkeyeApiImp;
import com.zenvotia.sdhawkeye.callback.HawKeyeCallback;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeParams;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeResult;
import com.zenvotia.sdhawkeye.internal.bean.Result;
import com.zenvotia.sdhawkeye.internal.utils.NetworkInfoUtils;
import com.zenvotia.sdhawkeye.internal.utils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class HawkeyeImp implements  IHawkeye{
    private static final String TAG="HawkeyeImp";
    private boolean sIsInit = false;
    private Application mApplication;
    private int mProjectId;//项目id
    private String mBiz;//项目
    private boolean mIsDebug;//模式
    private String mHost;//接口地址
    private Gson mGson = new Gson();

    private HawKeyeCallback mHawKeyeCallback;//提供token

    private static final String FILE_NAME = "hawkeye_config";

    private static volatile HawkeyeImp sHawkeyeImp;
    /**
     * Null or empty means no memory cache; cacheMomery replaces it as a whole.
     */
    private List<HawkeyeResult.ResultBean> mHawkeyResultList;
    /**
     * Keys already read, each with the result that supplied it, in first-read order; nothing
     * clears it, so a key triggers a report only on its first lookup.
     */
    private LinkedHashMap<String,HawkeyeResult.ResultBean> mTriggeredMap = new LinkedHashMap<>();
    /**
     * Each key keeps one callback, and a new registration replaces the old one.
     */
    private ArrayMap<String,HawkeyeDataCallback> mKey2CallbackMap = new ArrayMap<>();

    private HawkeyeImp() {
    }



    /**
     * Double-checked locking on the volatile field; the instance is the same one
     * getHawkeyeImpInstance returns.
     */
    public static IHawkeye getInstance() {
        if (sHawkeyeImp == null) {
            synchronized (HawkeyeImp.class) {
                if (sHawkeyeImp == null) {
                    sHawkeyeImp = new HawkeyeImp();
                }
            }
        }
        return sHawkeyeImp;
    }

    /**
     * Same instance as getInstance, typed as HawkeyeImp so HawkeyeApiImp can read the host and
     * debug flag.
     */
    public static HawkeyeImp getHawkeyeImpInstance() {
        if (sHawkeyeImp == null) {
            synchronized (HawkeyeImp.class) {
                if (sHawkeyeImp == null) {
                    sHawkeyeImp = new HawkeyeImp();
                }
            }
        }
        return sHawkeyeImp;
    }


    /**
     * Only the first call has effect; later calls, even with other arguments, return at once.
     */
    public void init(Application application,int projectId, String biz,boolean isDebug, String host, HawKeyeCallback hawKeyeCallback) {
        if(sIsInit){
            return;
        }
        sIsInit = true;
        mApplication = application;//上下文
        mProjectId = projectId;
        mBiz = biz;
        mIsDebug = isDebug;
        mHost = host;
        mHawKeyeCallback = hawKeyeCallback;
        //请求网络
        requestData();

    }

    /**
     * 通过key值获取本地已缓存的数据（同步）
     * @param key
     * @return
     */
    public <T> T getData(String key){
        // Memory wins when it holds results; a key missing there gives null without reading the
        // file.
        if(hasMemoryCache()){
            return matchData(key);
        }
        if(hasDiskCache()){
            HawkeyeResult hawkeyeResult = readDiskCache();
            // File data reaches memory only when it parses and has at least one result; an
            // unreadable file gives null.
            if(!hasMemoryCache() && hawkeyeResult != null && hawkeyeResult.getResult() != null && hawkeyeResult.getResult().size() > 0){
                cacheMomery(hawkeyeResult.getResult());
                return matchData(key);
            }else{
                return null;
            }


        }
        return null;
    }



    /**
     * 通过Key值获取本地已缓存的数据（异步）
     * @param key
     * @param callback
     */
    public <T>void getData(String key,HawkeyeDataCallback<T> callback){
        // The callback is kept even when nothing is cached yet, so notifyAsyncData can answer it
        // when the response arrives; this method never reads the file.
        if(!TextUtils.isEmpty(key) && callback != null){
            mKey2CallbackMap.put(key,callback);
        }
        // With memory data the callback runs now, and since it stays registered it runs again on
        // any later response.
        if(hasMemoryCache()){
            Log.e("HawkeyeImp", "异步获取鹰眼 "+" 有内存数据");
            notifyData(key,callback);
        }
    }

    private <T> void notifyData(String key,HawkeyeDataCallback<T> callback) {
        T t = matchData(key);
        if(callback != null){
            callback.hawkeyeDataCallback(t);
        }
    }


    private void notifyAsyncData() {
        // Every registered key is answered, including keys answered before; a key that matches
        // nothing gets null.
        for(Map.Entry<String,HawkeyeDataCallback>entry : mKey2CallbackMap.entrySet()){
            notifyData(entry.getKey(),entry.getValue());
        }
    }

    /**
     * The first result in list order whose extInfo holds the key supplies the value. The cast to T
     * is unchecked, so a wrong T shows up as a ClassCastException where the caller uses the value.
     */
    private <T> T matchData(String key) {
        if(mHawkeyResultList != null){
            for(HawkeyeResult.ResultBean resultBean : mHawkeyResultList){
                Map<String, Object> extInfo = resultBean.getExtInfo();
                if(extInfo != null){
                    for(Map.Entry<String, Object>entry:extInfo.entrySet()){
                        if(entry.getKey().equals(key)){
                            if(!mTriggeredMap.containsKey(key)){//避免实验ID重复被上报
                                mTriggeredMap.put(key, resultBean);
                                //上报鹰眼埋点
                                reportHawkeyeBuriedPoint();
                            }
                            return (T) entry.getValue();
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * 上报鹰眼埋点
     */
    private void reportHawkeyeBuriedPoint() {
        // Each report carries every experiment triggered so far: after keys a and b are first
        // read, the second report lists both. Experiment ids are narrowed to int.
        List<BuriedPointABTest> list = new ArrayList<>();
        for(Map.Entry<String, HawkeyeResult.ResultBean>entry : mTriggeredMap.entrySet()){
            HawkeyeResult.ResultBean resultBean = entry.getValue();
            list.add(new BuriedPointABTest(resultBean.getExperimentId().intValue(),resultBean.getVersion()));
        }
        BuriedPointCustomParmas buriedPointCustomParmas = new BuriedPointCustomParmas().setTestCode(list);
        Log.e("HawkeyeImp", "开始上报鹰眼埋点");
        BuriedPointer.report(BuriedPointEvent.EVENT_HAWKEYE,"",buriedPointCustomParmas,null,true);
    }


    /**
     * 请求鹰眼接口
     */
    public void requestData(){
        HawkeyeParams hawkeyeParams = new HawkeyeParams();
        hawkeyeParams.projectId = "" + mProjectId;
        hawkeyeParams.biz = mBiz;
        hawkeyeParams.selfTag = Tools.getAndroidId(mApplication);
        hawkeyeParams.platform = "app";
        hawkeyeParams.sdkVersion = "2.2.4";
        // systemInfo and extInfo are each sent as one JSON string inside a single form field.
        JSONObject systemInfoJson = new JSONObject();
        JSONObject extInfoJson = new JSONObject();
        // An exception stops the remaining puts but the request is still sent: if the network-type
        // lookup throws, s_w, s_h and the token are missing, and a null callback leaves extInfo as
        // {}.
        try{
            DisplayMetrics metrics = mApplication.getResources().getDisplayMetrics();
            systemInfoJson.put("app_v",Tools.getAppVersion(mApplication));
            systemInfoJson.put("os","Android");
            systemInfoJson.put("os_v", Build.VERSION.SDK_INT);
            systemInfoJson.put("d_i", Build.BRAND);
            systemInfoJson.put("d_m", Build.MODEL);
            systemInfoJson.put("d_t", NetworkInfoUtils.getAPNType(mApplication).getName());
            systemInfoJson.put("s_w", metrics.widthPixels);
            systemInfoJson.put("s_h", metrics.heightPixels);
            extInfoJson.put("authorizationV2", mHawKeyeCallback.getToken());
        }catch (Exception e){
            e.printStackTrace();
        }

        hawkeyeParams.systemInfo = systemInfoJson.toString();
        hawkeyeParams.extInfo = extInfoJson.toString();
        //组装完参数 发起一次网络请求
       HawkeyeApiImp.getInstance().requestHawkeye(hawkeyeParams)
               .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Result<HawkeyeResult>>>() {
                    // Data is cached only on HTTP 200 with body code 0 and non-null data and
                    // result list; anything else is dropped and the earlier cache stays. An empty
                    // list is still stored and written, yet hasMemoryCache treats it as no data.
                    @Override
                    public void accept(Response<Result<HawkeyeResult>> response) throws Exception {
                        //拿到数据
                        if(response.isSuccessful() && response.code()==200 && response.body()!= null && response.body().getCode() == 0 && response.body().getData() != null){
                            //已得到号的返回数据 把数据放入内存或者磁盘
                            if(response.body().getData().getResult() != null){
                                cacheData(response.body().getData());
                                //拿到网络数据后 do sth
                                Log.e("HawkeyeImp", "异步获取鹰眼 "+" 网络数据");
                                // Runs on the main thread because of observeOn, after the cache
                                // update, so callbacks see the new list.
                                notifyAsyncData();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only logged; nothing retries the request.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Log.e(TAG, "数据请求失败 = "+throwable.getMessage());
                    }
                });

    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public String getHost() {
        return mHost;
    }

    /**
     * Memory is updated before the file, so a failed write still leaves the new list readable.
     */
    public void cacheData(HawkeyeResult hawkeyeResult) {
        if(hawkeyeResult == null || hawkeyeResult.getResult() == null){
            return;
        }
        //放内存
        cacheMomery(hawkeyeResult.getResult());
        //放磁盘
        cacheDisk(hawkeyeResult);
    }

    /**
     * 内存缓存
     * @param resultList
     */
    private void cacheMomery(List<HawkeyeResult.ResultBean> resultList) {
        // Keeps the given list itself, so the response object and this cache share it.
        mHawkeyResultList = resultList;
    }

    /**
     * 磁盘缓存，与 readDiskCache 读回的 HawkeyeResult 同形
     * @param hawkeyeResult
     */
    private void cacheDisk(HawkeyeResult hawkeyeResult) {
        // The whole HawkeyeResult is written so readDiskCache can parse it back into the same
        // class; each save replaces the file's previous content.
        saveTextToFile(mGson.toJson(hawkeyeResult));
    }

    private boolean hasMemoryCache(){
        return mHawkeyResultList != null && mHawkeyResultList.size() > 0;
    }

    private boolean hasDiskCache(){
        File data = getHawkeyeDataFile();
        // A zero-length file counts as no cache.
        return data.exists() && data.length() > 0;
    }

    private HawkeyeResult readDiskCache(){
        try {
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            File file = getHawkeyeDataFile();
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bs = new byte[1024];
            int len;
            while ((len = inputStream.read(bs)) != -1){
                builder.write(bs, 0, len);
                bs = new byte[1024];
            }
            inputStream.close();
            // This read and saveTextToFile both use the platform default charset; any read or
            // parse error gives null.
            return mGson.fromJson(builder.toString(),HawkeyeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveTextToFile(String text){
        File file = getHawkeyeDataFile();
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(text.getBytes());
            stream.flush();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The cache lives in the app's private files directory under one fixed name.
     */
    private File getHawkeyeDataFile(){
        return new File(mApplication.getFilesDir(),FILE_NAME);
    }
}
