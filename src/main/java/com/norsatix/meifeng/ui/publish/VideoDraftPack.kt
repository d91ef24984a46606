/*
 * Bundles a video post's form values: the title, optional media Uris, contributors, and the
 * originality and title-valid flags.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import com.norsatix.meifeng.data.entity.Contributor

data class VideoDraftPack(
    val title:String,
    val videoUri: Uri?,
    val thumbnail: Uri?,
    val coverUri: Uri?,
    val authors:List<Contributor>,
    val isOriginal:Boolean,
    val titleValid:Boolean
)
