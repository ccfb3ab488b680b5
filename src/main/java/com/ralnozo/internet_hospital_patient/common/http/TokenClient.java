/*
 * Builds the Retrofit client used for ordinary API calls. Its OkHttp client has 10-second connect
 * and read timeouts, a 60-second write timeout, optional body logging, and an interceptor that
 * adds platform and token headers. Responses are converted with fastjson and returned as RxJava 2
 * types, which HttpSubscriber consumes. The two nested classes are protected so UpDownloadClient
 * can reuse them.
 */
package com.ralnozo.internet_hospital_patient.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.http.ICreateRetrofitClient;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class TokenClient implements ICreateRetrofitClient {


    @Override
    public Retrofit createClient(String url) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);



        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before TokenInterceptor adds its headers.
        if (FrameworkConfig.getConfig().showLog) {
            HttpLoggingInterceptor logging =
                    new HttpLoggingInterceptor(new LoggingInterceptor());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }



        builder.addInterceptor(new TokenInterceptor());
        // OkHttp may retry a request after a connection failure before any error reaches
        // HttpSubscriber.
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    protected static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Every request gets "X-Platform: android"; header() replaces any value already set
            // under that name.
            builder.header("X-Platform", "android");

            String token = UserManager.get().getToken();
            // With no stored token, the request goes out with only the platform header.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(builder.build());
            }

            // only add the token when the request does not carry its own Authorization header
            if (request.headers() != null) {
                Set<String> names = request.headers().names();
                if (names != null) {
                    if (!names.contains("Authorization")) {
                        // The value is the token prefixed with "jwt ", so a stored token abc is
                        // sent as "jwt abc".
                        builder.header("Authorization", "jwt " + UserManager.get().getToken());
                        return chain.proceed(builder.build());
                    }
                }
            }

            // Reached when the request already has an Authorization header, which is left
            // unchanged.
            return chain.proceed(builder.build());
        }
    }

    /**
     * Sends OkHttp's log lines to Logcat at debug level under the "HttpLogInfo" tag.
     */
    protected static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }



}
