/*
 * Fetches ranking users for a program and a time period, both sent as query strings passed through
 * as given.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.users.RankingUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankingInterface {

    @GET("ranking")
    Call<RankingUser[]> getRanking(@Query("programId") String programId, @Query("time") String timePeriod);
}
