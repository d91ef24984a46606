/*
 * Maps a fixed index to a value on each invoke(). Indexes 0 to 24 build a new app.dispatch.Z_2
 * from a qualified route name, that route's singleton and an empty Annotation array. Index 25
 * changes static state in AppDispatchers and returns kb.z_2.a, 26 to 28 return Q0.q_2.A(null), and
 * every other int returns Q0.q_2.A(Boolean.FALSE). PrivacyPolicyHolder (index 0) and SettingHolder
 * (index 8) pass an instance to F5.d_2.v when their static fields are set, so their serializer()
 * results come from the matching case here.
 */
package app.config;

import app.sync2.AppDispatchers;
import java.lang.annotation.Annotation;

public final class RouteFactory implements zb.a_2 {
    /**
     * Set once in the constructor and final, so a given instance always takes the same branch;
     * e.g. RouteFactory(8) always yields the Setting entry paired with SettingHolder.INSTANCE.
     */
    public final int routeIndex;

    public RouteFactory(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object invoke() {
        // Each call for cases 0 to 24 creates a new Z_2 and a new zero-length array rather than
        // reusing earlier ones.
        switch (this.routeIndex) {
            case 0:
                // The name and singleton must stay matched to the holder that passes this index:
                // PrivacyPolicyHolder passes 0 and gets its own INSTANCE back inside the Z_2.
                return new app.dispatch.Z_2("com.soltanix.PrivacyPolicy", PrivacyPolicyHolder.INSTANCE, new Annotation[0]);
            case 1:
                return new app.dispatch.Z_2("com.soltanix.PrivacySetting", ObjectRouteOne.INSTANCE, new Annotation[0]);
            case 2:
                return new app.dispatch.Z_2("com.soltanix.Profile", ProfileRoute.INSTANCE, new Annotation[0]);
            case 3:
                return new app.dispatch.Z_2("com.soltanix.ProfileEdit", ProfileEditRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new app.dispatch.Z_2("com.soltanix.Purge", PurgeRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new app.dispatch.Z_2("com.soltanix.Refund", RefundRoute.INSTANCE, new Annotation[0]);
            case 6:
                return new app.dispatch.Z_2("com.soltanix.Register", RegisterRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new app.dispatch.Z_2("com.soltanix.ReportAll", ReportAllRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new app.dispatch.Z_2("com.soltanix.Setting", SettingHolder.INSTANCE, new Annotation[0]);
            case 9:
                return new app.dispatch.Z_2("com.soltanix.Splash", ObjectRouteNine.INSTANCE, new Annotation[0]);
            case 10:
                return new app.dispatch.Z_2("com.soltanix.SwitchAccount", ObjectRouteTen.INSTANCE, new Annotation[0]);
            case 11:
                // Cases 11 to 15 use names one level deeper, under TestDestinations, but are built
                // the same way.
                return new app.dispatch.Z_2("com.soltanix.TestDestinations.AppiumTest", AppiumTestRoute.INSTANCE, new Annotation[0]);
            case 12:
                return new app.dispatch.Z_2("com.soltanix.TestDestinations.CollapsibleHeaderPagerDemo", CollapsibleHeaderPagerDemoRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new app.dispatch.Z_2("com.soltanix.TestDestinations.TestPage", TestPageRoute.INSTANCE, new Annotation[0]);
            case 14:
                return new app.dispatch.Z_2("com.soltanix.TestDestinations.TestUI", TestUIRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new app.dispatch.Z_2("com.soltanix.TestDestinations.Upsert", UpsertRoute.INSTANCE, new Annotation[0]);
            case 16:
                return new app.dispatch.Z_2("com.soltanix.TransactionRestore", TransactionRestoreRoute.INSTANCE, new Annotation[0]);
            case 17:
                return new app.dispatch.Z_2("com.soltanix.UserAgreement", UserAgreementRoute.INSTANCE, new Annotation[0]);
            case 18:
                return new app.dispatch.Z_2("com.soltanix.UserEnterAgree", UserEnterAgreeRoute.INSTANCE, new Annotation[0]);
            case 19:
                return new app.dispatch.Z_2("com.soltanix.UserProfileAvatarCheck", UserProfileAvatarCheckRoute.INSTANCE, new Annotation[0]);
            case 20:
                return new app.dispatch.Z_2("com.soltanix.UserProfileIntroCheck", UserProfileIntroCheckRoute.INSTANCE, new Annotation[0]);
            case 21:
                return new app.dispatch.Z_2("com.soltanix.UserProfileNicknameCheck", UserProfileNicknameCheckRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new app.dispatch.Z_2("com.soltanix.UsersReported", UsersReportedRoute.INSTANCE, new Annotation[0]);
            case 23:
                return new app.dispatch.Z_2("com.soltanix.Version", VersionRoute.INSTANCE, new Annotation[0]);
            case 24:
                return new app.dispatch.Z_2("com.soltanix.WatchHistory", WatchHistoryRoute.INSTANCE, new Annotation[0]);
            case 25:
                // Unlike the cases above, this one returns no route. Each run with index 25 writes
                // static fields, first turning debugEnabled off and then setting mainScope's value
                // to null.
                AppDispatchers.debugEnabled = false;
                AppDispatchers.mainScope.setValue(null);
                return kb.z_2.a;
            case 26:
                // Indexes 26, 27 and 28 all make this same call with null.
                return Q0.q_2.A(null);
            case 27:
                return Q0.q_2.A(null);
            case 28:
                return Q0.q_2.A(null);
            default:
                // Any unlisted index, such as 29 or -1, lands here and passes Boolean.FALSE
                // instead of null.
                return Q0.q_2.A(Boolean.FALSE);
        }
    }
}
