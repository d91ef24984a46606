/*
 * Renders the action buttons of a top app bar row for one of two screens, chosen by the public
 * constructor used. The constructor taking a SubmitViewModel sets pageMode 1, and the one taking a
 * PublishArticleViewModel sets pageMode 0. The private constructor stores every argument in
 * loosely typed fields. invoke then casts state, navController and isBusy back to the types that
 * the matching constructor accepted. Each branch builds a click lambda only when an or-ed check
 * over its inputs is true or S returns Q0.j_2.a. Mode 0 draws two buttons that share one enabled
 * flag, and mode 1 draws a single button.
 */
package app.publish

import androidx.compose.foundation.layout.RowScope
import app.entity.ContentConfig
import app.request.PublishRequest
import app.tags.TagSelection
import app.ui.actions.BookmarkButtonWithCount
import app.publish.MediaUploadViewModel

/**
 * Actions slot of a CenterAlignedTopAppBar.
 *
 * pageMode 0: the buttons are enabled when isAnimationMode is set and the state's list
 *             differs from the remembered one.
 * pageMode 1: the button is enabled when canSave is set, a title exists and isBusy is false.
 */
class TopAppBarContent2 private constructor(
    private val pageMode: Int,
    private val title: String?,
    private val state: Any?,
    private val navController: MediaUploadViewModel,
    private val isAnimationMode: Boolean,
    private val editorConfig: ContentConfig,
    private val showLoading: Boolean,
    private val subtitle: String,
    private val canSave: Boolean,
    private val isBusy: Any?,
) : Function3<RowScope, Q0.k, Int, Unit> {

    /**
     * Pins pageMode to 1, so invoke takes the else branch and casts state and isBusy to Q0.Z0_2.
     */
    constructor(
        title: String?,
        state: Q0.Z0_2,
        navController: SubmitViewModel,
        isAnimationMode: Boolean,
        editorConfig: ContentConfig,
        showLoading: Boolean,
        subtitle: String,
        canSave: Boolean,
        isBusy: Q0.Z0_2,
    ) : this(1, title, state, navController, isAnimationMode, editorConfig, showLoading, subtitle, canSave, isBusy)

    /**
     * Pins pageMode to 0. Its parameter order differs from the other public constructor's, with
     * isAnimationMode first and canSave placed before subtitle.
     */
    constructor(
        isAnimationMode: Boolean,
        state: TagSelection,
        title: String?,
        navController: PublishArticleViewModel,
        showLoading: Boolean,
        editorConfig: ContentConfig,
        canSave: Boolean,
        subtitle: String,
        isBusy: PublishRequest,
    ) : this(0, title, state, navController, isAnimationMode, editorConfig, showLoading, subtitle, canSave, isBusy)

    /**
     * The casts in each branch only hold because pageMode is set by the constructor that took
     * those exact types.
     */
    override fun invoke(scope: RowScope, composer: Q0.k, changed: Int) {
        when (pageMode) {
            0 -> {
                val tags = state as TagSelection
                val vm = navController as PublishArticleViewModel
                val req = isBusy as PublishRequest
                val composerImpl = composer as Q0.H_2
                // For changed = 16 the masked value equals 16, so the second argument is false.
                // When V returns false, both buttons are skipped and only Y is called.
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Outside animation mode the buttons are always disabled. In animation mode
                    // the current children list is compared against the value S returns; when that
                    // value is Q0.j_2.a, current is passed to o0 and compared with itself.
                    val enabled = if (isAnimationMode) {
                        composerImpl.e0(-540729838)
                        val current = lb.l_2.Q0(tags.children)
                        var saved = composerImpl.S()
                        if (saved === Q0.j_2.a) {
                            saved = current
                            composerImpl.o0(saved)
                        }
                        // This is an equals comparison, so the flag is true only when the two
                        // lists differ in content, not merely in identity.
                        val differs = current != (saved as List<*>)
                        composerImpl.q(false)
                        differs
                    } else {
                        composerImpl.e0(417245443)
                        composerImpl.q(false)
                        false
                    }

                    // Kotlin's Boolean or does not short-circuit, so all eight calls run on every
                    // pass, even after one returns true.
                    val key = composerImpl.h(title) or
                            composerImpl.h(tags) or
                            composerImpl.j(vm) or
                            composerImpl.i(showLoading) or
                            composerImpl.h(editorConfig) or
                            composerImpl.i(canSave) or
                            composerImpl.h(subtitle) or
                            composerImpl.h(req)
                    var cached = composerImpl.S()
                    if (key || cached === Q0.j_2.a) {
                        // The final 0 is the only argument that separates this launcher from the
                        // second button's launcher, which gets the same inputs.
                        val rotateFn = RetryActionLauncher(
                            title, tags, vm, showLoading, editorConfig, canSave, subtitle, req, 0
                        )
                        composerImpl.o0(rotateFn)
                        cached = rotateFn
                    }
                    // Both buttons receive the same enabled value computed above.
                    BookmarkButtonWithCount(
                        cached as () -> Unit, null, enabled, null, null, null, null, null, composer, 0, 1018
                    )
                    // The same eight inputs are checked again, so the second lambda is guarded
                    // independently of the first.
                    val key2 = composerImpl.h(title) or
                            composerImpl.h(tags) or
                            composerImpl.j(vm) or
                            composerImpl.i(showLoading) or
                            composerImpl.h(editorConfig) or
                            composerImpl.i(canSave) or
                            composerImpl.h(subtitle) or
                            composerImpl.h(req)
                    var cached2 = composerImpl.S()
                    if (key2 || cached2 === Q0.j_2.a) {
                        val rotateFn = RetryActionLauncher(
                            title, tags, vm, showLoading, editorConfig, canSave, subtitle, req, 1
                        )
                        composerImpl.o0(rotateFn)
                        cached2 = rotateFn
                    }
                    // This second action button uses the launcher built with final argument 1.
                    TopBarActionButton(0, composer, null, cached2 as () -> Unit, enabled)
                } else composerImpl.Y()
            }
            else -> {
                val tags = state as Q0.Z0_2
                val vm = navController as SubmitViewModel
                val req = isBusy as Q0.Z0_2
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // canSave and isBusy are not part of this check, because they only feed the
                    // enabled expression below.
                    val key = composerImpl.h(title) or
                            composerImpl.h(tags) or
                            composerImpl.j(vm) or
                            composerImpl.i(isAnimationMode) or
                            composerImpl.h(editorConfig) or
                            composerImpl.i(showLoading) or
                            composerImpl.h(subtitle)
                    var cached = composerImpl.S()
                    if (key || cached === Q0.j_2.a) {
                        val saveFn = SubmitRequest(
                            title, vm, isAnimationMode, editorConfig, showLoading, subtitle, tags
                        )
                        composerImpl.o0(saveFn)
                        cached = saveFn
                    }
                    // req.value must hold a Boolean or the cast throws. With canSave true and a
                    // non-null title, the button is still disabled while req.value is true, and a
                    // null title disables it regardless.
                    BookmarkButtonWithCount(
                        cached as () -> Unit,
                        null,
                        canSave && title != null && !(req.value as Boolean),
                        null, null, null, null, null, composer, 0, 1018
                    )
                } else composerImpl.Y()
            }
        }
    }
}
