package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import coil.compose.AsyncImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.components.pictureselector.CoilEngine
import com.norsatix.meifeng.ui.home.feed.recommend.ContentType
import com.norsatix.meifeng.ui.login.MeOnPermissionDeniedListener
import com.norsatix.meifeng.ui.login.MeOnPermissionDescriptionListener
import java.io.File

/**
 * Picks one image from the gallery and has it cropped (CoverCropContract, 1100x800) into a new
 * cache file; once the crop succeeds, that file (as a file Uri, which publishing a video deletes
 * afterwards) becomes the cover. Articles and videos choose covers the same way.
 */
@Composable
fun CoverChooseButton(coverUri: Uri?, coverUriSet: (Uri?) -> Unit, contentType: ContentType) {
    val context = LocalContext.current
    // Holds the crop target outside the launcher, whose callback only gets the crop result. It is
    // not saved, so a crop returning after recreation sets no cover.
    val output = remember { mutableStateOf<File?>(null) }
    // The returned Uri is only a success signal, and the cover is always the prepared file. A
    // reply without an action parses to null, so no cover is set.
    val crop = rememberLauncherForActivityResult(CoverCropContract()) { result ->
        if (result != null) output.value?.let { coverUriSet(Uri.fromFile(it)) }
    }
    TextButton(onClick = {
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionDeniedListener(MeOnPermissionDeniedListener)
            .setPermissionDescriptionListener(MeOnPermissionDescriptionListener)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first picked item is used; a null or empty result, or an item
                    // without a path, ends here with no crop.
                    val source = result?.firstOrNull()?.availablePath?.toUri() ?: return
                    // The millisecond timestamp gives each crop its own file rather than reusing
                    // the previous one.
                    val file = File(context.cacheDir, "cover_${System.currentTimeMillis()}.jpg")
                    // Set before launching so the result callback finds the file.
                    output.value = file
                    // The crop app writes through a FileProvider content Uri; the authority must
                    // match the provider declared for the app.
                    crop.launch(source to FileProvider.getUriForFile(context, "com.norsatix.meifeng.fileprovider", file))
                }

                // Cancelling the picker leaves the cover unchanged.
                override fun onCancel() {
                }
            })
    }) {
        Text(stringResource(if (coverUri == null) R.string.choose_cover else R.string.change_cover))
    }
}

@Composable
fun CoverPreview(coverUri: Uri) {
    // Same 1100:800 shape as the crop output; a video thumbnail of another shape is cropped to
    // fit.
    AsyncImage(
        model = coverUri,
        contentDescription = stringResource(R.string.cover),
        modifier = Modifier.fillMaxWidth().aspectRatio(1100f / 800f),
        contentScale = ContentScale.Crop
    )
}
