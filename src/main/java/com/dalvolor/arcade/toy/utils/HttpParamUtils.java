/*
 * Builds the common parameters sent with API requests and signs them. Caller key-value pairs go
 * into a key-sorted map, fillMap adds device, app and tracking fields, and getAuth hashes the
 * values in key order together with a fixed key to produce the auth entry. Also manages a stored
 * device id that falls back to a timestamp until an advertising id has been fetched.
 */
package com.dalvolor.arcade.toy.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.dalvolor.arcade.toy.BuildConfig;
import com.dalvolor.arcade.toy.CEApp;
import com.game.multigame.http.MD5Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpParamUtils {
    public static final String MARKET_GOOGLE = "Google";
    public static final String MARKET_HUAWEI = "huawei";
    public static final String MARKET_H5 = "h5";
    public static final String LANGUAGE = "en-US";
    /**
     * Mutable, unlike the constants above; it feeds both the market parameter and the market part
     * of the device info.
     */
    public static String MARKET = MARKET_GOOGLE;

    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_MARKET = "market"; // 渠道标签
    public static final String PARAM_TIME = "t";  // 时间戳
    public static final String PARAM_AUTH = "auth"; // 签名
    public static final String PARAM_TOKEN = "token"; // token
    public static final String PARAM_PACKAGE_NAME = "packageName"; // 包名
    public static final String PARAM_APP_TYPE = "appType"; // 10
    public static final String PARAM_VERSION = "version"; // 版本号
    public static final String PARAM_LANGUAGE = "language"; // 语言
    public static final String PARAM_SOURCEID = "sourceId"; // 渠道id
    public static final String PARAM_GLOBAL_TYPE = "globalType"; // 固定为 1
    public static final String PARAM_DEVICE_IDFA = "idfa"; // IDFA

    /**
     * Appended after the joined values before hashing, so the server must use the same value to
     * verify the signature.
     */
    public static final String PARAM_KEY_VALUE = "YOUR_SIGN_KEY";

    /**
     * Takes alternating key and value arguments, and an odd count drops them all. For ("uid", "7",
     * "page", "2") the map holds page=2 and uid=7 before the common fields are added; a repeated
     * key keeps its last value.
     */
    public static Map<String, String> getCommParamMap(String... params) {
        CEApp instance = CEApp.getInstance();
        Map<String, String> paramMap = new TreeMap<>();
        if (params != null && params.length > 0) {
            if (params.length % 2 == 0) {
                for (int i = 0; i < params.length; i += 2) {
                    paramMap.put(params[i], params[i + 1]);
                }
            }
        }
        return getParamMap(instance, paramMap);
    }

    /**
     * 公用筛选参数
     */
    public static Map<String, String> getParamMap(Context context, Map<String, String> paramMap) {
        Map<String, String> argMap = fillMap(context, paramMap);
        if (argMap != null && argMap.size() > 0) {
            argMap.putAll(argMap);
        }
        // auth is added last, so it is computed over every other entry and is not part of its own
        // signature.
        argMap.put(PARAM_AUTH, getAuth(argMap));//签名
        return argMap;
    }

    /**
     * 给Map赋值通用参数
     */
    public static Map<String, String> fillMap(Context context, Map<String, String> map) {
        // Writes into the caller's map, overwriting any caller value under the same keys; t is the
        // current time in milliseconds as text.
        map.put(PARAM_TIME, System.currentTimeMillis() + "");
        map.put(PARAM_DEVICE, "1");
        map.put(PARAM_MARKET, MARKET);
        map.put("deviceInformation", getDeviceInfo(context));
        map.put("vestBagId", "CLAW_EDEN");
        map.put(PARAM_VERSION, BuildConfig.VERSION_NAME);
        map.put(PARAM_APP_TYPE, "10");
        map.put(PARAM_DEVICE_IDFA, getIdfa(context));
        map.put(PARAM_PACKAGE_NAME, BuildConfig.APPLICATION_ID);
        map.put(PARAM_GLOBAL_TYPE, "1");
        map.put(PARAM_SOURCEID, "0");
        map.put("appsFlyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        map.put(PARAM_LANGUAGE, LanguageUtils.getCurrentLanguage());
        // Added only once a non-empty instance id is known, so requests before that omit the key.
        if (!TextUtils.isEmpty(FirebaseLog.firebaseInstanceId)) {
            map.put("firebaseInstanceId", FirebaseLog.firebaseInstanceId);
        }
        return map;
    }

    /**
     * Returns the stored id, or stores the current millisecond time and returns that, so later
     * calls reuse the same value.
     */
    private static String getIdfa(Context context) {
        String idfa = SPUtil.getString(context, SPKeyUtils.SP_IDFA);
        if (!TextUtils.isEmpty(idfa)) {
            return idfa;
        }
        if (TextUtils.isEmpty(idfa)) {
            idfa = System.currentTimeMillis() + "";
        }
        SPUtil.setString(context, SPKeyUtils.SP_IDFA, idfa);
        return idfa;
    }

    /**
     * Runs only when no id is stored. The advertising id is read on the io scheduler and saved on
     * the main thread; when ad tracking is limited, or one of the three caught exceptions is
     * thrown, the initial value is saved instead.
     */
    public static void checkSetIdfa(Context context) {
        String uniqueId = SPUtil.getString(context, SPKeyUtils.SP_IDFA);
        Log.e("MY_APP_TAG", "checkSetIdfa   uniqueId   " + uniqueId);
        if (TextUtils.isEmpty(uniqueId)) {
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(s -> {
                        try {
                            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                            boolean isLat = adInfo.isLimitAdTrackingEnabled();
                            if (!isLat) {
                                s = adInfo.getId();
                            }
                        } catch (IOException | GooglePlayServicesNotAvailableException |
                                 GooglePlayServicesRepairableException e) {
                            e.printStackTrace();
                        }
                        return s;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            Log.e("MY_APP_TAG", "checkSetIdfa   adid   " + s);
                            SPUtil.setString(context, SPKeyUtils.SP_IDFA, s);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Produces a pipe-separated string such as market=<MARKET>|BRAND=<brand>|MODEL=<model>|...,
     * with missing Build values as empty text; an exception part way keeps whatever was already
     * appended.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            if (context != null) {
                sb.append("market=" + getMarketId(context));
            }
            sb.append("|BRAND=" + NVL(Build.BRAND, ""));
            sb.append("|MODEL=" + NVL(Build.MODEL, ""));
            sb.append("|RELEASE=" + NVL(Build.VERSION.RELEASE, ""));
            sb.append("|SDK_INT=" + NVL(Build.VERSION.SDK_INT, ""));
            sb.append("|CPU_ABI_=" + NVL(Build.CPU_ABI, ""));
            sb.append("|CPU_ABI2=" + NVL(Build.CPU_ABI2, ""));
            sb.append("|PRODUCT=" + NVL(Build.PRODUCT, ""));
            sb.append("|DISPLAY=" + NVL(Build.DISPLAY, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取MarketId
     */
    public static String getMarketId(Context context) {
        return MARKET;
    }


    /**
     * 为空就为默认值
     *
     * @param object 原数据
     * @param def    空时的默认值
     * @return 处理结果
     */
    public static String NVL(Object object, String def) {
        // Returns def for null, for text that is blank after trimming, or for the word null in any
        // letter case; otherwise the untrimmed text. NVL(" Null ", "x") gives "x", and NVL(28, "")
        // gives "28".
        if (object == null) {
            return def;
        } else {
            try {
                if (String.valueOf(object).trim().equals("")) {
                    return def;
                } else if (String.valueOf(object).trim().equalsIgnoreCase("null")) {
                    return def;
                }
                return String.valueOf(object);
            } catch (Exception e) {
                return def;
            }
        }
    }

    /**
     * 签名
     */
    public static String getAuth(Map<String, String> sortMap) {
        //sortMap必须采用TreeMap的方式（升序）
        sortMap = new TreeMap<>(sortMap);
        //1.按照键名升序查询
        StringBuilder stringBuilder = new StringBuilder();
        // Joins only the values, in ascending key order, and leaves out empty ones, so an empty
        // value and a missing key sign the same. For {b=2, a=1, c=} the hashed text is "12"
        // followed by the key constant.
        Set<String> children = sortMap.keySet();
        for (String child : children) {
            String str = sortMap.get(child);
            if (!TextUtils.isEmpty(str)) {
                stringBuilder.append(str);
            }
        }
        String sign = stringBuilder + PARAM_KEY_VALUE;
        return MD5Utils.md5(sign);
    }


}
