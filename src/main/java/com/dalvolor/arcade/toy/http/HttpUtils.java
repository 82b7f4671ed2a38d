/*
 * Keeps one shared client for the app's HTTP interface, built with Retrofit using the app's Gson
 * instance and RxJava 3 call adapters. The client is cached together with the base URL it was
 * built from and rebuilt on the next call after that URL changes.
 */
package com.dalvolor.arcade.toy.http;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {

    private static CEApi sApi;
    private static String sBaseUrl;

    /**
     * Built again when Constants.BASE_URL has been switched to another environment.
     */
    public static synchronized CEApi getApi() {
        // Compares by equals, so a different string holding the same URL keeps the cached client;
        // synchronized keeps two callers from building at once.
        if (sApi == null || !Constants.BASE_URL.equals(sBaseUrl)) {
            sBaseUrl = Constants.BASE_URL;
            sApi = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create(CEApp.getGson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(CEApi.class);
        }
        return sApi;
    }
}
