/*
 * Composable content that, when V returns true, lays out a slot through M0.x_2.d with two fixed
 * PublishComposables lambdas and a TopAppBarContent2 built from all nine captured values;
 * otherwise it calls Y. The values are passed in constructor order, so the field order must match
 * the TopAppBarContent2 constructor used here.
 */
package app.publish;

import androidx.compose.runtime.Composer;
import app.entity.ContentConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent
        implements Function2 {

    public final String title;

    public final Q0.Z0_2 state;

    public final MediaUploadViewModel viewModel;

    public final boolean enabled;

    public final ContentConfig config;

    public final boolean editable;

    public final String text;

    public final boolean visible;

    public final Q0.Z0_2 otherState;

    /**
     * Both state parameters are declared as Q0.a0_2 but stored in Q0.Z0_2 fields.
     */
    public SurfaceContent(String title, Q0.a0_2 state, MediaUploadViewModel viewModel, boolean enabled, ContentConfig config, boolean editable, String text, boolean visible, Q0.a0_2 otherState) {
        this.title = title;
        this.state = state;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.config = config;
        this.editable = editable;
        this.text = text;
        this.visible = visible;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // changed is false only when the low two bits of flags equal 2, for example flags 2 or 6.
        boolean changed = (flags & 3) != 2;
        int skipBit = flags & 1;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        if (composerImpl.V(skipBit, changed)) {
            M0.x_2.d(PublishComposables.ListItemLambda, null, PublishComposables.ChipLambda, a1.i_2.d(-70804776, new TopAppBarContent2(this.title, this.state, this.viewModel, this.enabled, this.config, this.editable, this.text, this.visible, this.otherState), composer), 0.0f, null, null, null, composer, 3462, 242);
        } else {
            composerImpl.Y();
        }
        return Unit.INSTANCE;
    }
}
