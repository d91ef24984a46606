/*
 * Holds seven composable lambdas, each drawing one fixed text label, as fields of one object so
 * every reader gets the instance currently stored.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsVideoScreenKt {
  /**
   * The RowScope receiver limits these lambdas to row-scoped content slots; labels descend from
   * "2.0" in lambda_1 to "0.5" in lambda_7.
   */
  internal var lambda_1: @Composable RowScope.() -> Unit = { Text("2.0") }

  internal var lambda_2: @Composable RowScope.() -> Unit = { Text("1.75") }

  internal var lambda_3: @Composable RowScope.() -> Unit = { Text("1.5") }

  internal var lambda_4: @Composable RowScope.() -> Unit = { Text("1.25") }

  internal var lambda_5: @Composable RowScope.() -> Unit = { Text("1.0") }

  internal var lambda_6: @Composable RowScope.() -> Unit = { Text("0.75") }

  internal var lambda_7: @Composable RowScope.() -> Unit = { Text("0.5") }
}
