package app.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedSegment extends SegmentBase {
    /**
     * The updater finds its field by the name "b", so that field must stay a volatile int named b.
     */
    public static final AtomicIntegerFieldUpdater sharedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(SharedSegment.class, "b");
    // Updated through sharedCountUpdater, which looks this field up by name
    public volatile int b;
}
