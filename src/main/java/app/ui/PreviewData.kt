/*
 * Groups a content id, an image string and a content type.
 */
package app.ui

data class PreviewData(
        val contentId: Long,
        val img: String,
        val contentType: Int
)
