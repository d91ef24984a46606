package app.publish;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle event ordinals to switch labels; only ON_PAUSE gets label 1, all others stay 0.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // The catch keeps class init alive if that enum constant is absent at runtime.
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
