/*
 * Builds a new Compose mutable state seeded with the user's intro text.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norsatix.meifeng.data.entity.User

class IntroState(
    private val user: User
) : () -> MutableState<String>{
    override fun invoke(): MutableState<String> {
        // A null intro becomes an empty string, so the state never holds null.
        return mutableStateOf(user.intro ?: "")
    }
}
