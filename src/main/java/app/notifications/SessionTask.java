/*
 * Deferred navigation action: when invoked, it casts item to Group and navigates through the
 * stored NavHelper to a GroupChat route built from that group's id and the extra value.
 */
package app.notifications;

import app.config.GroupChat;
import app.entity.Group;
import app.nav.NavHelper;
import app.ui3.RouteNavigator;
import base.Unit;
import functions.Function0;

public final class SessionTask implements Function0 {
    public final NavHelper event;
    public final Object item;
    public final long extra;

    public SessionTask(NavHelper navHelper, Object obj, long extra) {
        this.event = navHelper;
        this.item = obj;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // item must be a Group; anything else fails here with ClassCastException, at invoke time
        // rather than at construction.
        GroupChat groupChat = new GroupChat(((Group) this.item).id, this.extra);
        RouteNavigator.navigate$default(this.event, groupChat, null, 6);
        return Unit.INSTANCE;
    }
}
