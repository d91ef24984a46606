/*
 * A no-argument follow callback that first runs the login check and then asks the follow view
 * model to follow userId. It does so on behalf of the logged-in user.
 */
package com.norsatix.meifeng.ui.contentdetail

import android.content.Context
import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.home.me.follow.FollowViewModel
import com.norsatix.meifeng.ui.login.requireLogin

class ContentDetailFollowAction(
    private val navController: NavHostController,
    private val context: Context,
    private val loginUserId: Long?,
    private val viewModel: FollowViewModel,
    private val userId : Long
) : () -> Unit {

    override fun invoke() {
        requireLogin(navController, context)
        // loginUserId is fixed when the action is built, so when it is null nothing is sent, even
        // if a login happens during the call.
        loginUserId?.let { viewModel.follow(it, userId) }
    }

}
