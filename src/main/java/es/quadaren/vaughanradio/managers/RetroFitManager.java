package es.quadaren.vaughanradio.managers;

import com.google.gson.JsonParseException;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.exceptions.ErrorRequestException;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requests.AdvertisingInterface;
import es.quadaren.vaughanradio.networking.requests.DownloadInterface;
import es.quadaren.vaughanradio.networking.requests.ProgramsInterface;
import es.quadaren.vaughanradio.networking.requests.QuestionsInterface;
import es.quadaren.vaughanradio.networking.requests.RankingInterface;
import es.quadaren.vaughanradio.networking.requests.SettingsInterface;
import es.quadaren.vaughanradio.networking.requests.UsersInterface;
import es.quadaren.vaughanradio.networking.responses.ErrorResponse;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.GsonUtils;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the backend. Every call gets "Authorization: Bearer <jwt>" of the stored user
 * and Accept-Language, unless it carries the No-Authorization marker, which is removed before the
 * request leaves.
 */
public class RetroFitManager {

    /**
     * System property that overrides the backend base URL. The URL must end in '/'.
     */
    private static final String BASE_URL_PROPERTY = "vaughanradio.api.url";
    private static final String DEFAULT_BASE_URL = "https://api.example/v2.1/";

    private static final String HEADER_DATE = "Date";

    private static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit;

    /**
     * The one place the backend base URL is read.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();

                            if (request.header(Constants.REQUEST_HEADER_NO_AUTHORIZATION_KEY) != null) {
                                builder.removeHeader(Constants.REQUEST_HEADER_NO_AUTHORIZATION_KEY);
                            } else {
                                User user = UserData.getUser();
                                if (user != null && user.getJwtToken() != null) {
                                    builder.header(Constants.REQUEST_HEADER_AUTHORIZATION,
                                            String.format(Constants.REQUEST_HEADER_AUTHORIZATION_VALUE, user.getJwtToken()));
                                }
                                builder.header(Constants.REQUEST_HEADER_ACCEPT_LANGUAGE, Locale.getDefault().getLanguage());
                            }

                            return chain.proceed(builder.build());
                        }
                    })
                    .connectTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(Constants.REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * Built again when the base URL setting has changed since the last call.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(baseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGsonInstance()))
                    .build();
        }
        return mRetrofit;
    }

    // region - REQUESTS
    /**
     * Runs the call on the calling thread.
     *
     * @return the body, null for 204/205
     * @throws ErrorRequestException on a non-2xx answer
     * @throws IOException on a network failure
     */
    public static <T> T performRequest(Call<T> call) throws IOException, ErrorRequestException {
        return getRequestResponse(call).body();
    }

    /**
     * Like performRequest, but returns the whole response.
     */
    public static <T> Response<T> getRequestResponse(Call<T> call) throws IOException, ErrorRequestException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new ErrorRequestException(response);
        }
        return response;
    }

    /**
     * Server time of the response, from its HTTP Date header; null if absent.
     */
    public static Date getDateFromResponse(Response<?> response) {
        return response.headers().getDate(HEADER_DATE);
    }

    /**
     * Reads the error body, which can be read only once.
     *
     * @return the error body, null if absent or not an ErrorResponse
     */
    public static ErrorResponse parseErrorResponse(Response<?> response) {
        if (response == null || response.errorBody() == null) return null;

        try {
            return GsonUtils.getGsonInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
    // endregion

    // region - INTERFACES
    public static UsersInterface getUserInterface() {
        return getRetrofit().create(UsersInterface.class);
    }

    public static ProgramsInterface getProgramsInterface() {
        return getRetrofit().create(ProgramsInterface.class);
    }

    public static QuestionsInterface getQuestionsInterface() {
        return getRetrofit().create(QuestionsInterface.class);
    }

    public static RankingInterface getRankingInterface() {
        return getRetrofit().create(RankingInterface.class);
    }

    public static SettingsInterface getSettingsInterface() {
        return getRetrofit().create(SettingsInterface.class);
    }

    public static AdvertisingInterface getAdvertisingInterface() {
        return getRetrofit().create(AdvertisingInterface.class);
    }

    public static DownloadInterface getDownloadInterface() {
        return getRetrofit().create(DownloadInterface.class);
    }
    // endregion
}
