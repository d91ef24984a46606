/*
 * ScreenCoordinator is a one-argument lambda whose kind picks one of three screen setups. Kind 0
 * captures the status bar state, switches the activity to edge-to-edge and returns a
 * WindowInsetsCommand holding the captured SystemBarState. Kind 1 builds a player view around the
 * player from AppSettings. Any other kind creates a navigation controller and restores it from the
 * Bundle passed as o. Only that last branch reads the argument, and kind 0 needs context to be an
 * Activity.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import app.config.AppSettings
import app.config.SystemBarState

class ScreenCoordinator(
    val context: Context,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
        // Remembers the current status bar appearance, then switches the window to edge-to-edge.
        val activity = context as Activity
        val window = activity.window
        val decorView = activity.window.decorView
        val keyboardController = L7.b_2(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // SDK 35 and up uses C0_2 with 1, 30 to 34 uses A0_2 with 1, 26 to 29 uses B0_2 with 0,
        // and older releases use A0_2 with 0; on SDK 33, for example, A0_2 receives 1.
        val isLightStatusBars = (if (sdkInt >= 35) F2.C0_2(window, keyboardController, 1)
            else if (sdkInt >= 30) F2.A0_2(window, keyboardController, 1)
            else if (sdkInt >= 26) F2.B0_2(window, keyboardController, 0)
            else F2.A0_2(window, keyboardController, 0)).z()
        // Read before enableEdgeToEdge, so the returned command holds the values from before the
        // switch.
        val statusBarColor = activity.window.statusBarColor
        val originalSystemBarState = SystemBarState(isLightStatusBars, statusBarColor)
        AppSettings.enableEdgeToEdge(context)
        // The window and helper are looked up again after enableEdgeToEdge, and L(2) is called on
        // this new instance chosen by the same SDK rule.
        val window1 = activity.window
        val decorView1 = activity.window.decorView
        val keyboardController1 = L7.b_2(decorView1)
        val sdkInt1 = Build.VERSION.SDK_INT
        (if (sdkInt1 >= 35) F2.C0_2(window1, keyboardController1, 1)
            else if (sdkInt1 >= 30) F2.A0_2(window1, keyboardController1, 1)
            else if (sdkInt1 >= 26) F2.B0_2(window1, keyboardController1, 0)
            else F2.A0_2(window1, keyboardController1, 0)).L(2)
        return WindowInsetsCommand(1, context, originalSystemBarState)
            }
            1 -> {
        val view = q4.B_2(context)
        view.setUseController(false)
        view.setPlayer(AppSettings.getExoPlayer())
        (view.parent as? ViewGroup)?.removeView(view)
        return view
            }
            else -> {
        // Creates a navigation controller and restores its state from the saved bundle.
        val bundle = o as Bundle?
        val navController = a6.g.s(context)
        if (bundle != null) {
            // Set before any read, so parcelable values in the bundle are rebuilt with the
            // controller's class loader.
            bundle.classLoader = navController.a.classLoader
        }
        val current = navController.b
        val backStackStates = current.m
        if (bundle != null) {
            // An absent key stores null rather than keeping an earlier value.
            current.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                U0.a_2.A(bundle, "android-support-nav:controller:navigatorState") else null
            current.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                U0.a_2.z(bundle, "android-support-nav:controller:backStack", Bundle::class)
                    .toTypedArray() else null
            // Cleared before refilling, so restored states replace existing ones instead of
            // merging with them.
            backStackStates.clear()
            if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                bundle.containsKey("android-support-nav:controller:backStackIds")
            ) {
                val destIds = U0.a_2.x(bundle, "android-support-nav:controller:backStackDestIds")
                val backStackIds = U0.a_2.D(bundle, "android-support-nav:controller:backStackIds")
                var index = 0
                // Ids are paired by position, and an empty id is stored as null; destIds [5, 7]
                // with ids ["a", ""] give l[5] = "a" and l[7] = null.
                for (destId in destIds) {
                    val backStackEntryId = backStackIds[index] as String?
                    current.l[destId] =
                        backStackEntryId.takeIf { it != "" }
                    index++
                }
            }
            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                val stateBackStackIds = U0.a_2.D(bundle, "android-support-nav:controller:backStackStates")
                for (id in stateBackStackIds) {
                    // Each saved id has its own key ending in that id. Ids without such a key are
                    // skipped, and each stored bundle becomes one deque entry, in the stored
                    // order.
                    val backStackEntryState = "android-support-nav:controller:backStackStates:$id"
                    if (bundle.containsKey(backStackEntryState)) {
                        val savedState = U0.a_2.z(
                            bundle,
                            "android-support-nav:controller:backStackStates:$id",
                            Bundle::class
                        )
                        val backStack = ArrayDeque<r4.j_2>(savedState.size)
                        for (entryBundle in savedState) {
                            backStack.addLast(r4.j_2(entryBundle as Bundle))
                        }
                        backStackStates[id as String] = backStack
                    }
                }
            }
        }
        if (bundle != null) {
            val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
            val restoredDeepLinkHandled: Boolean? =
                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                    null
                } else {
                    deepLinkHandled
                }
            navController.e = restoredDeepLinkHandled ?: false
        }
        return navController
            }
        }
    }
}
