/*
 * Groups the calls for app configuration and push notifications: the streaming settings on the
 * android path and the general settings, each fetched with a timestamp, plus subscribe and
 * unsubscribe posts that carry their own bodies. All four send the No-Authorization header, and
 * the push calls identify the device through the user field of their bodies.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.settings.Settings;
import es.quadaren.vaughanradio.models.settings.Streaming;
import es.quadaren.vaughanradio.networking.requestparams.SubscribeNotificationsParams;
import es.quadaren.vaughanradio.networking.requestparams.UnSubscribeNotificationsParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsInterface {

    @Headers("No-Authorization: true")
    @GET("streaming/android")
    Call<Streaming> getStreaming(@Query("timestamp") String timestamp);

    @Headers("No-Authorization: true")
    @GET("settings")
    Call<Settings> getSettings(@Query("timestamp") String timestamp);

    @Headers("No-Authorization: true")
    @POST("push/subscribe")
    Call<Object> subscribeNotifications(@Body SubscribeNotificationsParams params);

    @Headers("No-Authorization: true")
    @POST("push/unSubscribe")
    Call<Object> unsubscribeNotifications(@Body UnSubscribeNotificationsParams params);
}
