package es.quadaren.vaughanradio.models.twitter;

import io.realm.RealmObject;

/**
 * An entry of the settings' "promotedTweets" list. Stored with the settings and cleared with them;
 * nothing reads its content.
 */
public class PromotedTweet extends RealmObject {

    public PromotedTweet() {
    }
}
