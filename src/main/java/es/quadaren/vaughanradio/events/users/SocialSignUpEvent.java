/*
 * Holds one integer social network identifier, set at construction and read through
 * getSocialNetworkId.
 */
package es.quadaren.vaughanradio.events.users;

public class SocialSignUpEvent {

    private int socialNetworkId;

    public SocialSignUpEvent(int socialNetworkId) {
        this.socialNetworkId = socialNetworkId;
    }

    public int getSocialNetworkId() {
        return socialNetworkId;
    }
}
