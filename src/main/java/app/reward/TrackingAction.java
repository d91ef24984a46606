/*
 * A click handler that navigates to one of four destinations chosen by switchId and then reports
 * FALSE to a callback. This pairs each navigation with closing or resetting whatever the callback
 * controls.
 */
package app.reward;

import app.config.FeedSerializerHolder;
import app.config.PublishArticleRequest;
import app.config.PublishVideo;
import app.config.ShareSerializerHolder;

import app.nav.NavHelper;

import app.ui3.RouteNavigator;

import kb.Unit;

public final class TrackingAction implements zb.Function0 {
    public final int switchId;
    public final NavHelper navigator;
    /**
     * Always called after navigation, never before, and always with FALSE.
     */
    public final zb.Function1 callback;

    public TrackingAction(NavHelper navHelper, zb.Function1 function1, int i) {
        this.switchId = i;
        this.navigator = navHelper;
        this.callback = function1;
    }

    @Override // zb.Function0
    public final Object invoke() {
        // Mapping of switchId: 0 goes to ShareSerializerHolder, 1 to a new PublishVideo, 2 to a
        // new PublishArticleRequest, and any other value to FeedSerializerHolder.
        switch (this.switchId) {
            case 0:
                RouteNavigator.navigate(this.navigator, ShareSerializerHolder.INSTANCE, null, 6);
                Boolean valueOf3 = Boolean.FALSE;
                this.callback.invoke(valueOf3);
                break;
            case 1:
                // PublishVideo and PublishArticleRequest are built fresh on each click with null
                // arguments and the flag 3; the other two destinations are shared INSTANCE
                // objects.
                RouteNavigator.navigate(this.navigator, new PublishVideo(null, null, 3), null, 6);
                Boolean valueOf5 = Boolean.FALSE;
                this.callback.invoke(valueOf5);
                break;
            case 2:
                RouteNavigator.navigate(this.navigator, new PublishArticleRequest(null, null, 3), null, 6);
                Boolean valueOf4 = Boolean.FALSE;
                this.callback.invoke(valueOf4);
                break;
            default:
                // An unknown id is not rejected; it silently navigates to the feed destination.
                RouteNavigator.navigate(this.navigator, FeedSerializerHolder.INSTANCE, null, 6);
                Boolean valueOf = Boolean.FALSE;
                this.callback.invoke(valueOf);
                break;
        }
        return Unit.a;
    }
}
