/*
 * Declares the server calls as a Retrofit interface: each method POSTs its map as form-encoded
 * fields to a relative path and emits the parsed reply as an RxJava Observable of HttpBean. The
 * type argument shows what the payload is parsed as: UpdateBean for the version check, String for
 * the name lookup and the two login calls, and Object for the rest.
 */
package com.dalvolor.arcade.toy.http;

import com.dalvolor.arcade.toy.bean.HttpBean;
import com.dalvolor.arcade.toy.bean.UpdateBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CEApi {
    @FormUrlEncoded
    @POST("news/api/version/check/android")
    Observable<HttpBean<UpdateBean>> update(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("app/goods/find/name")
    Observable<HttpBean<String>> poorEggChName(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/google/callback/jsonp")
    Observable<HttpBean<Object>> googleCheckOrder(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/user/login/str/jsonp")
    Observable<HttpBean<String>> googleLogin(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("app/getui/user/version/information")
    Observable<HttpBean<Object>> bindFCM(@FieldMap Map<String, String> param);

    /**
     * 邮箱验证码
     */
    @FormUrlEncoded
    @POST("api/mail/code/jsonp")
    Observable<HttpBean<Object>> getEmailCode(@FieldMap Map<String, String> map);

    /**
     * 验证邮箱验证码
     */
    @FormUrlEncoded
    @POST("api/mail/verity/code/jsonp")
    Observable<HttpBean<Object>> mailVerifyCode(@FieldMap Map<String, String> map);

    /**
     * 邮箱验证码登录/注册
     */
    @POST("api/mail/code/upsert/str/jsonp")
    @FormUrlEncoded
    Observable<HttpBean<String>> mailCodeUpsert(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/saveApplicationInfo")
    Observable<HttpBean<Object>> uploadApp(@FieldMap Map<String, String> param);
}
