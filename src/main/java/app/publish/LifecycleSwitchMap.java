/*
 * Builds, once at class load, a table mapping Lifecycle.Event ordinals to small case numbers:
 * ON_PAUSE maps to 1, ON_RESUME to 2, and every other event to 0.
 */
package app.publish;

import androidx.lifecycle.Lifecycle;
import app.entries.EntryList;
import app.kind.ItemKind;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Each assignment sits in its own try, so a missing enum constant leaves that slot at 0
        // instead of failing class initialisation.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            eventMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        // The second map is built but not stored.
        int[] kindMap = new int[ItemKind.values().length];
        try {
            kindMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EntryList entries = ItemKind.entries;
            kindMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EntryList entries = ItemKind.entries;
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            EntryList entries = ItemKind.entries;
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
