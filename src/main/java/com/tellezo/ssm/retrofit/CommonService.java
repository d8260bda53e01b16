/*
 * Declares the Retrofit endpoints that RetrofitManager turns into a CommonService, with each path
 * resolved against its base URL. Every method returns an RxJava Observable from
 * RxJava2CallAdapterFactory, so the request goes out only when something subscribes. Answers come
 * in one of two envelopes, BaseEntity or CAppBaseEntity. Only answers typed exactly
 * BaseEntity<String> are read by ToStringConverter through StringEntityFactory; every other answer
 * type here is parsed by Gson.
 */
package com.tellezo.ssm.retrofit;

import com.mwy.baselibrary.common.BaseEntity;
import com.tellezo.ssm.bean.AddressBean;
import com.tellezo.ssm.bean.BankListBean;
import com.tellezo.ssm.bean.BrandsBean;
import com.tellezo.ssm.bean.CAppBaseEntity;
import com.tellezo.ssm.bean.CategoryBean;
import com.tellezo.ssm.bean.CheYunSmsBean;
import com.tellezo.ssm.bean.CommitResponseBean;
import com.tellezo.ssm.bean.ContractBean;
import com.tellezo.ssm.bean.SendSmsCodeResult;
import com.tellezo.ssm.bean.ShopBackDetail;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.bean.UpdateBean;
import com.tellezo.ssm.bean.User;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend calls made by Api; each path is the name of its method.
 */
public interface CommonService {

    /**
     * Body is an already built RequestBody, so Retrofit sends it unchanged and the caller fixes
     * its content type and encoding.
     */
    @POST("login")
    Observable<BaseEntity<User>> login(@Body RequestBody body);

    @POST("sendSms")
    Observable<BaseEntity<SendSmsCodeResult>> sendSms(@Body RequestBody body);

    /**
     * Retrofit appends the value as ?appType=…, and leaves the parameter out when it is null; the
     * CAppBaseEntity answer is parsed by Gson.
     */
    @GET("checkUpdate")
    Observable<CAppBaseEntity<UpdateBean>> checkUpdate(@Query("appType") String appType);

    /**
     * Although the payload is a String, the envelope is CAppBaseEntity rather than BaseEntity, so
     * StringEntityFactory does not match and Gson parses it.
     */
    @GET("queryImSig")
    Observable<CAppBaseEntity<String>> queryImSig(@Query("userId") String userId);

    /**
     * A BaseEntity<String> answer, so it goes to ToStringConverter rather than Gson.
     */
    @POST("smsAuthCodeSend")
    Observable<BaseEntity<String>> smsAuthCodeSend(@Body RequestBody body);

    @POST("register")
    Observable<BaseEntity<User>> register(@Body RequestBody body);

    @POST("resetPassword")
    Observable<BaseEntity<String>> resetPassword(@Body RequestBody body);

    @POST("brandList")
    Observable<BaseEntity<List<BrandsBean>>> brandList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("categoryList")
    Observable<BaseEntity<List<CategoryBean>>> categoryList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Multipart
    @POST("uploadFile")
    Observable<BaseEntity<String>> uploadFile(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);

    /**
     * Same upload shape as uploadFile, but the answer is a list of strings.
     */
    @Multipart
    @POST("uploadFiles")
    Observable<BaseEntity<List<String>>> uploadFiles(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);

    @POST("location")
    Observable<BaseEntity<String>> location(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * firstCommit, firstEdit and the second to fourth commits all share the CommitResponseBean
     * answer type.
     */
    @POST("firstCommit")
    Observable<BaseEntity<CommitResponseBean>> firstCommit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("firstEdit")
    Observable<BaseEntity<CommitResponseBean>> firstEdit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("secondCommit")
    Observable<BaseEntity<CommitResponseBean>> secondCommit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("thirdCommit")
    Observable<BaseEntity<CommitResponseBean>> thirdCommit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("fourthCommit")
    Observable<BaseEntity<CommitResponseBean>> fourthCommit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Answer arrives as BaseEntity<String>, so the caller parses the payload itself.
     */
    @POST("shopDetail")
    Observable<BaseEntity<String>> shopDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("accessShopBackDetail")
    Observable<BaseEntity<ShopBackDetail>> accessShopBackDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("shopCheck")
    Observable<BaseEntity<ShopCheckBean>> shopCheck(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Also a BaseEntity<String> answer read by ToStringConverter.
     */
    @POST("pingPay")
    Observable<BaseEntity<String>> pingPay(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("bankList")
    Observable<BaseEntity<BankListBean>> bankList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("previewContract")
    Observable<BaseEntity<String>> previewContract(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("signContract")
    Observable<BaseEntity<ContractBean>> signContract(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("getAreaList")
    Observable<BaseEntity<List<AddressBean>>> getAreaList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("getCheYunSms")
    Observable<BaseEntity<CheYunSmsBean>> getCheYunSms(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("getHomeMsgSize")
    Observable<BaseEntity<String>> getHomeMsgSize(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
