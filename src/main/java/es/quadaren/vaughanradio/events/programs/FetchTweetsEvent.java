/*
 * Wraps a tag string; the field is package-visible, not private.
 */
package es.quadaren.vaughanradio.events.programs;

public class FetchTweetsEvent {
    String tag;

    public FetchTweetsEvent(String tag){
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
