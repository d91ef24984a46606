/*
 * Click callback, the unfollow counterpart of FollowClick, that calls requireLogin when fanId is
 * null and otherwise passes fanId and userId to viewModel.unfollow.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import android.content.Context

import androidx.navigation.NavHostController

import com.norsatix.meifeng.ui.login.requireLogin

class UnfollowClick(
    private val fanId: Long?,
    private val navController: NavHostController,
    private val context: Context,
    private val viewModel: UserSpaceViewModel,
    private val userId: Long
) : () -> Unit {
    override fun invoke() {
        // fanId is fixed at construction, so every click of the same instance takes the same
        // branch.
        if (fanId == null) {
            requireLogin(navController, context)
        } else {
            viewModel.unfollow(fanId, userId)
        }
    }
}
