/*
 * Builds CommonService lazily and shares it through a class-held singleton. Each commonService()
 * call compares the current URL with the one last built for and rebuilds only when they differ.
 * Converter factories are asked in the order they are added and the first non-null converter wins,
 * so StringEntityFactory gets the first chance at every response type.
 */
package com.tellezo.ssm.retrofit;

import com.mwy.baselibrary.common.BaseEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service. The base URL is the gateway, or the system property ssm.base.url when set
 * (read on each commonService() call, so a changed setting builds a new service).
 */
public class RetrofitManager {

    public static final String BASE_URL = "http://gateway.shop.example/";
    public static final String BASE_URL_PROPERTY = "ssm.base.url";

    private String baseUrl;
    private CommonService commonService;

    private RetrofitManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialisation
     * creates INSTANCE once without explicit locking.
     */
    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized so that two threads cannot both rebuild, and commonService and baseUrl always
     * stay a matching pair. Example: with the property set to X, the first call builds for X; a
     * later call with X set returns the cached service; once the property is cleared, url becomes
     * BASE_URL, which differs from X, so the service is rebuilt.
     */
    public synchronized CommonService commonService() {
        String url = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        if (commonService == null || !url.equals(baseUrl)) {
            // Each rebuild also creates a fresh OkHttpClient. A property value that Retrofit
            // cannot take as a base URL makes this call throw.
            commonService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(new StringEntityFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CommonService.class);
            // Recorded only after a successful build, so a failure keeps the old pair and the next
            // call tries again.
            baseUrl = url;
        }
        return commonService;
    }

    /**
     * BaseEntity&lt;String&gt; answers go through ToStringConverter (respBody kept as raw text); others fall to Gson.
     */
    private static class StringEntityFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Matches only the exact BaseEntity<String> type; BaseEntity<List<String>> or
            // CAppBaseEntity<String> fall through. Returning null makes Retrofit ask the next
            // factory, which is Gson.
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseEntity.class
                    && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class) {
                return new ToStringConverter<BaseEntity<String>>();
            }
            return null;
        }
    }
}
