/*
 * Supplies a new mutable boolean state set to true; each call returns a separate holder.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedbackTrueState : (() -> MutableState<Boolean>)
{
    override fun invoke(): MutableState<Boolean>
    {
        return mutableStateOf(true)
    }
}
