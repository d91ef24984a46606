package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.runtime.RecomposeScope

/**
 * A convenient constant that allow people to ignore the callback.
 */
@Suppress("unused")
internal object IgnoreRecomposeScope : (RecomposeScope) -> Unit {
    /**
     * Used where a recompose-scope callback is required but nothing should happen, so one shared
     * instance serves every caller.
     */
    override fun invoke(scope: RecomposeScope) {
        /**
         * Intentionally empty.
         */
    }
}
