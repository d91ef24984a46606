/*
 * Navigates to the report screen for this content, building the route from the stored id, so an id
 * of 42 gives report_content/42.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.navigation.NavHostController

internal class ReportContentAction(
    private val navController: NavHostController,
    private val contentId: Long
) : () -> Unit {
    override fun invoke() {
        navController.navigate("report_content/$contentId")
    }

}
