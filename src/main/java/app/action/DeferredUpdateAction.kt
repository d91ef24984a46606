/*
 * Runs one of two UI actions when invoked with no arguments, chosen by `$id`, which each
 * constructor sets. The animator constructor (id 1) brings an Animator2's open state, offset and
 * progress into line with a target flag and two shared float holders, launching animations in the
 * animator's scope. The other constructor (id 0) either navigates or collapses, depending on the
 * flag and the phone-verified state.
 */
package app.action

import androidx.compose.runtime.State
import app.ui.feed.Animator2
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredUpdateAction : () -> Unit {
  val `$id`: Int
  val receiver: Any?
  val flag: Boolean
  val first: Any?
  val second: Any?

  constructor(
    animator: Animator2,
    to: Boolean,
    pageNumberDp: FloatRef,
    lastDpCache: FloatRef,
  ) {
    `$id` = 1
    receiver = animator
    flag = to
    first = pageNumberDp
    second = lastDpCache
  }

  override operator fun invoke() {
    when (`$id`) {
      0 -> {
        // The fields hold Any? values that are cast back here, so each constructor's argument
        // order must match these casts.
        val onNavigateToPhoneVerify = receiver as (Boolean) -> Unit
        val onCollapse = first as (Boolean) -> Unit
        val state = second as State<RegisterViewState>
        if (!this.flag) {
          onNavigateToPhoneVerify.invoke(true)
        }
        else {
          if (!state.value.verifiedPhoneNum) {
            onCollapse.invoke(true)
          }
        }
      }
      else -> {
        val animator = receiver as Animator2
        val pageNumberDp = first as FloatRef
        val lastDpCache = second as FloatRef
        val expanded: Boolean = animator.isOpen()
        val animationScope: CoroutineScope = animator.scope
        val progress = animator.progress
        val to: Boolean = this.flag
        // When opening (to is true), it animates to the current progress, for example 0.6; when
        // closing, it animates to 0. Nothing changes if the open state already matches to.
        if (expanded != to) {
          animator.expanded.value = to
          animator.dragOffset.floatValue = 0.0F
          val targetFraction: Float = if (to) progress.floatValue else 0.0F
          animationScope.launch { animator.animateTo(targetFraction) }
        }
        animator.offset.floatValue = pageNumberDp.element
        val lastDp: Float = lastDpCache.element
        if (progress.floatValue != lastDp) {
          progress.floatValue = lastDp
          if (animator.isOpen()) {
            animationScope.launch { animator.animateTo(lastDp) }
          }
        }
      }
    }
  }

  constructor(
    collapsed: Boolean,
    onNavigateToPhoneVerify: (Boolean) -> Unit,
    onCollapse: (Boolean) -> Unit,
    state: State<RegisterViewState>,
  ) {
    `$id` = 0
    flag = collapsed
    receiver = onNavigateToPhoneVerify
    first = onCollapse
    second = state
  }
}
