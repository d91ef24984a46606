/*
 * No-argument callback that asks its FollowViewModel to refresh and returns Unit. Every mode makes
 * the same call.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int mode;
    public final FollowViewModel owner;

    public RefreshAction(FollowViewModel followViewModel, int mode) {
        this.mode = mode;
        this.owner = followViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // refresh itself decides whether a new job actually starts.
                owner.refresh();
                break;
            default:
                owner.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
