/*
 * Turns a click into a navigation call whose destination is fixed by kind at construction; the
 * click event itself is never read.
 */
package app.ui3

import app.config.HomeRoute
import app.config.PrivacyPolicyHolder
import app.input.ClickEvent
import app.nav.NavHelper

/**
 * kind 가 0 또는 2 이면 HomeRoute, 그 외에는 PrivacyPolicyHolder 로 이동한다.
 */
class ScreenClickHandler(val navigator: NavHelper, val kind: Int) {
    fun handleClick(event: ClickEvent) {
        // Every branch passes null and 6 to RouteNavigator.navigate, so only the destination
        // differs. For example, kind 5 falls to the else branch and behaves like kind 1.
        when (kind) {
            0 -> RouteNavigator.navigate(navigator, HomeRoute, null, 6)
            1 -> RouteNavigator.navigate(navigator, PrivacyPolicyHolder, null, 6)
            2 -> RouteNavigator.navigate(navigator, HomeRoute, null, 6)
            else -> RouteNavigator.navigate(navigator, PrivacyPolicyHolder, null, 6)
        }
    }
}
