/*
 * Describes one stored media file; the two-argument constructor sets only the name and
 * thumbStoredName, leaving width, height and duration null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class MediaFile(
    val storedName: String,
    val width: Int? = null,
    val height: Int?= null,
    val duration: Int?= null,

    //video视频缩略图路径
    val thumbStoredName: String?= null
){
    // thumbnail
    constructor(storedName: String, thumbStoredName: String? = null):this(storedName, null, null, null, thumbStoredName)
}
