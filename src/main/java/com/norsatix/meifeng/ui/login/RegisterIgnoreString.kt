package com.norsatix.meifeng.ui.login

private object RegisterIgnoreString : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
