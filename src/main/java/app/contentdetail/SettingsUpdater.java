/*
 * Opens a report route for the target id when a user is signed in, and otherwise sends the user to
 * login. Both branches read the current user id fresh on each invoke, so logging in between two
 * calls changes the outcome. Only the route type and the callback argument differ between the
 * branches.
 */
package app.contentdetail;

import app.config.AppSettings;
import app.config.ReportContent;
import app.config.ReportUser;
import app.nav.NavHelper;
import app.ui2.OrderService;
import app.ui3.RouteNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Variant 0 navigates to ReportUser, any other variant to ReportContent;
// without a current user id it calls OrderService instead.
public final class SettingsUpdater implements Function0 {
    public final int variant;
    public final NavHelper settings;
    /**
     * targetId is the second argument of the report route, paired with the signed-in user's id.
     */
    public final long targetId;
    public final Function1 onDone;

    public SettingsUpdater(NavHelper settings, long targetId, Function1 onDone, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.targetId = targetId;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Long CURRENT_USER_ID = AppSettings.getCurrentUserId();
                NavHelper settings = this.settings;
                if (CURRENT_USER_ID == null) {
                    // On the login path the callback is skipped entirely.
                    OrderService.navigateToLogin(null, 15, settings, null, 6);
                } else {
                    RouteNavigator.navigate(settings, new ReportUser(CURRENT_USER_ID.longValue(), this.targetId), null, 6);
                    // onDone runs only after navigate returns.
                    this.onDone.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Long CURRENT_USER_ID = AppSettings.getCurrentUserId();
                NavHelper settings = this.settings;
                if (CURRENT_USER_ID == null) {
                    OrderService.navigateToLogin(null, 15, settings, null, 6);
                } else {
                    RouteNavigator.navigate(settings, new ReportContent(CURRENT_USER_ID.longValue(), this.targetId), null, 6);
                    // Unlike variant 0, this branch passes null to the callback, not false, so
                    // callers must accept both.
                    this.onDone.invoke(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
