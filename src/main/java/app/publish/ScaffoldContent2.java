/*
 * Composable body that, when the composer allows, emits one M0.x_2.d call. ChipRowLambda and
 * CounterLambda are its fixed children, and a CompressTopBarContent is built from all eleven
 * captured values. Nothing is computed here; the values reach CompressTopBarContent in the same
 * order they are stored.
 */
package app.publish;

import app.entity.Content;

public final class ScaffoldContent2 implements zb.e_2 {
    public final String title;
    public final String subtitle;
    public final Content content;
    public final boolean isEnabled;
    public final String icon;
    public final String description;
    public final StatusViewModel statusViewModel;
    public final boolean isSelected;
    public final boolean isChecked;
    public final boolean isLoading;
    public final Q0.Z0_2 visibleState;

    /**
     * visibleState is accepted as a Q0.a0_2 but kept in a Q0.Z0_2 field, so only Z0_2 members are
     * reachable through it.
     */
    public ScaffoldContent2(String title, String subtitle, Content content, boolean isEnabled, String icon, String description, StatusViewModel statusViewModel, boolean isSelected, boolean isChecked, boolean isLoading, Q0.a0_2 visibleState) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.isEnabled = isEnabled;
        this.icon = icon;
        this.description = description;
        this.statusViewModel = statusViewModel;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.isLoading = isLoading;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        int changed = (Integer) changedArg;
        // changed 2 yields shouldCompose false; 0, 1 and 3 yield true. That flag and bit 0 both go
        // to V, and only Y runs when V returns false.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        if (composerImpl.V(forceFlag, shouldCompose)) {
            M0.x_2.d(PublishComposables.ChipRowLambda, null, PublishComposables.CounterLambda, a1.i_2.d(623780275, new CompressTopBarContent(this.title, this.subtitle, this.content, this.isEnabled, this.icon, this.description, this.statusViewModel, this.isSelected, this.isChecked, this.isLoading, this.visibleState), composer), 0.0f, null, null, null, composer, 3462, 242);
        } else {
            composerImpl.Y();
        }
        return kb.z_2.a;
    }
}
