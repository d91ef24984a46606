package com.norsatix.meifeng.ui.home.me.setting

/**
 * Clears the view model's error; same body as GeneralSettingClearErrorSecond.
 */
class GeneralSettingClearErrorFirst(private val viewModel: SettingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
