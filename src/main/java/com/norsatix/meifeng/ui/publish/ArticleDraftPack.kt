/*
 * Immutable snapshot of a draft article's title, optional cover image, contributors, originality
 * flag and whether the title passed validation.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri

import com.norsatix.meifeng.data.entity.Contributor

data class ArticleDraftPack(val title: String,
                            val coverUri: Uri?,
                            val authors: List<Contributor>,
                            val isOriginal: Boolean,
                            val titleValid: Boolean)
