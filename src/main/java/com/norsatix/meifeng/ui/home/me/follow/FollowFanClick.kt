/*
 * A click callback that passes the user's id, then the fan's id, to the view model's follow.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

private class FollowFanClick(
    private val viewModel: FollowViewModel,
    private val user: User,
    private val fan: User
) : () -> Unit {
    override fun invoke() = viewModel.follow(user.id, fan.id)
}
