// Stand-in for the radio's backend: signs and checks the JSON Web Tokens (HS256) its login issues.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HS256 tokens whose payload holds the user id ("sub"), the issue time ("iat") and the expiry
 * ("exp"), both in epoch seconds. The key is random for every server start, so tokens issued by a
 * previous run are rejected.
 */
public class Jwt {

    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private final byte[] mKey;

    public Jwt() {
        mKey = new byte[32];
        new SecureRandom().nextBytes(mKey);
    }

    public String sign(String userId, long issuedAtSeconds, long expiresAtSeconds) {
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", userId);
        payload.addProperty("iat", issuedAtSeconds);
        payload.addProperty("exp", expiresAtSeconds);
        String signingInput = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + encode(hmac(signingInput));
    }

    /**
     * Returns the user id of a well-signed token that has not expired at nowSeconds, else null.
     */
    public String verify(String token, long nowSeconds) {
        if (token == null) return null;
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, hmac(parts[0] + "." + parts[1]))) return null;
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (!payload.has("exp") || payload.get("exp").getAsLong() <= nowSeconds) return null;
            return payload.has("sub") ? payload.get("sub").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] hmac(String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mKey, "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
