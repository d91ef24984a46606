/*
 * Holds one shared flow whose full buffer drops its oldest value.
 */
package channel.config;

import app.channel.BufferOverflow;
import app.flow.FlowKt;
import app.flow.RouteKey;

public abstract class AppLogger {
    public static final RouteKey defaultBuffer = FlowKt.createFlow(0, 8, BufferOverflow.DROP_OLDEST);
}
