package com.norsatix.meifeng.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Throws unless replaced, so any use without a provided scope fails loudly.
 */
val globalCoroutineScope: () -> CoroutineScope = {
    error("CoroutineScope error")
}
