/*
 * A no-argument click callback whose variant picks one of three navigation actions. Each action
 * first passes false to the isBusy state, then navigates with the stored NavHelper, using
 * sessionId as the route argument.
 */
package app.ui5;

import app.config.AppSettings;
import app.config.PublishArticleRequest;
import app.config.PublishVideo;
import app.config.ReportContent;
import app.crop.MutableState;
import app.nav.NavHelper;
import app.ui2.HashCombiner;
import app.ui3.RouteNavigator;
import kb.Unit;
import zb.Function0;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final NavHelper navigator;
    public final long sessionId;
    public final MutableState isBusy;

    public ActionCallback(NavHelper navHelper, long j, MutableState mutableState, int i) {
        this.variant = i;
        this.navigator = navHelper;
        this.sessionId = j;
        this.isBusy = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 opens a video publish route and variant 1 an article publish route, both built
        // from a null first argument, the session id and 1. Any other value goes to the report
        // path.
        switch (this.variant) {
            case 0:
                this.isBusy.setValue(Boolean.FALSE);
                RouteNavigator.navigate$default(this.navigator, new PublishVideo(null, Long.valueOf(this.sessionId), 1), null, 6);
                break;
            case 1:
                this.isBusy.setValue(Boolean.FALSE);
                RouteNavigator.navigate$default(this.navigator, new PublishArticleRequest(null, Long.valueOf(this.sessionId), 1), null, 6);
                break;
            default:
                ContentDetailScreensKt.setExpandedFlag(this.isBusy, false);
                Long lCurrentUserId = AppSettings.currentUserId();
                NavHelper navHelper = this.navigator;
                // A report route needs the current user's id. With no user, a different navigate
                // call is made instead; with a user, the report carries that id and sessionId.
                if (lCurrentUserId == null) {
                    HashCombiner.navigate$default(null, 15, navHelper, null, 6);
                } else {
                    RouteNavigator.navigate$default(navHelper, new ReportContent(lCurrentUserId.longValue(), this.sessionId), null, 6);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
