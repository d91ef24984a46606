/*
 * Turns drag gestures into position updates on a PlayerWrapper, reading the current layout from a
 * ValueProvider at each event. onStart records the start position and fires the player's start
 * action. onDrag accumulates deltas and commits them only when the player accepts the update.
 * onStop and onCancel fire the end action. Drag, stop and cancel act only when
 * TrackingChecks.isTracked passes for the player and the minimum duration.
 */
package data.track;

import actions.SelectionStartAction;
import geometry.PackedOffset;
import gestures.DragObserver;
import layout.ImageResult2;
import selection.AdjustmentMode;
import selection.PlayerWrapper;
import selection.SelectionEndAction;
import selection.SkipToPositionKt;
import selection.TrackingChecks;

public final class DurationTracker implements DragObserver {

    public final ValueProvider valueProvider;

    public final PlayerWrapper player;
    public final long minimumDuration;
    /**
     * The position last accepted by the player, as a packed offset. It starts at 0 and is set on
     * start and on each accepted drag.
     */
    public long lastPosition;
    /**
     * Drag deltas summed since the last accepted update. It is reset to 0 when an update is
     * accepted or when tracking starts.
     */
    public long accumulatedDelta;

    public DurationTracker(ValueProvider valueProvider,
                    PlayerWrapper player,
                    long minimumDuration) {
        this.valueProvider = valueProvider;
        this.player = player;
        this.minimumDuration = minimumDuration;
        this.lastPosition = 0L;
        this.accumulatedDelta = 0L;
    }

    @Override
    public final void onStop() {
        long minimumDuration = this.minimumDuration;
        PlayerWrapper player = this.player;
        if (TrackingChecks.isTracked(player, minimumDuration)) {
            SelectionEndAction endAction = player.endAction;
            // The end action is optional on the player; when none is set, stopping does nothing
            // else.
            if (endAction != null) {
                endAction.invoke();
            }
        }
    }

    @Override
    public final void onDown() {}

    @Override
    public final void onUp() {}

    @Override
    public final void onDrag(long deltaTime) {
        ImageResult2 layout = (ImageResult2) this.valueProvider.invoke();
        // Drags are ignored while no layout is available or the layout reports itself invalid.
        if (layout != null && layout.isValid()) {
            PlayerWrapper videoPlayer = this.player;
            if (TrackingChecks.isTracked(videoPlayer, this.minimumDuration)) {
                // Deltas keep piling up across rejected updates. With last position p and two
                // rejected deltas d1 and d2, the third delta d3 is tried at p + d1 + d2 + d3.
                long newAccumulated = this.accumulatedDelta = PackedOffset.plus(this.accumulatedDelta, deltaTime);
                long updatedPosition = PackedOffset.plus(this.lastPosition, newAccumulated);
                // Only a true result commits the new position and clears the sum; false keeps both
                // for the next drag.
                if (videoPlayer.update(
                        layout, updatedPosition, this.lastPosition, SkipToPositionKt.defaultMode, true)) {
                    this.lastPosition = updatedPosition;
                    this.accumulatedDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void onStart(long startTime) {
        ImageResult2 layout = (ImageResult2) this.valueProvider.invoke();
        PlayerWrapper videoPlayer = this.player;
        // With a null layout the start action is skipped and lastPosition keeps its old value,
        // though the delta can still be cleared below. An invalid layout returns at once and
        // clears nothing.
        if (layout != null) {
            if (!layout.isValid()) {
                return;
            }
            AdjustmentMode mode = SkipToPositionKt.defaultMode;
            SelectionStartAction startAction = videoPlayer.startAction;
            if (startAction != null) {
                startAction.start(Boolean.TRUE, layout, new PackedOffset(startTime), mode);
            }
            this.lastPosition = startTime;
        }
        if (TrackingChecks.isTracked(videoPlayer, this.minimumDuration)) {
            this.accumulatedDelta = 0L;
            return;
        }
    }

    @Override
    public final void onCancel() {
        long minimumDuration = this.minimumDuration;
        PlayerWrapper player = this.player;
        if (TrackingChecks.isTracked(player, minimumDuration)) {
            SelectionEndAction endAction = player.endAction;
            if (endAction != null) {
                endAction.invoke();
            }
        }
    }
}
