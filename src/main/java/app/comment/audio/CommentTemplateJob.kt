/*
 * Replaces every literal %1$d in template with options and shows the result; any other
 * placeholders are left unchanged.
 */
package app.comment.audio

import api.CoverPreviewDefaults

internal class CommentTemplateJob(private val template: String, private val options: Int) {
    suspend operator fun invoke() {
        CoverPreviewDefaults.previewSpec.showMessage(
            template.replace("%1\$d", options.toString())
        )
    }
}
