/*
 * Uses each uri as its own key, so keys are unique as long as the uris are.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri

object FeedbackUriKey : Function1<Uri, Any>
{
    override fun invoke(uri: Uri): Any
    {
        return uri
    }

}
