/*
 * Wraps the subset of Android's InputMethodManager calls the editor uses: restarting input,
 * showing and hiding the soft keyboard, and reporting selection, composition bounds and extracted
 * text to the IME. Each method has the same name and arguments as its platform counterpart.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

import android.os.IBinder
import android.view.View
import android.view.inputmethod.ExtractedText

/**
 * Every parameter uses the Android framework types View, IBinder and ExtractedText, so an
 * implementation can pass them straight to the platform manager.
 */
interface InputMethodManager {
    /**
     * See [android.view.inputmethod.InputMethodManager.restartInput].
     */
    fun restartInput(view: View)
    
    /**
     * See [android.view.inputmethod.InputMethodManager.showSoftInput].
     */
    fun showSoftInput(view: View)
    
    /**
     * See [android.view.inputmethod.InputMethodManager.hideSoftInputFromWindow].
     */
    fun hideSoftInputFromWindow(windowToken: IBinder)
    
    /**
     * See [android.view.inputmethod.InputMethodManager.updateSelection].
     */
    fun updateSelection(
        view: View,
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    )
    
    /**
     * See [android.view.inputmethod.InputMethodManager.updateExtractedText].
     */
    fun updateExtractedText(
        view: View,
        token: Int,
        extractedText: ExtractedText
    )
}
