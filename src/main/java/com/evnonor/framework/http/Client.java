package com.evnonor.framework.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Makes and caches the Retrofit services. Each (client class, base address) pair gets one
 * Retrofit, built by that ICreateRetrofitClient; each service interface on it is made once.
 * <p>
 * One setting replaces the base address of every service: {@link #setBaseUrlOverride(String)},
 * or else the system property {@code app.baseUrl}. When neither is set, each service uses the
 * address its caller gives.
 */
public final class Client {

    /** Name of the system property read when no override has been set in code. */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    private static volatile String baseUrlOverride;

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private Client() {
    }

    /**
     * Replaces the base address of every service (e.g. "http://127.0.0.1:8080/"); null goes back
     * to the system property, then to the addresses the callers give.
     */
    public static void setBaseUrlOverride(String baseUrl) {
        baseUrlOverride = baseUrl;
    }

    /**
     * The address that replaces every service's base address, or null when none does.
     */
    public static String getBaseUrlOverride() {
        String url = baseUrlOverride;
        if (url == null || url.isEmpty()) {
            url = System.getProperty(BASE_URL_PROPERTY);
        }
        return url == null || url.isEmpty() ? null : url;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service, String baseUrl, Class<? extends ICreateRetrofitClient> clientClass) {
        String url = getBaseUrlOverride();
        if (url == null) {
            url = baseUrl;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        String retrofitKey = clientClass.getName() + '|' + url;
        String serviceKey = retrofitKey + '|' + service.getName();
        Object cached = SERVICES.get(serviceKey);
        if (cached == null) {
            Retrofit retrofit = RETROFITS.get(retrofitKey);
            if (retrofit == null) {
                try {
                    retrofit = clientClass.newInstance().createClient(url);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalArgumentException("cannot make " + clientClass.getName(), e);
                }
                RETROFITS.put(retrofitKey, retrofit);
            }
            cached = retrofit.create(service);
            SERVICES.put(serviceKey, cached);
        }
        return (T) cached;
    }
}
