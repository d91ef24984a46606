/*
 * Wraps the view model's clearError call as a no-argument callback.
 */
package com.norsatix.meifeng.ui.login

internal class RegisterClearError(
    private val viewModel: RegisterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
