/*
 * Api is a process-wide singleton that turns each backend call into a request on RetrofitManager's
 * common service and returns it as an RxJava Observable. Simple parameters are collected in a map
 * and sent as a JSON body by map2Body, while the shop-onboarding steps serialize a whole bean with
 * the application's Gson instance. The authenticated calls read the access token from UserProxy's
 * stored user when the method is invoked, so they need a logged-in user. Every call passes through
 * request() for throttling and the shared scheduler setup.
 */
package com.tellezo.ssm.retrofit;

import android.text.TextUtils;

import com.mwy.baselibrary.common.BaseEntity;
import com.mwy.baselibrary.utils.AESEncrypt;
import com.mwy.baselibrary.utils.RxSchedulers;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.AddressBean;
import com.tellezo.ssm.bean.BankListBean;
import com.tellezo.ssm.bean.BrandsBean;
import com.tellezo.ssm.bean.CAppBaseEntity;
import com.tellezo.ssm.bean.CategoryBean;
import com.tellezo.ssm.bean.CheYunSmsBean;
import com.tellezo.ssm.bean.CommitResponseBean;
import com.tellezo.ssm.bean.ContractBean;
import com.tellezo.ssm.bean.FirstCommitBean;
import com.tellezo.ssm.bean.FourthCommitBean;
import com.tellezo.ssm.bean.SecondCommitBean;
import com.tellezo.ssm.bean.SendSmsCodeResult;
import com.tellezo.ssm.bean.ShopBackDetail;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.bean.ThirdCommitBean;
import com.tellezo.ssm.bean.UpdateBean;
import com.tellezo.ssm.bean.User;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class Api {

    private Api() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is created lazily, and
     * JVM class initialization guarantees a single instance across threads.
     */
    private static class SingletonHolder {
        private static final Api INSTANCE = new Api();
    }

    public static Api getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * request 设置Rx线程调度
     */
    private <T> Observable<T> request(Observable<T> observable) {

        // throttleFirst drops any item that arrives within one second after an emitted item on the
        // same stream; a network call emits its one response, which passes through unchanged. The
        // RxSchedulers.io_main transformer is applied here so every method below shares the same
        // threading.
        return observable
                // 1秒内只取第一次请求
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.<T>io_main());
    }

    /**
     * org.json writes each map entry as a JSON property and keeps Integer values as numbers:
     * bankList's {pageNo=1, pageSize=20} becomes {"pageNo":1,"pageSize":20}, and an empty map
     * becomes {}. HashMap gives no fixed key order, so the property order in the body can vary.
     */
    private static RequestBody map2Body(Map args) {
        String json = new JSONObject(args).toString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /*----------------------------------------------api-----------------------------------------*/

    /**
     * 登录
     */
    public Observable<BaseEntity<User>> login(String phone_number, String verifyCode, String password, String type) {
        // TextUtils.isEmpty treats null and "" alike, so a missing code or password is sent as an
        // empty string and both keys are always present whichever one the caller supplies. The
        // type value is passed through from the caller unchanged.
        Map<String, String> args = new HashMap<>();
        args.put("username", phone_number);
        if(!TextUtils.isEmpty(verifyCode)) {
            args.put("code", verifyCode);
        }else{
            args.put("code", "");
        }
        if(!TextUtils.isEmpty(password)) {
            // Only a non-empty password goes through AESEncrypt, with the same key string that
            // register and resetPassword use, so all three send passwords encrypted the same way.
            args.put("password", AESEncrypt.encrypt(password, "AES_KEY_PLACEHOLDER"));
        }else{
            args.put("password", "");
        }
        args.put("type", type);
        // userType is fixed here rather than taken from the caller, unlike register and
        // resetPassword, which pass it through.
        args.put("userType", "2");
        return request(RetrofitManager.getInstance().commonService()
                .login(map2Body(args)));
    }


    /**
     * 发送短信
     */
    public Observable<BaseEntity<SendSmsCodeResult>> sendSms(String phone_number) {
        // Sends only the mobile field, with no Authorization or client headers, so it needs no
        // stored user.
        final Map<String, String> args = new HashMap<>();
        args.put("mobile", phone_number);

        return request(RetrofitManager.getInstance().commonService()
                .sendSms(map2Body(args)));
    }

    /**
     * 检测更新
     */
    public Observable<CAppBaseEntity<UpdateBean>> checkUpdate() {
        // Uses no user data and no headers; the fixed argument is handed straight to the service.
        return request(RetrofitManager.getInstance().commonService()
                .checkUpdate("BAPP"));
    }

    /**
     * 获取im签名
     */
    public Observable<CAppBaseEntity<String>> queryImSig() {
        // The user id is read from UserProxy's stored user on every call, and that result is used
        // without a null check, so a user must be stored before this is called.
        User user = UserProxy.getInstance().getUser(MyApplication.getInstance());
        String userId = user.getUserId();
        return request(RetrofitManager.getInstance().commonService()
                .queryImSig(userId));
    }


    /**
     * 发送验证码
     */
    public Observable<BaseEntity<String>> smsAuthCodeSend(String phone_number, String type, String userType, String signName) {
        // All four values are passed through unchanged and no auth headers are sent, so the caller
        // decides the type, userType and signName.
        final Map<String, String> args = new HashMap<>();
        args.put("phone", phone_number);
        args.put("type", type);
        args.put("userType", userType);
        args.put("signName", signName);
        return request(RetrofitManager.getInstance().commonService()
                .smsAuthCodeSend(map2Body(args)));
    }

    /**
     * 注册
     */
    public Observable<BaseEntity<User>> register(String code, String pwd, String userType, String phone ) {

        // Unlike login, pwd is always encrypted with no empty check, the code goes under
        // verifyCode rather than code, and type is fixed to "phone".
        final Map<String, String> args = new HashMap<>();
        args.put("verifyCode", code);
        args.put("password", AESEncrypt.encrypt(pwd, "AES_KEY_PLACEHOLDER"));//AES加密
        args.put("userType", userType);
        args.put("username", phone);
        args.put("type", "phone");
        return request(RetrofitManager.getInstance().commonService()
                .register(map2Body(args)));
    }
    /**
     * 重置密码
     */
    public Observable<BaseEntity<String>> resetPassword(String code, String pwd, String userType, String phone ) {

        // Same shape as register, but the code is sent under code and type is fixed to "name";
        // userType again comes from the caller.
        final Map<String, String> args = new HashMap<>();
        args.put("code", code);
        args.put("password", AESEncrypt.encrypt(pwd, "AES_KEY_PLACEHOLDER"));//AES加密
        args.put("userType", userType);
        args.put("username", phone);
        args.put("type", "name");
        return request(RetrofitManager.getInstance().commonService()
                .resetPassword(map2Body(args)));
    }
    /**
     * 开店进件  获取品牌列表
     */
    public Observable<BaseEntity<List<BrandsBean>>> brandList(String ismoto , String status ) {

        // From here on, most calls send the raw access token as Authorization, with no prefix
        // added, plus three fixed client headers. The token is read when this method runs, so an
        // Observable built before a token change still carries the old one. The fixed header
        // values are repeated in each method, so any change must be made in every copy.
        final Map<String, String> args = new HashMap<>();
        args.put("ismoto", ismoto);
        args.put("status", status);
        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        return request(RetrofitManager.getInstance().commonService()
                .brandList(headers,map2Body(args)));
    }
    /**
     * 开店进件  获取类目列表
     */
    public Observable<BaseEntity<List<CategoryBean>>> categoryList(String categoryType) {

        // Uses the same header set as brandList; only the category type goes in the body.
        final Map<String, String> args = new HashMap<>();
        args.put("categoryType", categoryType);

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        return request(RetrofitManager.getInstance().commonService()
                .categoryList(headers,map2Body(args)));
    }
    /**
     * 图片上传
     * @param path
     * @return
     */
    public Observable<BaseEntity<String>> uploadFile(String path) {

        //图片上传 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is always labelled image/jpeg, whatever the file really is, and its file name
        // is the last segment of path. OkHttp reads the file only when the request is written, so
        // a missing or unreadable file fails the call at send time rather than here.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), body);

        // Only the built parts are passed on, as a list, to the service call; the MultipartBody
        // built here is not used further.
        List<MultipartBody.Part> parts = builder.build().parts();

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());

        // Only Authorization is sent here, without the three client headers that the onboarding
        // calls add.
        return request(RetrofitManager.getInstance().commonService()
                .uploadFile(headers,parts));
    }
    /**
     * 多图片上传
     * @param path
     * @return
     */
    public Observable<BaseEntity<List<String>>> uploadFiles(List<String>path) {

        //图片上传 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes a part under the same form name "files", in list order. With an empty
        // list, OkHttp's build() throws IllegalStateException, because a multipart body needs at
        // least one part.
        for ( int i = 0 ; i<path.size() ; i++) {
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), body);
        }

        List<MultipartBody.Part> parts = builder.build().parts();

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());


        return request(RetrofitManager.getInstance().commonService()
                .uploadFiles(headers,parts));
    }
    /**
     * 城市编码查询
     * @param code
     * @return
     */
    public Observable<BaseEntity<String>> location(String code) {
        // Like the uploads, this sends Authorization alone, without the client headers.
        final Map<String, String> args = new HashMap<>();
        args.put("code", code);
        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        return request(RetrofitManager.getInstance().commonService()
                .location(headers,map2Body(args)));
    }

    /**
     * 第一次提交（开店申请）
     * @param firstCommitBean
     * @return
     */
    public Observable<BaseEntity<CommitResponseBean>> firstCommit(FirstCommitBean firstCommitBean) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        String firstBeanStr = MyApplication.getInstance().gson.toJson(firstCommitBean);
        // The body is the whole bean serialized by the application's shared Gson, so JSON field
        // names and null handling follow that Gson configuration rather than map2Body's org.json
        // rules.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), firstBeanStr);

        return request(RetrofitManager.getInstance().commonService()
                .firstCommit(headers,body));
    }
    /**
     * 编辑（开店申请）
     * @param firstCommitBean
     * @return
     */
    public Observable<BaseEntity<CommitResponseBean>> firstEdit(FirstCommitBean firstCommitBean) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        String firstBeanStr = MyApplication.getInstance().gson.toJson(firstCommitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), firstBeanStr);

        // Builds exactly the same headers and body as firstCommit; only the service endpoint
        // differs.
        return request(RetrofitManager.getInstance().commonService()
                .firstEdit(headers,body));
    }
    /**
     * 第二次提交（证件信息）
     * @param secondCommitBean
     * @return
     */
    public Observable<BaseEntity<CommitResponseBean>> secondCommit(SecondCommitBean secondCommitBean) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        String secondBeanStr = MyApplication.getInstance().gson.toJson(secondCommitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), secondBeanStr);
        // Follows the same Gson-body pattern as firstCommit, with its own bean and endpoint.
        return request(RetrofitManager.getInstance().commonService()
                .secondCommit(headers,body));
    }
    /**
     * 第三次提交（开户行信息）
     * @param thirdCommitBean
     * @return
     */
    public Observable<BaseEntity<CommitResponseBean>> thirdCommit(ThirdCommitBean thirdCommitBean) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        String thirdBeanStr = MyApplication.getInstance().gson.toJson(thirdCommitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), thirdBeanStr);
        return request(RetrofitManager.getInstance().commonService()
                .thirdCommit(headers,body));
    }
    /**
     * 第四次提交（联系人信息）
     * @param fourthCommitBean
     * @return
     */
    public Observable<BaseEntity<CommitResponseBean>> fourthCommit(FourthCommitBean fourthCommitBean) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        String fourthBeanStr = MyApplication.getInstance().gson.toJson(fourthCommitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fourthBeanStr);
        return request(RetrofitManager.getInstance().commonService()
                .fourthCommit(headers,body));
    }

    /**
     * 查看门店详情
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<String>> shopDetail(String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // The shop is identified only by shopId in the body, and the response data comes back as a
        // raw string for the caller to parse.
        args.put("shopId", shopId);
        return request(RetrofitManager.getInstance().commonService()
                .shopDetail(headers,map2Body(args)));
    }

    /**
     * 获取驳回认证店铺退回原因
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<ShopBackDetail>> accessShopBackDetail(String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        args.put("shopId", shopId);

        return request(RetrofitManager.getInstance().commonService()
                .accessShopBackDetail(headers,map2Body(args)));
    }

    /**
     * 查询门店检查情况
     * @return
     */
    public Observable<BaseEntity<ShopCheckBean>> shopCheck() {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final HashMap<String, String> args = new HashMap<>();

        // The map stays empty, so the body is {} and only the headers carry per-user data.
        return request(RetrofitManager.getInstance().commonService()
                .shopCheck(headers,map2Body(args)));
    }
    /**
     * 获取支付参数
     * @param amount
     * @param channel
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<String>> pingPay(String amount, String channel, String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // amount is sent as the caller's string without parsing, and platformId repeats the
        // platform_id header value in the body.
        args.put("amount", amount);
        args.put("channel", channel);
        args.put("shopId", shopId);
        args.put("platformId", "6");

        return request(RetrofitManager.getInstance().commonService()
                .pingPay(headers,map2Body(args)));
    }

    /**
     * 银行列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BaseEntity<BankListBean>> bankList(int pageNo, int pageSize) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, Integer> args = new HashMap<>();
        // args is a Map<String, Integer>, which map2Body accepts because it takes a raw Map, so
        // the page values go out as JSON numbers rather than strings.
        args.put("pageNo", pageNo);
        args.put("pageSize", pageSize);

        return request(RetrofitManager.getInstance().commonService()
                .bankList(headers,map2Body(args)));
    }

    /**
     * 获取预览合同
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<String>> previewContract(String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // bizCode and platformId in the body mirror the biz_code and platform_id headers.
        // signContract builds the identical body and differs only in endpoint and result type.
        args.put("bizCode", "1");
        args.put("platformId", "6");
        args.put("shopId", shopId);

        return request(RetrofitManager.getInstance().commonService()
                .previewContract(headers,map2Body(args)));
    }
    /**
     * 获取签署合同
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<ContractBean>> signContract(String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        args.put("bizCode", "1");
        args.put("platformId", "6");
        args.put("shopId", shopId);

        return request(RetrofitManager.getInstance().commonService()
                .signContract(headers,map2Body(args)));
    }
    /**
     * 开店进件中省市区获取
     * @param areaCode
     * @return
     */
    public Observable<BaseEntity<List<AddressBean>>> getAreaList(String areaCode) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // areaCode is passed through as given, and the result is decoded as a list of AddressBean.
        args.put("areaCode", areaCode);

        return request(RetrofitManager.getInstance().commonService()
                .getAreaList(headers,map2Body(args)));
    }

    /**
     * 车云短信内容获取
     * @param phone
     * @return
     */
    public Observable<BaseEntity<CheYunSmsBean>> getCheYunSms(String phone) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // Only the phone value goes in the body, alongside the standard token and client headers.
        args.put("phone", phone);

        return request(RetrofitManager.getInstance().commonService()
                .getCheYunSms(headers,map2Body(args)));
    }

    /**
     * 获取首页红点消息
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<String>> getHomeMsgSize(String shopId) {

        //头部参数
        Map<String, String> headers = new HashMap<>();
        //获取token
        headers.put("Authorization", UserProxy.getInstance().getUser(MyApplication.getInstance()).getAccessToken());
        headers.put("client_source", "4293");
        headers.put("platform_id", "6");
        headers.put("biz_code", "1");
        //json
        final Map<String, String> args = new HashMap<>();
        // Like shopDetail, this sends only shopId and returns the result as a plain string.
        args.put("shopId", shopId);

        return request(RetrofitManager.getInstance().commonService()
                .getHomeMsgSize(headers,map2Body(args)));
    }

}
