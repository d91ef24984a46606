package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.home.feed.recommend.ContentType

/**
 * Title field of the publish screens. Every edit checks the length, 1 to title_charLimit
 * characters, and reports the title and its validity together; an invalid title shows the length
 * message under the field.
 */
@Composable
fun ContentTitleSet(
    title: String,
    titleSet: (String) -> Unit,
    titleValidSet: (Boolean) -> Unit,
    contentType: ContentType
) {
    val titleCharLimit = integerResource(R.integer.title_charLimit)
    // Saved across recreation, so an error shown before rotation stays until the next edit. The
    // title itself belongs to the caller.
    val showError = rememberSaveable(init = ContentTitleSetShowError)
    val errorString = rememberSaveable(init = ContentTitleSetErrorString)
    // Resolved here because stringResource is composable and cannot run inside onValueChange; it
    // is formatted with the bounds 1 and titleCharLimit.
    val titleError = stringResource(R.string.title_length_error, 1, titleCharLimit)
    // Validity is only checked on edit, so a title passed in shows no error, even an empty one.
    TextField(
        value = title,
        onValueChange = {
            val valid = it.length in 1..titleCharLimit
            errorString.value = if (valid) "" else titleError
            showError.value = !valid
            titleValidSet(valid)
            titleSet(it)
        },
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
            Text(stringResource(if (contentType == ContentType.Video) R.string.video_title else R.string.article_title))
        },
        supportingText = { if (showError.value) Text(errorString.value) },
        isError = showError.value && errorString.value.isNotEmpty(),
        singleLine = true
    )
}
