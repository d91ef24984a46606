/*
 * Process-wide state held in static fields, so every reader and writer in the process sees the
 * same values. Nine k0_2 holders start at null, and each one except pending has a Long setter that
 * writes through setValue. The session list starts empty in sessionFlow, and sessionState is built
 * over that same instance. activeEngine is a bare static field that setActiveEngine replaces.
 */
package app.websocket;

import Pb.K0_2;
import Pb.s0_2;
import Pb.z_2;

import Q0.k0_2;
import Q0.q_2;

import f1.r_2;

import lb.EmptyList;

/**
 * Process-wide observable state holders.
 */
public abstract class PlayerState {

    public static final k0_2 position = q_2.A(null);
    public static final k0_2 buffer = q_2.A(null);

    public static final r_2 lock = new r_2();
    public static final k0_2 downloaded = q_2.A(null);
    public static final k0_2 speed = q_2.A(null);
    public static final k0_2 seek = q_2.A(null);

    public static final k0_2 volume = q_2.A(null);
    public static final k0_2 duration = q_2.A(null);
    public static final k0_2 progress = q_2.A(null);
    /**
     * getSessionFlow returns this instance itself, so callers share the same object that
     * sessionState was built from.
     */
    public static final K0_2 sessionFlow = z_2.c(EmptyList.INSTANCE);
    public static final s0_2 sessionState = new s0_2(sessionFlow);
    public static final k0_2 pending = q_2.A(null);
    /**
     * It has no initializer, so it is null until setActiveEngine is first called.
     */
    public static Jb.e_2 activeEngine;

    public static final K0_2 getSessionFlow() {
        return sessionFlow;
    }

    public static final void setActiveEngine(Jb.e_2 engine) {
        activeEngine = engine;
    }

    /**
     * Null is accepted and stored as is, which puts the holder back to its starting value.
     */
    public static final void setBuffer(Long v) {
        buffer.setValue(v);
    }

    public static final void setDownloaded(Long v) {
        downloaded.setValue(v);
    }

    public static final void setDuration(Long v) {
        duration.setValue(v);
    }

    public static final void setPosition(Long v) {
        position.setValue(v);
    }

    public static final void setProgress(Long v) {
        progress.setValue(v);
    }

    public static final void setSeek(Long v) {
        seek.setValue(v);
    }

    public static final void setSpeed(Long v) {
        speed.setValue(v);
    }

    public static final void setVolume(Long v) {
        volume.setValue(v);
    }
}
