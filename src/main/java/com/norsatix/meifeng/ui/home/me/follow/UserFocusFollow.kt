/*
 * Click handler that asks FollowViewModel to make user follow followUser, passing both ids.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

internal class UserFocusFollow(
    private val viewModel: FollowViewModel,
    private val user: User,
    private val followUser: User,
) : () -> Unit {
    override fun invoke() {
        this.viewModel.follow(this.user.id, this.followUser.id)
    }
}
