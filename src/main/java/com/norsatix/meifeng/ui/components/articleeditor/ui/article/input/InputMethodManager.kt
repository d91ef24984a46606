/*
 * Declares an interface over soft-keyboard operations on a View: restarting input, showing and
 * hiding the keyboard, and pushing selection, composition range and extracted-text updates.
 */
package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

import android.os.IBinder
import android.view.View
import android.view.inputmethod.ExtractedText

/**
 * Alternate interface for IMM.
 */
interface InputMethodManager {
    fun restartInput(view: View)

    fun showSoftInput(view: View)

    fun hideSoftInputFromWindow(windowToken: IBinder?)

    fun updateSelection(
        view: View,
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    )

    fun updateExtractedText(
        view: View,
        token: Int,
        extractedText: ExtractedText
    )
}
