/*
 * Wraps the view model's auto full-screen setter as a Boolean callback.
 */
package com.norsatix.meifeng.ui.home.me.setting

class AutoFullScreenToggle(private val viewModel: SettingViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setAutoFullScreen(value)
    }
}
