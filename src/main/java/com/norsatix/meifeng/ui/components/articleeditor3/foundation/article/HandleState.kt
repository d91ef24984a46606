package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

/**
 * Which handles the editor shows: none, the two selection handles, or the cursor handle.
 */
enum class HandleState {
    None,
    Selection,
    /**
     * Only the single handle under the cursor is shown.
     */
    Cursor
}
