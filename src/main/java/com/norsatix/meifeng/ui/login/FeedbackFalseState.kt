/*
 * Supplies a new mutable boolean state set to false; each call returns a separate holder.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedbackFalseState : (() -> MutableState<Boolean>)
{
    override fun invoke(): MutableState<Boolean>
    {
        return mutableStateOf(false)
    }
}
