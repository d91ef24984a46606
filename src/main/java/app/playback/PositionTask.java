/*
 * Runnable that captures a track index, start time and duration, and on run dispatches them to the
 * session as a TrackPosition event. The session's listener entries supply the TrackRef used to
 * build the track info, or null when there are none.
 */
package app.playback;

import collect.Releasable;

import collect.TrackUtil;

import app.camera.ListenerRegistry;

import position.TrackPosition;

import session.Session;

import session.TrackInfo;

import track.TrackRef;

public final class PositionTask implements Runnable {

    public final PlayerHolder holder;
    public final int trackIndex;
    public final long startTimeUs;
    public final long durationUs;

    public PositionTask(PlayerHolder holder, int trackIndex, long startTimeUs, long durationUs) {
        this.holder = holder;
        this.trackIndex = trackIndex;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        Session player = holder.player;
        TrackInfo trackInfo;
        ListenerRegistry registry = player.listeners;
        Releasable array = (Releasable) registry.entries;
        // An empty entry collection skips TrackUtil.select and passes null to createTrackInfo.
        trackInfo = player.createTrackInfo(!array.isEmpty() ? (TrackRef) TrackUtil.select(array) : null);
        // The same trackInfo is passed to dispatch and also wrapped in the TrackPosition payload,
        // under code 1006.
        player.dispatch(trackInfo, 1006, new TrackPosition(trackInfo, trackIndex, startTimeUs, durationUs));
    }
}
