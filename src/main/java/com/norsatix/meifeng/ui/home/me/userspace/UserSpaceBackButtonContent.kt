/*
 * Composable content that renders the shared BackButton wired to the given back callback.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.runtime.Composable

class UserSpaceBackButtonContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        com.norsatix.meifeng.ui.home.me.BackButton(onBack)
    }
}
