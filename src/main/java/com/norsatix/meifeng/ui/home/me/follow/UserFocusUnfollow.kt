/*
 * Click handler that asks FollowViewModel to remove user's follow of followUser, passing both ids.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

internal class UserFocusUnfollow(
    private val viewModel: FollowViewModel,
    private val user: User,
    private val followUser: User,
) : () -> Unit {
    override fun invoke() {
        this.viewModel.unfollow(this.user.id, this.followUser.id)
    }
}
