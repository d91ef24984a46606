package purge

import app.entity.DeleteResult
import app.sync2.PurgePreview

/**
 * Screen state in which previewLoaded with a null preview means the lookup returned 404.
 */
data class PurgeViewState(
    val entityType: String,
    val entityIdInput: String,
    val preview: PurgePreview?,
    val previewLoaded: Boolean,
    val result: DeleteResult?,
)
