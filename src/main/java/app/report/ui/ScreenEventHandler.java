/*
 * Turns one parameterless call into one navigation step on the held r4.z_2, with the target chosen
 * by caseIndex. Cases 0 to 20 each map to a fixed route, mostly a singleton INSTANCE passed to
 * RouteNavigator.navigate with null and 6. Case 13 instead calls M0.A_2.z, and every other index
 * builds a LoginRequest. Cases 3 and 6 lead to the same ObjectRouteThree. A call returns kb.z_2.a
 * and changes no field of this object, so the handler can be invoked repeatedly.
 */
package app.report.ui;

import app.ui3.RouteNavigator;

import app.config.SubmitSerializerHolderV3;
import app.config.ObjectRouteTwo;
import app.config.ObjectRouteThree;
import app.config.ObjectRouteFour;
import app.config.ObjectRouteFive;
import app.config.ObjectRouteSix;
import app.config.ObjectRouteSeven;
import app.config.LoginRequest;
import app.config.AppSettings;
import app.config.ReplySerializerHolderW;
import app.config.ProfileSerializerHolderA;
import app.config.ProfileSerializerHolderB;
import app.config.FeedSerializerHolderC;
import app.config.FeedSerializerHolderD0;
import app.config.LazySerializerHolder8;
import app.config.LazySerializerHolder6;
import app.config.PrivacyPolicyHolder;
import app.config.ObjectRouteOne;
import app.config.ObjectRouteTwentyNine;
import app.config.ObjectRouteTen;
import app.config.CollapsibleHeaderPagerDemoRoute;

public final class ScreenEventHandler implements zb.a_2 {
    /**
     * Fixed at construction; indices 0 to 20 each select one branch.
     */
    public final int caseIndex;
    /**
     * Received through the constructor and handed to every branch unchanged; this class never
     * replaces it.
     */
    public final r4.z_2 navigator;

    public ScreenEventHandler(r4.z_2 navHelper, int i) {
        this.caseIndex = i;
        this.navigator = navHelper;
    }

    @Override
    public final Object invoke() {
        // Any index above 20 or below 0 goes to the default login route instead of failing.
        switch (this.caseIndex) {
            case 0:
                RouteNavigator.navigate(this.navigator, SubmitSerializerHolderV3.INSTANCE, null, 6);
                return kb.z_2.a;
            case 1:
                RouteNavigator.navigate(this.navigator, ObjectRouteTwo.INSTANCE, null, 6);
                return kb.z_2.a;
            case 2:
                RouteNavigator.navigate(this.navigator, CollapsibleHeaderPagerDemoRoute.INSTANCE, null, 6);
                return kb.z_2.a;
            case 3:
                RouteNavigator.navigate(this.navigator, ObjectRouteThree.INSTANCE, null, 6);
                return kb.z_2.a;
            case 4:
                RouteNavigator.navigate(this.navigator, ObjectRouteTwentyNine.INSTANCE, null, 6);
                return kb.z_2.a;
            case 5:
                RouteNavigator.navigate(this.navigator, ObjectRouteFour.INSTANCE, null, 6);
                return kb.z_2.a;
            case 6:
                RouteNavigator.navigate(this.navigator, ObjectRouteThree.INSTANCE, null, 6);
                return kb.z_2.a;
            case 7:
                RouteNavigator.navigate(this.navigator, PrivacyPolicyHolder.INSTANCE, null, 6);
                return kb.z_2.a;
            case 8:
                RouteNavigator.navigate(this.navigator, ObjectRouteFive.INSTANCE, null, 6);
                return kb.z_2.a;
            case 9:
                RouteNavigator.navigate(this.navigator, ObjectRouteSix.INSTANCE, null, 6);
                return kb.z_2.a;
            case 10:
                RouteNavigator.navigate(this.navigator, LazySerializerHolder6.INSTANCE, null, 6);
                return kb.z_2.a;
            case 11:
                RouteNavigator.navigate(this.navigator, FeedSerializerHolderC.INSTANCE, null, 6);
                return kb.z_2.a;
            case 12:
                RouteNavigator.navigate(this.navigator, ReplySerializerHolderW.INSTANCE, null, 6);
                return kb.z_2.a;
            case 13:
                // The only branch that does not go through RouteNavigator; the navigator is passed
                // third, between fixed arguments.
                M0.A_2.z(null, 15, this.navigator, null, 6);
                return kb.z_2.a;
            case 14:
                RouteNavigator.navigate(this.navigator, ProfileSerializerHolderB.INSTANCE, null, 6);
                return kb.z_2.a;
            case 15:
                RouteNavigator.navigate(this.navigator, ObjectRouteSeven.INSTANCE, null, 6);
                return kb.z_2.a;
            case 16:
                RouteNavigator.navigate(this.navigator, ObjectRouteOne.INSTANCE, null, 6);
                return kb.z_2.a;
            case 17:
                RouteNavigator.navigate(this.navigator, LazySerializerHolder8.INSTANCE, null, 6);
                return kb.z_2.a;
            case 18:
                RouteNavigator.navigate(this.navigator, FeedSerializerHolderD0.INSTANCE, null, 6);
                return kb.z_2.a;
            case 19:
                RouteNavigator.navigate(this.navigator, ProfileSerializerHolderA.INSTANCE, null, 6);
                return kb.z_2.a;
            case 20:
                RouteNavigator.navigate(this.navigator, ObjectRouteTen.INSTANCE, null, 6);
                return kb.z_2.a;
            default:
                // A new LoginRequest is built on each call, and AppSettings.currentValue() is read
                // at call time rather than at construction, so a setting changed after the handler
                // was made is still used.
                RouteNavigator.navigate(this.navigator, new LoginRequest(12, AppSettings.currentValue()), null, 6);
                return kb.z_2.a;
        }
    }
}
