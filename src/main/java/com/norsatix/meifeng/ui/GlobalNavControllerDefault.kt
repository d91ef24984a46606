package com.norsatix.meifeng.ui

import androidx.navigation.NavHostController

/**
 * Fallback for when no NavHostController has been provided; invoking it always throws.
 */
internal object GlobalNavControllerDefault : Function0<NavHostController> {
  public override fun invoke(): NavHostController {
    return error("NavHostController error")
  }
}
