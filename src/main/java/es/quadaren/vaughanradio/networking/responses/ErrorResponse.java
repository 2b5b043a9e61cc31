package es.quadaren.vaughanradio.networking.responses;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Error body: {"code": int, "message": String, "errors": {"field": ["msg", ...]}}. errors is
 * optional and stays null when absent; code stays 0 (unknown) when absent.
 */
public class ErrorResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private ArrayMap<String, ArrayList<String>> errors;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayMap<String, ArrayList<String>> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", message='" + message + "', errors=" + errors + "}";
    }
}
