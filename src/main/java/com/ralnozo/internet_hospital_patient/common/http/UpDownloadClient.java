/*
 * Builds the same kind of Retrofit client as TokenClient, with the same interceptors, converter
 * and call adapter, but with a 60-second read timeout for responses that take longer to arrive. It
 * builds its own OkHttp client instead of calling the parent's createClient, so changes made to
 * TokenClient's builder do not reach this one.
 */
package com.ralnozo.internet_hospital_patient.common.http;

import com.evnonor.framework.FrameworkConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class UpDownloadClient extends TokenClient {

    @Override
    public Retrofit createClient(String url) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(10, TimeUnit.SECONDS);
        // The only setting that differs from TokenClient; the 10-second connect timeout stays the
        // same.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);



        if (FrameworkConfig.getConfig().showLog) {
            HttpLoggingInterceptor logging =
                    new HttpLoggingInterceptor(new LoggingInterceptor());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }



        // TokenInterceptor comes from TokenClient, so these requests get the same platform and
        // Authorization headers.
        builder.addInterceptor(new TokenInterceptor());
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

}
