/*
 * Holds a shared default Constants entry, a per-instance FlowDelegate started with a null
 * argument, and an AtomicReference that starts out null.
 */
package app.cache.model;

import app.collection.FlowDelegate;
import app.load.Constants;
import app.load.VideoEditorKt;
import app.transcode.ZeroLoader;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelHolder {
    /**
     * Built once at class load; singletonList makes its inner list fixed at one element.
     */
    public static final Constants defaultEntry = new Constants(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new VideoEditorKt(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new ZeroLoader(0), null
            )
        ),
        null
    );

    public final FlowDelegate loader = new FlowDelegate((Object) null);

    public final AtomicReference pending = new AtomicReference<>();

}
