/*
 * Stores a kind, a target, an argument and a long so that a later invoke with no arguments runs
 * one fixed action and returns kb.z_2.a. Invoke casts target and arg to the types the chosen
 * branch needs, so each constructor must pair them with a fitting kind.
 */
package app.notifications;

import app.action.ImageStateViewModel;
import app.action.ResetSentStateJob;
import app.cache.relation.CommentWithUser;
import app.cache.relation.ContentWithAuthors;
import app.common.AppInfo;
import app.config.ContentDetail;
import app.entity.HistoryLog;
import app.entity.UserAccountEntity;
import app.entity2.CommentTarget;
import app.entity2.ScalarColumnA;
import app.nav.NavHelper;
import app.ui3.RouteNavigator;

public final class TaskRunner implements zb.a_2 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final long timestamp;

    public TaskRunner(Mb.B_2 coroutineScope, ImageStateViewModel imageStateViewModel, long j) {
        this.kind = 1;
        this.target = coroutineScope;
        this.arg = imageStateViewModel;
        this.timestamp = j;
    }

    @Override
    public final Object invoke() {
        kb.z_2 unit = kb.z_2.a;
        switch (this.kind) {
            // Target must be a NavHelper and arg a CommentWithUser; the detail is built from the
            // timestamp and the comment's id.
            case 0:
                RouteNavigator.navigate$default((NavHelper) this.target, new ContentDetail(this.timestamp, null, ((CommentWithUser) this.arg).comment.id, false, 22), null, 6);
                return unit;
            case 1:
                Mb.E_2.A((Mb.B_2) this.target, null, null, new ResetSentStateJob((ImageStateViewModel) this.arg, this.timestamp, null), 3);
                return unit;
            case 2:
                ((zb.f_2) this.target).invoke((Long) this.arg, Long.valueOf(this.timestamp), new io.ktor.client.plugins.auth.e_2(2));
                return unit;
            case 3:
                ((zb.e_2) this.target).invoke(Long.valueOf(this.timestamp), ((ContentWithAuthors) this.arg).content.name);
                return unit;
            // Any kind above 3 builds a HistoryLog from the timestamp, the account's id and state,
            // and AppInfo.value, then passes the result of com.bumptech.glide.c_2.I on it to the
            // target callback.
            default:
                ((zb.c_2) this.target).invoke(com.bumptech.glide.c_2.I(new HistoryLog<>(this.timestamp, CommentTarget.INSTANCE, ((UserAccountEntity) this.arg).id, ScalarColumnA.INSTANCE, null, null, String.valueOf(((UserAccountEntity) this.arg).state), String.valueOf(AppInfo.value), null, 3681)));
                return unit;
        }
    }

    /**
     * Kind comes from the caller, so kinds 0, 3 and above need matching target and arg types or
     * invoke throws ClassCastException.
     */
    public TaskRunner(Object obj, long j, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.timestamp = j;
        this.arg = obj2;
    }

    public TaskRunner(zb.f_2 callback, Long l, long j, boolean z) {
        this.kind = 2;
        this.target = callback;
        this.arg = l;
        this.timestamp = j;
    }
}
