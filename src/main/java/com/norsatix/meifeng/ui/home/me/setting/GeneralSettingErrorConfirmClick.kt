package com.norsatix.meifeng.ui.home.me.setting

/**
 * Clears the view model's error; same body as GeneralSettingErrorDismissRequest.
 */
class GeneralSettingErrorConfirmClick(private val viewModel: SettingViewModel) : () -> Unit {
    override fun invoke() {
        // Clearing the message removes the dialog, which shows only while one is set.
        viewModel.clearError()
    }
}
