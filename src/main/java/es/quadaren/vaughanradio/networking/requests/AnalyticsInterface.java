/*
 * Posts the analytics body to user_analytics with the token passed explicitly as the Authorization
 * header; the reply is read as an untyped Object.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.networking.requestparams.AnalyticsLogsParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnalyticsInterface {

    @POST("user_analytics")
    Call<Object> sendUserAnalytics(@Header("Authorization") String token, @Body AnalyticsLogsParams analyticsLogsParams);
}
