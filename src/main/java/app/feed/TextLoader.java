/*
 * Flow collector that ignores each emitted value and instead scrolls its ScrollPosition. It uses a
 * new ScrollPositionBlock built with 0 and 0 and the Z.z0_2.Default argument. Both mode branches
 * take the same steps.
 */
package app.feed;

import app.lazy.layout.ScrollPosition;
import app.lazy.layout.ScrollPositionBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class TextLoader implements FlowCollector {
    public final int mode;
    public final ScrollPosition textSource;

    public TextLoader(ScrollPosition scrollPosition, int mode) {
        this.mode = mode;
        this.textSource = scrollPosition;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int selector = this.mode;
        ScrollPosition scrollPosition = this.textSource;
        Object unit = Unit.INSTANCE;
        switch (selector) {
            case 0: {
                ScrollPositionBlock block = new ScrollPositionBlock(scrollPosition, 0, 0, null);
                Object result = scrollPosition.scroll(Z.z0_2.Default, block, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // For example, a scroll that finishes at once and returns some other value still
                // gives the caller Unit.
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            default: {
                ScrollPositionBlock block = new ScrollPositionBlock(scrollPosition, 0, 0, null);
                Object result = scrollPosition.scroll(Z.z0_2.Default, block, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
