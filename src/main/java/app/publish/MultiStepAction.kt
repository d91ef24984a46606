/*
 * Packs three unrelated click handlers into one no-argument function object: each public
 * constructor fixes a mode and stores a flag plus six untyped slots, and invoke casts them back by
 * mode. Mode 0 builds an updated Content and saves it on the view model's scope; mode 1 closes a
 * sheet and then reports visibility or dismissal; other modes write new values into a manager
 * object, cancelling a held job when the flag is false. Slot order differs per mode, so a
 * constructor and its branch in invoke must change together.
 */
package app.publish

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.entity.Content
import app.sheet.SheetControls
import app.storage.MediaUrls
import app.util.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Private so every instance comes from one of the three constructors below, whose mode value
 * matches the slot types that invoke casts to.
 */
internal class MultiStepAction private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) : () -> Unit {
    /**
     * Mode 0: the flag is the favourite state, and title and content land in the third and fifth
     * slots rather than in argument order.
     */
    constructor(
        coverPath: String?,
        oldCover: String?,
        content: Content,
        isFavorite: Boolean,
        title: String,
        videoUrl: String,
        viewModel: StatusViewModel,
    ) : this(
        mode =
        0,
        flag =
        isFavorite,
        first =
        coverPath,
        second =
        oldCover,
        third =
        title,
        fourth =
        videoUrl,
        fifth =
        content,
        sixth =
        viewModel,
    )

    /**
     * Mode 1: the flag later picks between onVisibleChange(false) and onDismiss.
     */
    constructor(
        isVisible: Boolean,
        onVisibleChange: (Boolean) -> Unit,
        onDismiss: () -> Unit,
        scope: CoroutineScope,
        sheetState: MutableState<Boolean>,
        firstCallback: (Boolean) -> Unit,
        secondCallback: (Boolean) -> Unit,
    ) : this(
        mode =
        1,
        flag =
        isVisible,
        first =
        onVisibleChange,
        second =
        onDismiss,
        third =
        scope,
        fourth =
        sheetState,
        fifth =
        firstCallback,
        sixth =
        secondCallback,
    )

    /**
     * Mode 2: the flag is the enabled value, later copied into the manager.
     */
    constructor(
        holder: A0.j1,
        newValue: z0.c_2,
        manager: B0.S_2,
        service: y1.a_2,
        fieldValue: K1.i0_2,
        @Suppress("UNUSED_PARAMETER") extra: q0.l_2,
        settings: h2.c_2,
        enabled: Boolean,
    ) : this(
        mode =
        2,
        flag =
        enabled,
        first =
        holder,
        second =
        newValue,
        third =
        manager,
        fourth =
        service,
        fifth =
        fieldValue,
        sixth =
        settings,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val coverPath = first as String?
                val oldCover = second as String?
                val content = fifth as Content
                val title = third as String
                val videoUrl = fourth as String
                val viewModel = sixth as StatusViewModel
                val remoteCover: String?
                val previousCover: String?
                if (coverPath != oldCover) {
                    if (coverPath != null) {
                        val localPath = PathUtils.toLocalPath(coverPath)
                        // An empty local path ends the click with nothing saved and onSaved not
                        // called.
                        if (localPath.isEmpty()) return
                        remoteCover = MediaUrls.toRemote(localPath)
                    } else {
                        remoteCover = null
                    }
                    previousCover = oldCover
                } else {
                    remoteCover = null
                    previousCover = null
                }
                val status = if (flag) 0x01010000 else 0x01000000
                // cover is null when coverPath is null; otherwise it is the new remote URL, or
                // oldCover when the cover is unchanged and remoteCover is null.
                val updated = content.copy(
                    status = status,
                    title = title,
                    videoUrl = videoUrl.ifEmpty { "" },
                    cover = if (coverPath == null) null else remoteCover ?: oldCover,
                )
                // Only a new non-null cover that differs from the old one is handed to save as the
                // changed file.
                val changedCover = if (coverPath != oldCover && coverPath != null) coverPath else null
                // invokeOnCompletion runs onSaved however the job ends, whether save returns,
                // throws or is cancelled.
                viewModel.viewModelScope.launch { viewModel.save(updated, changedCover, previousCover) }
                    .invokeOnCompletion { viewModel.onSaved() }
            }
            1 -> {
                val onVisibleChange = first as (Boolean) -> Unit
                val onDismiss = second as () -> Unit
                // The sheet is closed before the visibility callback runs.
                SheetControls.close(
                    third as CoroutineScope,
                    fourth as MutableState<Boolean>,
                    fifth as (Boolean) -> Unit,
                    sixth as (Boolean) -> Unit,
                )
                if (flag) {
                    onVisibleChange(false)
                } else {
                    onDismiss()
                }
            }
            else -> {
                val holder = first as A0.j1
                val newValue = second as z0.c_2
                val manager = third as B0.S_2
                val service = fourth as y1.a_2
                val fieldValue = fifth as K1.i0_2
                val settings = sixth as h2.c_2
                holder.b = newValue
                // When the flag is false, any job held by the manager's e.a node is cancelled and
                // its reference cleared before the fields are replaced.
                if (!flag) {
                    val node = manager.e.a
                    if (node != null) {
                        val job = node.x
                        if (job != null) {
                            job.cancel(null)
                            node.x = null
                        }
                    }
                }
                manager.j = service
                manager.h = fieldValue
                manager.c = settings
                manager.i = flag
            }
        }
    }
}
