/*
 * Bundles a selected PodcastAudio, its program id and a start flag, all set once in the
 * constructor and read through getters.
 */
package es.quadaren.vaughanradio.events.programs;

import es.quadaren.vaughanradio.models.programs.PodcastAudio;

public class PodcastAudioSelectedEvent {

    private PodcastAudio podcastAudio;
    private boolean start;
    private String programId;

    /**
     * The argument order differs from the field order: the program id comes before the start flag.
     */
    public PodcastAudioSelectedEvent(PodcastAudio podcastAudio, String programId, boolean start) {
        this.podcastAudio = podcastAudio;
        this.programId = programId;
        this.start = start;
    }

    public PodcastAudio getPodcastAudio() {
        return podcastAudio;
    }

    public String getProgramId() {
        return programId;
    }

    public boolean isStart() {
        return start;
    }
}
