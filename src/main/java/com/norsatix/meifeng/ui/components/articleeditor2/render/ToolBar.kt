/*
 * Renders the editor's formatting toolbar as a row of three controls: an image picker, a bold
 * toggle and an italic toggle. The image control opens a single-selection gallery through
 * PictureSelector and, when a result arrives, inserts an image element with an empty text child
 * into the Editor. The bold and italic toggles read their state from the Editor's marks on each
 * recomposition, and their clicks call addMark or removeMark with a fixed mark name. The button
 * composables only display a checked flag and forward clicks, so the Editor remains the source of
 * the checked state.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.bold
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.italic
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.marks
import com.norsatix.meifeng.ui.components.articleeditor2.model.transforms.insertNodes
import com.norsatix.meifeng.ui.components.pictureselector.CoilEngine

/**
 * This is a composable lambda rather than a plain value because stringResource can only be read
 * during composition.
 */
internal val AddCircleIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.AddCircleOutline,
        contentDescription = stringResource(R.string.interaction_add)
    )
}


@Composable
fun ToolBar(
    value: Editor,
    modifier: Modifier = Modifier,
) {
    // The context is captured during composition because the click callback runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ImageButton(
            onClick = {
                PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(CoilEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // A null result is ignored, but a non-null result must be non-empty,
                        // because first() throws on an empty list; only the first item's
                        // availablePath is used.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let {
                                // The location argument is null, so insertNodes is left to decide
                                // where the new element goes.
                                value.insertNodes(
                                    listOf(
                                        ImageElement(it.first().availablePath).apply {
                                            // The image element gets an empty text child before
                                            // insertion, so it never enters the tree without
                                            // children.
                                            children.add(BaseText(text = ""))
                                        }
                                    ),
                                    null
                                )
                            }
                        }

                        // Cancelling the picker leaves the document unchanged.
                        override fun onCancel() {
                        }
                    })
            }
        )
        // A null marks() result counts as not bold; this value is read again on every
        // recomposition.
        val boldActive = value.marks()?.bold ?: false
        // The remember keys include boldActive so the lambda is rebuilt when the state flips;
        // without that key, a stale closure would keep adding the mark, or keep removing it, on
        // every click.
        val changeBold = remember(boldActive, value) {
            {
                // When the mark is active it is removed; otherwise it is added with the string
                // value "true".
                if (boldActive) value.removeMark("Bold")
                else value.addMark("Bold", "true")
            }
        }
        BoldButton(isBold = boldActive, onClick = changeBold)
        // Italic follows the same read, remember and toggle pattern as bold.
        val italicActive = value.marks()?.italic ?: false
        val changeItalic = remember(italicActive, value) {
            {
                if (italicActive) value.removeMark("Italic")
                else value.addMark("Italic", "true")
            }
        }
        ItalicButton(isItalic = italicActive, onClick = changeItalic)

    }
}

/**
 * An icon button with no state of its own that forwards each click to onClick.
 */
@Composable
fun ImageButton(
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() },
        content = {
            Icon(imageVector = Icons.Rounded.Image, contentDescription = "Image")
        }
    )
}

/**
 * Shows a bold "B" with a larger title style when checked and a plain "B" otherwise; the checked
 * state comes only from isBold, so the display changes only after the parent recomposes with a new
 * value.
 */
@Composable
fun BoldButton(
    isBold: Boolean,
    onClick: () -> Unit,
) {
    // The new checked value passed to onCheckedChange is discarded, because the caller's onClick
    // decides the direction itself.
    IconToggleButton(
        checked = isBold,
        onCheckedChange = {
            onClick()
        },
        content = {
            if (isBold) Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("B")
                    }
                },
                style = MaterialTheme.typography.titleLarge
            )
            else Text("B")
        }
    )
}

/**
 * The italic counterpart of BoldButton, with the same rule that the displayed state comes only
 * from isItalic.
 */
@Composable
fun ItalicButton(
    isItalic: Boolean,
    onClick: () -> Unit,
) {
    IconToggleButton(
        checked = isItalic,
        onCheckedChange = {
            onClick()
        },
        content = {
            if (isItalic) Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append("I")
                    }
                },
                style = MaterialTheme.typography.titleLarge
            )
            else Text("I")
        }
    )
}
