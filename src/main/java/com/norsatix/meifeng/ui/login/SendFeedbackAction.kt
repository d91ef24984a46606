/*
 * Builds a Feedback from the form's text, phone, logged-in user and image uris, then passes it
 * with the uris to the view model. A bad file name shows an error and sends nothing.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.repository.getLoginUser

internal class SendFeedbackAction(
        private val viewModel: FeedbackViewModel,
        private val feedbackText: String,
        private val imageUris: SnapshotStateList<Uri>,
        private val phoneNum: String,
        private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Null when no user is logged in; the feedback is still sent with a null userId.
        val userId = getLoginUser()?.id
        // Each image path is its index followed by the part of its file name matched by contentFormatPattern.
        val imgPath = imageUris.mapIndexed { index, uri ->
            val name = DocumentFile.fromSingleUri(context, uri)?.name
                ?: return viewModel.showError("文件名字错误")
            // These returns leave invoke itself, so one bad uri aborts the whole send; if the
            // pattern matched .jpg and .png, two files give "0.jpg,1.png".
            val suffix = contentFormatPattern.find(name)?.value
                ?: return viewModel.showError("文件格式错误")
            "$index$suffix"
        }.joinToString(",")
        // An empty field sends a null phone number.
        val phone = if (phoneNum.isEmpty()) null else phoneNum.toLong()
        viewModel.sendFeedback(Feedback(
                id = 0L,
                userId = userId,
                content = feedbackText,
                images = imgPath,
                phoneNum = phone
        ), imageUris, context)
    }
}
