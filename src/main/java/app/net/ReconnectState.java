/*
 * Mutable state: a timeout starting at Integer.MAX_VALUE milliseconds, a last-activity time and
 * two helper objects.
 */
package app.net;

import C.r0_2;

import io.ktor.websocket.C_2;

public final class ReconnectState {
    public long timeoutMs = 2147483647L;
    public long lastActivityMs;

    public final r0_2 pool = new r0_2(4, false);
    public final C_2 frameQueue = new C_2();
}
