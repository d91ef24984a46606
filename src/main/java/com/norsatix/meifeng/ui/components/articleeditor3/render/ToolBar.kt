/*
 * Builds a row of editing controls bound to an Editor. One control opens a single-image gallery
 * picker and inserts the chosen image into the document. Two others toggle the "Bold" and "Italic"
 * marks. ToolBar reads the editor's current marks on each composition to decide whether each
 * toggle is checked, and its click handlers call back into the same Editor. ImageButton,
 * BoldButton and ItalicButton keep no state of their own: they draw a button and forward its
 * click, so all state lives in the Editor passed in.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.bold
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.italic
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.marks
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.insertNodes
import com.norsatix.meifeng.ui.components.pictureselector.CoilEngine
import com.norsatix.meifeng.ui.login.MeOnPermissionDeniedListener
import com.norsatix.meifeng.ui.login.MeOnPermissionDescriptionListener

@Composable
fun ToolBar(value: Editor, modifier: Modifier = Modifier) {
    // The context is read here, during composition, because the gallery click handler runs outside
    // composable scope and cannot read LocalContext there.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ImageButton(
            onClick = {
                PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(CoilEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setPermissionDeniedListener(MeOnPermissionDeniedListener)
                    .setPermissionDescriptionListener(MeOnPermissionDescriptionListener)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // Selection mode is SINGLE, so the first entry of the result list is the
                        // one picked image.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (result != null) {
                                // Insert the picked image followed by an empty paragraph
                                value.insertNodes(
                                    listOf<Element>(
                                        ImageElement(result.first().availablePath).apply {
                                            // The image element gets an empty text child, the same
                                            // shape of child the following paragraph is built
                                            // with.
                                            children.add(BaseText(""))
                                        },
                                        ParagraphElement(children = listOf(BaseText("")))
                                    ),
                                    null
                                )
                            }
                        }

                        // Cancelling the picker leaves the document unchanged.
                        override fun onCancel() {
                        }
                    })
            },
        )
        run {
            // A null marks result counts as not bold. The flag is captured at composition, so a
            // click acts on the state the button was drawn with.
            val isBold = value.marks()?.bold ?: false
            BoldButton(
                isBold = isBold,
                onClick = {
                    if (isBold) {
                        // For example, if the marks report bold, the button shows as checked and a
                        // click removes the "Bold" mark instead of adding it.
                        value.removeMark("Bold")
                    } else {
                        value.addMark("Bold", "true")
                    }
                }
            )
        }
        run {
            // Italic follows the same rule as bold: a null marks result counts as off.
            val isItalic = value.marks()?.italic ?: false
            ItalicButton(
                isItalic = isItalic,
                onClick = {
                    if (isItalic) {
                        value.removeMark("Italic")
                    } else {
                        value.addMark("Italic", "true")
                    }
                }
            )
        }
    }
}

/**
 * Takes no checked state, because inserting an image is a one-shot action rather than a toggle.
 */
@Composable
fun ImageButton(onClick: () -> Unit) {
    // The button shows the prepared add icon, with its description for accessibility services.
    IconButton(onClick = { onClick() }, content = ToolBarIcons.addCircleIcon)
}

@Composable
fun BoldButton(isBold: Boolean, onClick: () -> Unit) {
    // The new checked value passed to onCheckedChange is ignored. The button changes look only
    // after the editor's marks change and ToolBar recomposes with a new isBold.
    IconToggleButton(checked = isBold, onCheckedChange = { onClick() }) {
        // When checked, the label is a bold "B" in the titleLarge style. When unchecked, it is a
        // plain "B" in the default text style, so its size differs as well as its weight.
        if (isBold) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("B")
                    }
                },
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            Text(text = "B")
        }
    }
}

@Composable
fun ItalicButton(isItalic: Boolean, onClick: () -> Unit) {
    // As with BoldButton, the checked look follows isItalic from the editor, not the value the
    // toggle reports.
    IconToggleButton(checked = isItalic, onCheckedChange = { onClick() }) {
        // When checked, the label is an italic "I" in titleLarge. Otherwise it is a plain "I" in
        // the default style.
        if (isItalic) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append("I")
                    }
                },
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            Text(text = "I")
        }
    }
}
