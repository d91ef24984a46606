/*
 * Callback contract for starting, stopping and setting the volume of playback.
 */
package app.playback2;

public interface PlaybackListener {
    void play();

    void setVolume(float volume);

    void stop();
}
