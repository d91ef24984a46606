package com.norsatix.meifeng.ui.login

private class RegisterClearError(
    private val viewModel: RegisterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
