package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

/**
 * The handle being dragged: the cursor's, or the one at the start or the end of the selection.
 */
enum class Handle {
    Cursor,
    /**
     * The two selection ends are separate values, so each is dragged on its own.
     */
    SelectionStart,
    SelectionEnd
}
