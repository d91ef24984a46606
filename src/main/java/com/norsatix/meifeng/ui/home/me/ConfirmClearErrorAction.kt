/*
 * Callable action that, when invoked, clears the view model's error.
 */
package com.norsatix.meifeng.ui.home.me

class ConfirmClearErrorAction(
    private val viewModel: ProfileEditItemViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.clearError()
    }
}
