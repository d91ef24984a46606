/*
 * Supplies a new mutable string state set to "86"; each call returns a separate holder.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedbackCountryCodeState : (() -> MutableState<String>)
{
    override fun invoke(): MutableState<String>
    {
        return mutableStateOf("86")
    }
}
