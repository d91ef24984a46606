/*
 * Callable action that clears the view model's current error when invoked.
 */
package com.norsatix.meifeng.ui.home.me

class ClearErrorAction(
    private val viewModel: ProfileEditItemViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.clearError()
    }
}
