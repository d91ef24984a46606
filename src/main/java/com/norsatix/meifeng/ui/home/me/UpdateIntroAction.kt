/*
 * Callable action that sends the captured intro to the view model for this user.
 */
package com.norsatix.meifeng.ui.home.me

import com.norsatix.meifeng.data.entity.User

class UpdateIntroAction(
    private val intro: String,
    private val user: User,
    private val viewModel: ProfileEditItemViewModel
) : () -> Unit{
    override fun invoke() {
        // An intro equal to the user's current one skips the update call entirely.
        if (intro != user.intro){
            viewModel.updateIntro(user.id, intro)
        }
    }
}
