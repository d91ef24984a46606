/*
 * Holds a layout provider, an audio player and a sync interval for tracking, plus a mutable last
 * position that starts at 0.
 */
package data.track;

import selection.PlayerWrapper;

public final class TrackerState {

    public final ValueProvider valueProvider;

    public final PlayerWrapper audioPlayer;
    public final long syncInterval;
    public long lastPosition;

    public TrackerState(ValueProvider valueProvider, PlayerWrapper audioPlayer, long syncInterval) {
        this.valueProvider = valueProvider;
        this.audioPlayer = audioPlayer;
        this.syncInterval = syncInterval;
        this.lastPosition = 0L;
    }
}
