package es.quadaren.vaughanradio.managers;

import es.quadaren.vaughanradio.networking.requests.AnalyticsInterface;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.GsonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the analytics endpoint, on the backend base URL. It adds no headers: the
 * caller passes the Authorization header itself.
 */
public class AnalyticsRetrofitManager {

    private static Retrofit mRetrofit;

    /**
     * Built again when the base URL setting has changed since the last call.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = RetroFitManager.getBaseUrl();
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGsonInstance()))
                    .build();
        }
        return mRetrofit;
    }

    public static AnalyticsInterface getAnalyticsInterface() {
        return getRetrofit().create(AnalyticsInterface.class);
    }
}
