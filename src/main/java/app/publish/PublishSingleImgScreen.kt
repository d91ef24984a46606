/*
 * Builds the single-image publish screen. A view model created for the image id supplies the image
 * and a resolved location, while the form fields live in saved composition state. The form edits
 * those fields through their setters, and the action bar reads their current values together with
 * the view model to publish. A dialog and a progress overlay sit beside the scaffold.
 */
package app.publish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.entity.ContentConfig
import app.resources.Res
import app.resources.publishing
import app.ui.LocalAppScope
import app.widget.PublishProgressOverlay
import app.widget.PublishScaffold
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun PublishSingleImgScreen(
    id: Long,
    text: String,
    latitude: Double?,
    longitude: Double?,
) {
    // Without a key, an existing view model of this class in the store owner is reused, so a later
    // id does not replace it.
    val viewModel = viewModel { PublishSingleImgViewModel(id) }
    val image by viewModel.image.collectAsState()
    val location by viewModel.location.collectAsState()
    val context = LocalContext.current
    val scope = LocalAppScope.current
    val (title, setTitle) = rememberSaveable { mutableStateOf("") }
    val (isOriginal, setIsOriginal) = rememberSaveable { mutableStateOf(false) }
    // Seeded from text only on first composition; saved values take over after recreation.
    val (content, setContent) = rememberSaveable { mutableStateOf(text) }
    // Runs once when entering composition, so later latitude or longitude changes are not
    // reloaded.
    LaunchedEffect(Unit) {
        viewModel.loadLocation(latitude, longitude)
    }
    val (config, setConfig) = rememberSerializable { mutableStateOf(ContentConfig.DEFAULT) }
    val (allowComment, setAllowComment) = rememberSaveable { mutableStateOf(false) }
    val (allowShare, setAllowShare) = rememberSaveable { mutableStateOf(false) }
    // Plain remember, so an open dialog is not restored after recreation.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }
    PublishScaffold(
        viewModel,
        Modifier.testTag("PublishSingleImg"),
        {
            PublishSingleImgActions(
                content,
                image,
                viewModel,
                allowComment,
                config,
                allowShare,
                title,
                isOriginal,
                location,
            )
        },
    ) {
        PublishSingleImgForm(
            title,
            setIsOriginal,
            setTitle,
            content,
            setContent,
            allowComment,
            setAllowComment,
            setAllowShare,
            viewModel,
            allowShare,
            config,
            setConfig,
            setShowDialog,
            context,
            image,
        )
    }
    if (showDialog) {
        PublishDialog(
            { setShowDialog(false) },
            { value ->
                viewModel.onDialogConfirm(value)
                // Closes only after the view model has received the confirmed value.
                setShowDialog(false)
            },
        )
    }
    PublishProgressOverlay(viewModel, stringResource(Res.string.publishing))
}
