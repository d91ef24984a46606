/*
 * Compose sections for an editor form: a description field, a cover picker with preview, a
 * length-checked title field and an id header. Values come in as parameters and edits go out
 * through the callbacks, so the caller owns the form data. The only state kept here is the title's
 * error flag and error message.
 */
package app.publish

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import app.state.ValidationLimits
import app.ui3.ValidatedTextField
import app.ui5.RemoveBadge
import app.ui6.ListHead

/**
 * Multiline field that shows 3 to 10 lines. Each edit is forwarded to onDescSet as is, with no
 * length check.
 */
@Composable
fun descriptionSection(
    desc: String,
    onDescSet: (String) -> Unit,
    descValidSet: (Boolean) -> Unit
) {
    OutlinedTextField(
        value = desc,
        onValueChange = { onDescSet(it) },
        modifier = Modifier.width(TextFieldDefaults.MinWidth).testTag("ActivityDescSet"),
        label = { Text("活动简介") },
        placeholder = { Text("请输入活动简介") },
        maxLines = 10,
        minLines = 3
    )
}

/**
 * Shows a preview when s is non-null and an empty-state button otherwise. Both paths call
 * pickCoverImage with the context, the current cover (or null), coverSet and errSet.
 */
@Composable
fun coverImageSection(
    s: String?,
    coverSet: (String?) -> Unit,
    errSet: (String) -> Unit
) {
    val context = LocalContext.current
    // The frame is at least 160dp square and at most 400dp high. The replace button is aligned
    // inside this same frame, so it sits over the bottom edge of the preview.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 160.dp, minHeight = 160.dp, maxHeight = 400.dp)
            .border(1.dp, Color.Gray, RectangleShape)
    ) {
        if (s != null) {
            Box(modifier = Modifier) {
                // The request is rebuilt from s on every recomposition. With Crop, the image fills
                // the frame and any overflow is trimmed.
                val req = ImageRequest.Builder(context).data(s).build()
                AsyncImage(
                    model = req,
                    contentDescription = null,
                    modifier = Modifier.testTag("ActivityCoverPreview"),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // Removes the current cover
                RemoveBadge(
                    Modifier
                        .align(Alignment.TopEnd)
                        .background(Color.White, RectangleShape)
                        .clickable(onClick = { coverSet(null) })
                )
            }
            // Passes the current cover s to the picker, unlike the empty-state button, which
            // passes null.
            TextButton(
                onClick = { pickCoverImage(context, s, coverSet, errSet) },
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                Text("更换封面")
            }
        } else {
            // 空态
            Button(
                onClick = { pickCoverImage(context, null, coverSet, errSet) },
                modifier = Modifier.align(Alignment.Center).testTag("ActivityCover")
            ) {
                Text("选择封面")
            }
        }
    }
}

/**
 * A title is valid when its length lies in titleMin..titleMax, both ends inclusive. A title of
 * titleMin - 1 characters sets the range message, turns the error on and reports false to
 * titleValidSet.
 */
@Composable
fun titleSection(
    title: String,
    titleSet: (String) -> Unit,
    titleValidSet: (Boolean) -> Unit
) {
    val titleMax = ValidationLimits.titleMax
    val titleMin = ValidationLimits.titleMin

    // Both values are kept across configuration changes by rememberSaveable. The Boolean from
    // onFocusChange is written straight into showError, so focus events can also turn the error
    // display on or off.
    val (showError, setShowError) = rememberSaveable { mutableStateOf(false) }
    val (errorText, setErrorText) = rememberSaveable { mutableStateOf("") }

    // Validity and error state are updated before titleSet receives the new value. As a result,
    // the parent learns of validity no later than it learns of the text.
    ValidatedTextField(
        errorText = errorText,
        onFocusChange = setShowError,
        value = title,
        onValueChange = { value: String ->
            val valid = value.length in titleMin..titleMax
            setErrorText(if (valid) "" else "标题长度应为 $titleMin-$titleMax 字")
            setShowError(!valid)
            titleValidSet(valid)
            titleSet(value)
        },
        modifier = Modifier
            .width(TextFieldDefaults.MinWidth)
            .testTag("ActivityTitleSet"),
        label = { Text("活动标题") },
        supportingText = {
            if (showError) {
                // The supporting text appears whenever showError is true. isError also needs a
                // non-empty message, so a focus event before any edit does not mark the field as
                // an error.
                Text(errorText)
            }
        },
        isError = showError && errorText.isNotEmpty()
    )
}

/**
 * A null id, which is the default, renders as an empty string.
 */
@Composable
fun idSection(id: Long? = null) {
    ListHead {
        Text(text = id?.toString().orEmpty())
    }
}
