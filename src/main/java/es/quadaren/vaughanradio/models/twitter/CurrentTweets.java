package es.quadaren.vaughanradio.models.twitter;

import io.realm.RealmObject;

/**
 * Tweets of the program on air. Only cleared when the program changes; nothing stores them.
 */
public class CurrentTweets extends RealmObject {

    public CurrentTweets() {
    }
}
