/*
 * Holds one Composable lambda per screen, each taking a NavBackStackEntry as navigation
 * destination content would. Because they are vals of a singleton object, each lambda is created
 * once and the same instance is returned on every read. Only the phone-login entry reads route
 * arguments; the others ignore the entry.
 */
package com.norsatix.meifeng.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norsatix.meifeng.ui.login.HelpAndFeedback
import com.norsatix.meifeng.ui.login.OneKeyLogin
import com.norsatix.meifeng.ui.login.PrivacyPolicy

/**
 * A collection of classes used to represent lambdas.
 */
internal object `ComposableSingletons$MeifengNavGraphKt` {

  /**
   * SplashScreen is called with no arguments, so nothing from the route reaches it.
   */
  internal val lambda_1: @Composable (NavBackStackEntry) -> Unit = {
      SplashScreen()
  }

  internal val lambda_2: @Composable (NavBackStackEntry) -> Unit = {
      Login()
  }

  internal val lambda_3: @Composable (NavBackStackEntry) -> Unit = {
      Enroll()
  }

  internal val lambda_4: @Composable (NavBackStackEntry) -> Unit = {
      OuterGender()
  }

  internal val lambda_5: @Composable (NavBackStackEntry) -> Unit = {
      PrivacyPolicy()
  }

  internal val lambda_6: @Composable (NavBackStackEntry) -> Unit = {
      HelpAndFeedback()
  }

  /**
   * Reads the phone number and area code from the route arguments.
   */
  internal val lambda_7: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
      val arguments = requireNotNull(backStackEntry.arguments)
      val phoneNum = arguments.getLong("phoneNum")
      val phoneArea = arguments.getInt("phoneArea")
      OneKeyLogin(phoneNum, phoneArea)
  }

  internal val lambda_8: @Composable (NavBackStackEntry) -> Unit = {
      VideoListScreen()
  }

  internal val lambda_9: @Composable (NavBackStackEntry) -> Unit = {
      MessageListScreen()
  }

  internal val lambda_10: @Composable (NavBackStackEntry) -> Unit = {
      UseerVideoOverviewScreen()
  }

  /**
   * Like most entries here, this passes nothing from the back stack entry to ShortVideoWatching.
   */
  internal val lambda_11: @Composable (NavBackStackEntry) -> Unit = {
      ShortVideoWatching()
  }
}
