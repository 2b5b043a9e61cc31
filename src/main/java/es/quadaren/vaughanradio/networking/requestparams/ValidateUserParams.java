/*
 * Pairs an email with its validation code; without SerializedName, Gson uses the field names as
 * keys.
 */
package es.quadaren.vaughanradio.networking.requestparams;

public class ValidateUserParams {

    private String email;
    private String validationCode;

    public ValidateUserParams(String email, String validationCode) {
        this.email = email;
        this.validationCode = validationCode;
    }
}
