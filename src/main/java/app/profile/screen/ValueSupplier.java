/*
 * Zero-argument function whose invoke returns a value chosen by the kind fixed at construction.
 * Most kinds wrap a constant (TRUE, FALSE, null, -1, an empty list or Point2.DualColumn) with
 * ComposerKt.of. Others return a fixed string, a new map, a plugin chosen by probing for
 * java.nio.file, a new a_2, or null after reading a static field. DualColumnStateHolder and
 * RefreshStateHolder build their Dispatchers from kinds 1 and 2.
 */
package app.profile.screen;

import app.content.NoOpPlugin;
import app.content.PlatformSupport;
import app.crop.ComposerKt;
import app.crop.Dispatcher;
import app.ui4.DualColumnStateHolder;
import app.ui4.RefreshStateHolder;
import app.ui5.DetailScreenKt;
import app.ui5.Point2;
import collections.EmptyList;
import functions.Function0;

import java.util.LinkedHashMap;

public final class ValueSupplier implements Function0 {
    /**
     * Selects the invoke branch; values outside 0 to 28 take the default branch, which gives the
     * same result as kind 27.
     */
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerKt.of(Boolean.TRUE);
            case 1:
                // Reading the static field makes sure DualColumnStateHolder is initialized; the
                // value is dropped and null returned, as kinds 2 and 4 also do with their fields.
                Dispatcher dualColumnStateHolder = DualColumnStateHolder.instance;
                return null;
            case 2:
                Dispatcher refreshStateHolder = RefreshStateHolder.instance;
                return null;
            case 3:
                return ComposerKt.of(Boolean.FALSE);
            case 4:
                Dispatcher selectedContentId = DetailScreenKt.LocalSelectedContentId;
                return null;
            case 5:
                return ComposerKt.of(Point2.DualColumn);
            case 6:
                // Returned as a plain String, not wrapped by ComposerKt.of.
                return "ActivityViewModel.refresh 开始";
            case 7:
                return ComposerKt.of(Boolean.FALSE);
            case 8:
                return ComposerKt.of(Boolean.FALSE);
            case 9:
                return ComposerKt.of(null);
            case 10:
                return ComposerKt.of(null);
            case 11:
                return ComposerKt.of(Boolean.FALSE);
            case 12:
                return ComposerKt.of(Boolean.FALSE);
            case 13:
                return ComposerKt.of(EmptyList.INSTANCE);
            case 14:
                return ComposerKt.of(null);
            case 15:
                return ComposerKt.of(null);
            case 16:
                return ComposerKt.of(Boolean.FALSE);
            case 17:
                return ComposerKt.of(null);
            case 18:
                return ComposerKt.of(Boolean.FALSE);
            case 19:
                return ComposerKt.of(Boolean.FALSE);
            case 20:
                return ComposerKt.of(null);
            case 21:
                return ComposerKt.of(null);
            case 22:
                // -1 is autoboxed to an Integer before being wrapped.
                return ComposerKt.of(-1);
            case 23:
                // Falls back to another implementation when java.nio.file is unavailable
                boolean readAttributes = false;
                // Only ClassNotFoundException is caught; any other error raised while loading or
                // initializing the class propagates to the caller.
                try {
                    Class.forName("java.nio.file.Files");
                    readAttributes = true;
                } catch (ClassNotFoundException unused) {
                }
                return readAttributes ? new NoOpPlugin() : new PlatformSupport(14);
            case 24:
                return ComposerKt.of(Boolean.TRUE);
            case 25:
                return ComposerKt.of(Boolean.TRUE);
            case 26:
                return ComposerKt.of(Boolean.FALSE);
            case 27:
                return new io.ktor.client.plugins.auth.a_2();
            case 28:
                // A new empty map on every call, so no two callers share one.
                return new LinkedHashMap();
            default:
                return new io.ktor.client.plugins.auth.a_2();
        }
    }
}
