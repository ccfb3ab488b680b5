package com.evnonor.framework.http;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for one base address. Implementations need a public no-argument
 * constructor: Client makes them by reflection.
 */
public interface ICreateRetrofitClient {
    Retrofit createClient(String baseUrl);
}
