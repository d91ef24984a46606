/*
 * Supplies the root NavHostController through a static composition local; without a provider,
 * reading it calls the default factory, which throws IllegalStateException.
 */
package com.norsatix.meifeng.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * The app's NavHostController, provided at the app's root.
 */
val globalNavController = staticCompositionLocalOf(GlobalNavControllerDefault)

internal object GlobalNavControllerDefault : Function0<NavHostController> {
  public override fun invoke(): NavHostController {
    return error("NavHostController error")
  }
}
