/*
 * Declares the account calls: fetching the current user, checking whether a user id has migrated,
 * registration, login and token refresh, device assignment, and adding, listing and deleting
 * favourite programs. Login, both registration overloads and the migration check carry the
 * No-Authorization header, and the rest do not. Login and refresh both return a User, and the
 * favourite add and delete calls take the same FavouriteParams body along with the ids in the
 * path.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.programs.FavouriteProgramsList;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.AssignDeviceParams;
import es.quadaren.vaughanradio.networking.requestparams.FavouriteParams;
import es.quadaren.vaughanradio.networking.requestparams.LoginParams;
import es.quadaren.vaughanradio.networking.requestparams.RefreshSessionParams;
import es.quadaren.vaughanradio.networking.requestparams.SignUpParams;
import es.quadaren.vaughanradio.networking.responses.UserMigratedToMyVaughanResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UsersInterface {

    /**
     * Query names used by the second register overload, which posts the same body to the same path
     * with completeRegister and userId added to the URL.
     */
    public static final String QUERY_SIGN_UP_COMPLETE = "completeRegister";
    public static final String QUERY_USER_ID = "userId";

    @GET("me")
    Call<User> getMe();

    @GET("users/{userId}/migrated")
    @Headers("No-Authorization: true")
    Call<UserMigratedToMyVaughanResponse> getMigratedMyVaughanId(@Path("userId") String userId);

    @Headers("No-Authorization: true")
    @POST("users/register")
    Call<Object> register(@Body SignUpParams signUpParams);

    @Headers("No-Authorization: true")
    @POST("users/register")
    Call<Object> register(@Query(QUERY_SIGN_UP_COMPLETE) boolean complete,
                          @Query(QUERY_USER_ID) String userId,
                          @Body SignUpParams signUpParams);

    @POST("users/{userId}/device")
    Call<Object> assignDevice(@Path("userId") String userId, @Body AssignDeviceParams assignDeviceParams);

    @Headers("No-Authorization: true")
    @POST("login")
    Call<User> postLogin(@Body LoginParams loginParams);

    @POST("auth/refresh")
    Call<User> refreshToken(@Body RefreshSessionParams refreshSessionParams);

    @POST("users/{userId}/favorites/{programId}")
    Call<Object> postFavourite(@Path("userId") String userId,
                               @Path("programId") String programId,
                               @Body FavouriteParams favouriteParams);

    @GET("users/{userId}/favorites")
    Call<FavouriteProgramsList> getFavourites(@Path("userId") String userId);

    /**
     * Built with HTTP rather than DELETE because Retrofit rejects a body on a DELETE annotation;
     * hasBody lets the FavouriteParams body go out.
     */
    @HTTP(method = "DELETE", path = "users/{userId}/favorites/{programId}", hasBody = true)
    Call<Object> deleteFavourite(@Path("userId") String userId,
                                 @Path("programId") String programId,
                                 @Body FavouriteParams favouriteParams);
}
