/*
 * Composable content that forwards two captured Long values and a defaults mask to one of two
 * screens: variant 0 calls PublishComposables.ArticleHeader, and any other variant calls
 * VideoPublishScreens.PublishPanel.
 */
package app.publish;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegateInvoker
        implements Function2 {

    public final int variant;

    public final Long first;

    public final Long second;

    public final int defaults;

    /**
     * The changed argument is accepted but not stored; both branches pass Q0.q_2.M(1) as the
     * fourth argument instead, and the flags given to invoke are ignored.
     */
    public DelegateInvoker(Long first, Long second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                PublishComposables.ArticleHeader(this.first, this.second, composer, Q0.q_2.M(1), this.defaults);
                break;
            default:
                VideoPublishScreens.PublishPanel(this.first, this.second, composer, Q0.q_2.M(1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
