/*
 * Opens the article editor route without a draftId argument, unlike a draft tap.
 */
package com.norsatix.meifeng.ui.publish

import androidx.navigation.NavHostController

internal class NavigateToArticle(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("publish/article")
    }
}
