package es.quadaren.vaughanradio.events.advertising;

/**
 * A promotions push to show as a modal: its title and its body text.
 */
public class ShowPromotionsModalEvent {
    private String title;
    private String message;

    public ShowPromotionsModalEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
