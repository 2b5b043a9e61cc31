/*
 * Checked exception that wraps a raw Retrofit Response so a catcher can inspect the failed HTTP
 * reply; it sets no message of its own.
 */
package es.quadaren.vaughanradio.exceptions;

import retrofit2.Response;

public class ErrorRequestException extends Exception{

    private Response mResponse;

    public ErrorRequestException(Response response) {
        this.mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
