package com.ap.sand.webservices;

import android.os.Handler;
import android.os.Looper;

import com.ap.sand.utils.Preferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services for ApiCall. Callers encrypt and decrypt the bodies themselves;
 * this class only picks the server and, except before login and for the URL lookup, sends the
 * stored session token as "Authorization: Bearer <token>" so the server knows the session even
 * when the body is empty.
 * The server root is the JVM system property "sand.backend.url" (default this machine, port 8080).
 */
public class RestAdapter {

    public static final String BASE_URL_PROPERTY = "sand.backend.url";

    private static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static final String OUTSIDE_URL_PROPERTY = "sand.outside.url";

    /**
     * The hosts the code names for outside services (Google Directions, the payment pages) are
     * reached at one setting, the JVM system property "sand.outside.url" (default this machine, port
     * 8080), keeping the URL's path and query.
     */
    public static String outside(String url) {
        String base = System.getProperty(OUTSIDE_URL_PROPERTY, "http://127.0.0.1:8080/");
        return base.replaceFirst("/+$", "") + url.replaceFirst("^https?://[^/]+", "");
    }

    private static <S> S build(Class<S> serviceClass, boolean withToken) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (withToken) {
            okHttpClient.addInterceptor(chain -> {
                String token = Preferences.getIns().getAccessToken();
                Request request = chain.request();
                if (token == null || token.isEmpty())
                    return chain.proceed(request);
                return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
            });
        }
        okHttpClient.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));

        // Scalars first: makeBulkOrderBooking reads its reply as a bare String.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                // callbacks touch views: deliver them on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return build(serviceClass, true);
    }

    /** The version check opens a new session, so a token left from an older one is not sent. */
    public static <S> S createServiceBeforeLogin(Class<S> serviceClass) {
        return build(serviceClass, false);
    }

    public static <S> S createServiceAfterLogin(Class<S> serviceClass) {
        return build(serviceClass, true);
    }

    /** Serves logoutService on the session-check path; same session as createServiceAfterLogin. */
    public static <S> S createServiceAfterLoginSocket(Class<S> serviceClass) {
        return build(serviceClass, true);
    }

    /** Serves getUrl (POST BaseURL), which asks the server for its API root. */
    public static <S> S createDifferentService(Class<S> serviceClass) {
        return build(serviceClass, false);
    }
}
