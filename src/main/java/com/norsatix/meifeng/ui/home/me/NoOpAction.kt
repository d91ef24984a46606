package com.norsatix.meifeng.ui.home.me

/**
 * Stands in wherever a callback is required but nothing should happen.
 */
private object NoOpAction : () -> Unit{
    override fun invoke() {
        // Intentionally does nothing.
    }
}
