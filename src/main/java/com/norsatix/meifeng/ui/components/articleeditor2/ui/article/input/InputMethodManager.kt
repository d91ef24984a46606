package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

import android.os.IBinder
import android.view.View
import android.view.inputmethod.ExtractedText

/**
 * Android hook to control the InputMethodManager.
 **/
interface InputMethodManager {
    /**
     * Explicitly request that the current input method's soft input area be
     * shown to the user, if needed. Call this if the user interacts with
     * your view in such a way that they have expressed they would like to
     * start performing input into it.
     *
     * @param view The currently focused view, which would like to receive
     * soft keyboard input.
     */
    fun showSoftInput(view: View)

    /**
     * Requests the Input Method Service to hide software input view for the requesting view.
     *
     * @param windowToken Supplies the window token to confirm the request
     * originator.
     * @see InputMethodManager.hideSoftInputFromWindow
     */
    fun hideSoftInputFromWindow(windowToken: IBinder)
    /**
     * Notify the editor view that its selection range from [selectionStart] to [selectionEnd] or
     * composing text range from [compositionStart] to [compositionEnd] has been changed.
     *
     * @param view           The currently focused view, which would like to receive
     * selection updates.
     * @param selectionStart The new beginning location of selection.
     * @param selectionEnd   The new ending location of selection.
     * @param compositionStart The new beginning location of composition.
     * @param compositionEnd   The new ending location of composition.
     */
    fun updateSelection(
        view: View,
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    )

    /**
     * Notify the editor view that the contents of its current [ExtractedText] that
     * the input method has retrieved has changed.
     *
     * @param view          The currently focused view.
     * @param token         The value from [ExtractedTextRequest.token] that was
     * originally supplied to the input method.
     * @param extractedText The now-modified extracted text.
     */
    @Suppress("DocumentExceptions")
    fun updateExtractedText(view: View, token: Int, extractedText: ExtractedText?)

    /**
     * Start / restart the current editor view's input connection.
     * @param view Currently target editor view
     */
    fun restartInput(view: View)
}
