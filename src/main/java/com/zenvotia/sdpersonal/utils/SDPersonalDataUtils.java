/*
 * A lazily created singleton that builds the Retrofit proxy through SDHttpClient and runs three
 * requests: first level, second level and device-info report. Each request reads the current
 * BusinessType from SDPersonalSDK, calls the matching endpoint and passes the Observable to
 * SDHttpClient.sendRequest. The callback then turns the SDResult into a call on the one listener
 * registered for that kind of request. Each listener sits in a field, so every caller shares it,
 * and a later setter replaces it. Because a callback reads its field only when the response
 * arrives, the listener set at that moment is the one that gets the result.
 */
package com.zenvotia.sdpersonal.utils;

import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.api.SDPersonalApiService;
import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public class SDPersonalDataUtils {

    /**
     * Created once in the constructor; each request checks it for null before running.
     */
    private SDPersonalApiService mSDPersonalApiService;
    /**
     * Set on the first getInstance call and never reset in this class.
     */
    private static SDPersonalDataUtils mSDPersonalDataUtils;

    /**
     * One slot per request kind. Concurrent requests of the same kind all report to whatever
     * listener is here when each response lands.
     */
    private FirstLevelListener mFirstLevelListener;
    private SecondLevelListener mSecondLevelListener;
    private ReportInfoListener mReportInfoListener;

    private SDPersonalDataUtils() {
        mSDPersonalApiService = SDHttpClient.getInstance().createRetrofit(SDPersonalApiService.class);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static SDPersonalDataUtils getInstance() {
        if (mSDPersonalDataUtils == null) {
            mSDPersonalDataUtils = new SDPersonalDataUtils();
        }
        return mSDPersonalDataUtils;
    }

    /**
     * The listener gets (data, 0) on server code 0, (null, code) for any other code, and (null,
     * -1) for a null result or a transport error. For example, a server code of 1001 yields
     * callBack(null, 1001).
     */
    public void getFirstLevel() {
        if (mSDPersonalApiService != null) {

            Observable<SDResult<FirstLevelEntity>> sdResultObservable = null;

            // The type is read on every call, so changing it in SDPersonalSDK affects the next
            // request, not one already sent.
            BusinessType businessType = SDPersonalSDK.getInstance().getBusinessType();
            if (businessType == BusinessType.TYPE_SD_BAO) {
                sdResultObservable = mSDPersonalApiService.sdBaoFirstLevel();
            } else if (businessType == BusinessType.TYPE_SD_HEALTH) {
                sdResultObservable = mSDPersonalApiService.sdHealthFirstLevel();
            } else if (businessType == BusinessType.TYPE_SD_INSURER) {
                sdResultObservable = mSDPersonalApiService.sdInsurerFirstLevel();
            } else if (businessType == BusinessType.TYPE_SD_RAISE) {
                sdResultObservable = mSDPersonalApiService.sdRaiseFirstLevel();
            } else if (businessType == BusinessType.TYPE_OVERSEAS_ELMERO) {
                sdResultObservable = mSDPersonalApiService.elmeRoFirstLevel();
            }

            // When the type matches no branch, null included, the observable stays null and
            // sendRequest receives null.
            SDHttpClient.getInstance().sendRequest(sdResultObservable, new SDHttpCallback<SDResult<FirstLevelEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<FirstLevelEntity> firstLevelEntitySDResult) {
                    if (mFirstLevelListener != null) {
                        if (firstLevelEntitySDResult != null && firstLevelEntitySDResult.getCode() == 0) {
                            mFirstLevelListener.callBack(firstLevelEntitySDResult.getData(), firstLevelEntitySDResult.getCode());
                        } else {
                            // A null result maps to -1, the same code as a transport error, so the
                            // listener cannot tell these two apart.
                            mFirstLevelListener.callBack(null, firstLevelEntitySDResult == null ? -1 : firstLevelEntitySDResult.getCode());
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mFirstLevelListener != null) {
                        mFirstLevelListener.callBack(null, -1);
                    }
                }
            });
        }
    }

    /**
     * Sends firstType and period as query parameters and reports back in the same way as
     * getFirstLevel: (data, 0), (null, code) or (null, -1). Both arguments should be non-null,
     * since Retrofit rejects null query map values.
     */
    public void getSecondLevel(String firstType, String period) {
        if (mSDPersonalApiService != null) {

            Observable<SDResult<SecondLevelEntity>> sdResultObservable = null;

            BusinessType businessType = SDPersonalSDK.getInstance().getBusinessType();
            // One map serves whichever endpoint the branch below picks, so all five backends
            // receive the same two keys.
            HashMap map = new HashMap<String, String>();
            map.put("firstType", firstType);
            map.put("period", period);
            if (businessType == BusinessType.TYPE_SD_BAO) {
                sdResultObservable = mSDPersonalApiService.sdBaoSecondLevel(map);
            } else if (businessType == BusinessType.TYPE_SD_HEALTH) {
                sdResultObservable = mSDPersonalApiService.sdHealthSecondLevel(map);
            } else if (businessType == BusinessType.TYPE_SD_INSURER) {
                sdResultObservable = mSDPersonalApiService.sdInsurerSecondLevel(map);
            } else if (businessType == BusinessType.TYPE_SD_RAISE) {
                sdResultObservable = mSDPersonalApiService.sdRaiseSecondLevel(map);
            } else if (businessType == BusinessType.TYPE_OVERSEAS_ELMERO) {
                sdResultObservable = mSDPersonalApiService.elmeRoSecondLevel(map);
            }

            SDHttpClient.getInstance().sendRequest(sdResultObservable, new SDHttpCallback<SDResult<SecondLevelEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SecondLevelEntity> secondLevelEntitySDResult) {
                    if (mSecondLevelListener != null) {
                        if (secondLevelEntitySDResult != null && secondLevelEntitySDResult.getCode() == 0) {
                            mSecondLevelListener.callBack(secondLevelEntitySDResult.getData(), secondLevelEntitySDResult.getCode());
                        } else {
                            mSecondLevelListener.callBack(null, secondLevelEntitySDResult == null ? -1 : secondLevelEntitySDResult.getCode());
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mSecondLevelListener != null) {
                        mSecondLevelListener.callBack(null, -1);
                    }
                }
            });
        }
    }

    /**
     * Sends the params map unchanged as the request body of the selected endpoint. The listener
     * receives only a boolean, so failure codes are not exposed.
     */
    public void reportInfo(HashMap<String, String> params) {
        if (mSDPersonalApiService != null) {

            Observable<SDResult<Boolean>> sdResultObservable = null;

            BusinessType businessType = SDPersonalSDK.getInstance().getBusinessType();
            if (businessType == BusinessType.TYPE_SD_BAO) {
                sdResultObservable = mSDPersonalApiService.sdBaoReportInfo(params);
            } else if (businessType == BusinessType.TYPE_SD_HEALTH) {
                sdResultObservable = mSDPersonalApiService.sdHealthReportInfo(params);
            } else if (businessType == BusinessType.TYPE_SD_INSURER) {
                sdResultObservable = mSDPersonalApiService.sdInsurerReportInfo(params);
            } else if (businessType == BusinessType.TYPE_SD_RAISE) {
                sdResultObservable = mSDPersonalApiService.sdRaiseReportInfo(params);
            } else if (businessType == BusinessType.TYPE_OVERSEAS_ELMERO){
                sdResultObservable = mSDPersonalApiService.elmeRoReportInfo(params);
            }

            SDHttpClient.getInstance().sendRequest(sdResultObservable, new SDHttpCallback<SDResult<Boolean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Boolean> booleanSDResult) {
                    if (mReportInfoListener != null) {
                        // On code 0 the server's Boolean is passed through as the result, a missing
                        // value counting as false. Every other outcome, including errors, reports false.
                        if (booleanSDResult != null && booleanSDResult.getCode() == 0) {
                            mReportInfoListener.callBack(Boolean.TRUE.equals(booleanSDResult.getData()));
                        } else {
                            mReportInfoListener.callBack(false);
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // A transport error also reports false, the same as a server refusal.
                    if (mReportInfoListener != null) {
                        mReportInfoListener.callBack(false);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Passing null silences results, because each callback checks
     * the field for null.
     */
    public void setFirstLevelListener(FirstLevelListener listener) {
        mFirstLevelListener = listener;
    }

    /**
     * firstLevelEntity is non-null only when code is 0, and even then it is null if the server
     * sent no data.
     */
    public interface FirstLevelListener {
        void callBack(FirstLevelEntity firstLevelEntity, int code);
    }

    public void setSecondLevelListener(SecondLevelListener listener) {
        mSecondLevelListener = listener;
    }

    /**
     * Follows the same contract as FirstLevelListener: entity data only with code 0, otherwise
     * null with the server code or -1.
     */
    public interface SecondLevelListener {
        void callBack(SecondLevelEntity secondLevelEntity, int code);
    }

    public void setReportInfoListener(ReportInfoListener listener) {
        mReportInfoListener = listener;
    }

    /**
     * isReportInfoSuccess is true only when the server code is 0 and the returned data is
     * Boolean.TRUE.
     */
    public interface ReportInfoListener {
        void callBack(boolean isReportInfoSuccess);
    }
}
