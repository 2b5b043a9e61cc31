/*
 * Reads the schedule: the current program and the full program list, both keyed on the device
 * timezone and sent with the No-Authorization header, plus a program's podcast looked up by id.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.Podcast;
import es.quadaren.vaughanradio.models.programs.Program;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProgramsInterface {

    @Headers("No-Authorization: true")
    @GET("programs/current")
    Call<CurrentProgram> getCurrent(@Query("timezone") String deviceTimezone);

    @Headers("No-Authorization: true")
    @GET("programs")
    Call<Program[]> getAll(@Query("timezone") String deviceTimezone);

    /**
     * Unlike the two calls above, this one lacks the No-Authorization header.
     */
    @GET("programs/{programId}/podcast")
    Call<Podcast> getPodcast(@Path("programId") String programId);
}
