/*
 * Shows the login message as a snackbar in a new coroutine, so the caller returns without waiting.
 */
package com.norsatix.meifeng.ui.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchLoginMessage(globalScope: CoroutineScope, loginMessage: String) {
    globalScope.launch { showLoginMessage(loginMessage) }
}
