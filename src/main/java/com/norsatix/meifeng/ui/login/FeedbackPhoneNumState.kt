/*
 * Supplies a new mutable string state that starts empty; each call returns a separate holder.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedbackPhoneNumState : (() -> MutableState<String>)
{
    override fun invoke(): MutableState<String>
    {
        return mutableStateOf("")
    }
}
