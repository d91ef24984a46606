/*
 * Callback base that requires onAction; attach and onClose do nothing unless a subclass overrides
 * them.
 */
package app.widget;

import com.luck.picture.lib.widget.TitleBar;

public abstract class TitleBarCallback {
    public void attach(TitleBar titleBar) {
    }

    public void onClose() {
    }

    public abstract void onAction();
}
