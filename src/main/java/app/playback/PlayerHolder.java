/*
 * Pairs a Handler with a Session, plus a mutable released flag that starts false.
 */
package app.playback;

import android.os.Handler;

import session.Session;

public final class PlayerHolder {
    public final Handler handler;
    public final Session player;
    public boolean released;

    public PlayerHolder(Handler handler, Session player) {
        this.handler = handler;
        this.player = player;
    }
}
