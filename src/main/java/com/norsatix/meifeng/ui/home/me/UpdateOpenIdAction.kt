/*
 * Callable action that sends the captured openID to the view model for this user.
 */
package com.norsatix.meifeng.ui.home.me

import com.norsatix.meifeng.data.entity.User

class UpdateOpenIdAction(
    private val openID: String,
    private val user: User,
    private val viewModel: ProfileEditItemViewModel
) : () -> Unit{
    override fun invoke() {
        // An openID equal to the user's current one skips the update call entirely.
        if (openID!= user.openID){
            viewModel.updateOpenID(user.id, openID)
        }
    }

}
