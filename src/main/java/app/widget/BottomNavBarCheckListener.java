/*
 * Copies a check box's state into its BottomNavBar. It stores the flag in d.B and sets c to the
 * same checked state. It then calls onCheck on the callback g and, when the box is checked while
 * d.k0 is empty, onEmpty as well.
 */
package app.widget;

import android.widget.CompoundButton;

import com.luck.picture.lib.widget.BottomNavBar;

public final class BottomNavBarCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomNavBar navBar;

    public BottomNavBarCheckListener(BottomNavBar navBar) {
        this.navBar = navBar;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BottomNavBar bottomNavBar = this.navBar;
        bottomNavBar.d.B = z;
        bottomNavBar.c.setChecked(z);
        NavBarCallback navBarCallback = bottomNavBar.g;
        // When g is null, only the d.B and c updates happen and no callback runs.
        if (navBarCallback != null) {
            navBarCallback.onCheck();
            // Reported separately when checked while nothing is selected
            if (!z || bottomNavBar.d.k0.size() != 0) {
                return;
            }
            bottomNavBar.g.onEmpty();
        }
    }
}
