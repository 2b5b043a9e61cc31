/*
 * Pairs a program id with a favourite flag, both fixed at construction and exposed read-only
 * through getters.
 */
package es.quadaren.vaughanradio.events.programs;

public class FavouriteProgramSentEvent {

    private String programId;
    private boolean favourite;

    public FavouriteProgramSentEvent(String programId, boolean favourite) {
        this.programId = programId;
        this.favourite = favourite;
    }

    public String getProgramId() {
        return programId;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
