/*
 * Covers the question feature: the active question fetched with the No-Authorization header,
 * posting an answer to a question by id, and listing the user's own questions and the feedback
 * questions since a timestamp.
 */
package es.quadaren.vaughanradio.networking.requests;

import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.networking.requestparams.AnswerParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionsInterface {

    @Headers("No-Authorization: true")
    @GET("questions/activeQuestion")
    Call<Question> getActive();

    /**
     * The reply to an answer is read as an untyped Object.
     */
    @POST("questions/{questionId}/answer")
    Call<Object> sendAnswer(@Path("questionId") String questionId, @Body AnswerParams answerParams);

    @GET("questions/mine")
    Call<Question[]> getAllMyQuestions();

    @GET("questions/feedback")
    Call<Question[]> getFeedbackQuestions(@Query("timestamp") String timestamp);
}
