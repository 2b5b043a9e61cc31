/*
 * Fetches photos and audio by passing the remote URL as the url query parameter, returning the raw
 * bodies, with both calls sent with the No-Authorization header.
 */
package es.quadaren.vaughanradio.networking.requests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface DownloadInterface {

    public static final String QUERY_URL = "url";

    @GET("getPhoto")
    @Headers("No-Authorization: true")
    @Streaming
    Call<ResponseBody> getPhoto(@Query(QUERY_URL) String photoUrl);

    @GET("getAudio")
    @Headers("No-Authorization: true")
    @Streaming
    Call<ResponseBody> getAudio(@Query(QUERY_URL) String audioUrl);
}
