/*
 * Declares three Retrofit GET calls that fetch promotions, external ad events and ad slots as
 * arrays, each sent with the No-Authorization header and a timestamp query parameter.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.advertising.ExternalAdEvent;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.models.promotions.Promotion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AdvertisingInterface {

    /**
     * The timestamp string goes into the query as given; Retrofit URL-encodes it but does no
     * formatting.
     */
    @Headers("No-Authorization: true")
    @GET("advertising/news")
    Call<Promotion[]> getPromotions(@Query("timestamp") String timestamp);

    @Headers("No-Authorization: true")
    @GET("advertising/externalAdsEvents")
    Call<ExternalAdEvent[]> getExternalAdsEvents(@Query("timestamp") String timestamp);

    @Headers("No-Authorization: true")
    @GET("advertising/vaughanAdsSlots")
    Call<VaughanAdSlot[]> getVaughanAdsSlots(@Query("timestamp") String timestamp);
}
