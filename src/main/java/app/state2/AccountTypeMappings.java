/*
 * Each store runs in its own try that swallows NoSuchFieldError, so a store that fails leaves its
 * slot at the array default 0. As written, ordinal 0 gets 1 and ordinal 1 gets 2.
 */
package app.state2;

public abstract class AccountTypeMappings {
    // maps ViewMode ordinals to switch case indices
    public static final int[] $SwitchMap$app$state2$ViewMode;

    static {
        int[] mapping = new int[ViewMode.values().length];
        try {
            ViewMode mode = ViewMode.Normal;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.Normal;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state2$ViewMode = mapping;
    }
}
