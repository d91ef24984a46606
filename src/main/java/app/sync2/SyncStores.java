/*
 * Holds shared, process-wide sync state: eleven observable stores that start out null, a sync-time
 * property and one lazily built value. Three of the stores are read back as maps, and the lazy
 * value is read back as SyncTasks.
 */
package app.sync2;

import app.crop.ComposerKt;
import app.crop.DataStore;
import app.flow.transform.SyncTimeProperty;
import app.lang.LazyValue;
import app.lazy.LazyInitializer;
import app.scope.DispatcherScope;
import app.util.DoubleBitUtil;
import java.util.Map;

public abstract class SyncStores {

    /**
     * Each store starts as null, so its getter returns null until a value is set.
     */
    public static final DataStore firstStore = ComposerKt.stateOf(null);
    public static final DataStore secondStore = ComposerKt.stateOf(null);
    public static final DataStore thirdStore = ComposerKt.stateOf(null);
    public static final DataStore fourthStore = ComposerKt.stateOf(null);
    public static final DataStore fifthStore = ComposerKt.stateOf(null);
    public static final DataStore sixthStore = ComposerKt.stateOf(null);
    public static final DataStore seventhStore = ComposerKt.stateOf(null);
    public static final DataStore eighthStore = ComposerKt.stateOf(null);
    public static final DataStore ninthStore = ComposerKt.stateOf(null);
    public static final DataStore tenthStore = ComposerKt.stateOf(null);
    public static final DataStore eleventhStore = ComposerKt.stateOf(null);
    /**
     * The property is keyed by the name string passed here, and every reader of this key shares
     * one value.
     */
    public static final SyncTimeProperty syncTimeProperty = DoubleBitUtil.propertyOf("report_reasons_sync_time");
    public static final LazyValue repositoryLazy = DispatcherScope.lazy(new LazyInitializer(22));

    public static final Map getSecondStoreMap() {
        // A null store value is returned as null, and a value that is not a Map throws
        // ClassCastException.
        return (Map) secondStore.getValue();
    }

    public static final Map getFirstStoreMap() {
        return (Map) firstStore.getValue();
    }

    public static final Map getFifthStoreMap() {
        return (Map) fifthStore.getValue();
    }

    public static final SyncTasks getUserSyncTasks() {
        // The value is built on first access and then reused, and the cast fails if the
        // initializer yields another type.
        return (SyncTasks) repositoryLazy.getValue();
    }
}
