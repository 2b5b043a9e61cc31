/*
 * Holds a failure message and an integer code, given either as raw values or copied from an
 * ErrorResponse, and exposes both only through getters.
 */
package es.quadaren.vaughanradio.events.users;

import es.quadaren.vaughanradio.networking.responses.ErrorResponse;

public class LoginFailedEvent {

    private String mMessage;
    /**
     * Stays 0 when the message-only constructor is used, so a 0 code can mean either no code was
     * given or an explicit 0.
     */
    private int mCode = 0;

    public LoginFailedEvent(String message){
        mMessage = message;
    }

    public LoginFailedEvent(int code,String message){
        mCode = code;
        mMessage = message;
    }

    /**
     * Reads code and message once, at construction; a null errorResponse throws
     * NullPointerException here.
     */
    public LoginFailedEvent(ErrorResponse errorResponse) {
        mCode = errorResponse.getCode();
        mMessage = errorResponse.getMessage();

    }

    public String getMessage() {
        return mMessage;
    }

    public int getCode(){
        return mCode;
    }
}
