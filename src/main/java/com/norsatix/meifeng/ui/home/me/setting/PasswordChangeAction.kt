/*
 * A password-change callback that digests the old and new passwords and asks the view model to
 * update them for the logged-in user.
 */
package com.norsatix.meifeng.ui.home.me.setting

import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.login.digestFunction

class PasswordChangeAction(
    private val viewModel: SettingViewModel,
    private val pwdOld: String,
    private val pwdNew: String
) : () -> Unit {
    override fun invoke() {
        // 直接从loginUser获取ID
        val userId = loginUser!!.id
        // Both strings are fixed at construction, so new field values need a new instance.
        viewModel.updatePassword(userId, digestFunction(pwdOld), digestFunction(pwdNew))
    }
}
