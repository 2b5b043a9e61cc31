/*
 * The request body for answering a question. Gson writes the single field under "answer", and a
 * null answer is left out.
 */
package es.quadaren.vaughanradio.networking.requestparams;

import com.google.gson.annotations.SerializedName;

/**
 * Body for questions/{questionId}/answer, serialized as {"answer": ...}.
 */
public class AnswerParams {

    @SerializedName("answer")
    private String answer;

    public AnswerParams(String answer) {
        this.answer = answer;
    }
}
