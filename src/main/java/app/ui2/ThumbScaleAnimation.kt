/*
 * Suspending block that animates a thumb scale on an Animatable with the given spec: toward 1.0
 * when checked and 0.8 when not. invoke makes a fresh copy bound to the completion and runs
 * invokeSuspend, a two-state machine keyed on label.
 */
package app.ui2

import app.animation.Animatable
import app.animation.AnimationSpec
import app.ui6.Continuation
import app.coroutines.CoroutineScope
import app.intrinsics.CoroutineSingletons
import app.suspend.SuspendLambda
import app.ui6.Function2
import app.util7.ResultKt

class ThumbScaleAnimation(
    @JvmField val animatable: Animatable,
    @JvmField val checked: Boolean,
    @JvmField val animationSpec: AnimationSpec,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    /**
     * The resume state is 0 before the animation starts and 1 once animateTo has been called; any
     * other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation): Continuation {
        val checked = this.checked
        val animationSpec = this.animationSpec
        return ThumbScaleAnimation(animatable, checked, animationSpec, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invocation works on a new instance, so label starts at 0.
        return (create(scope as CoroutineScope, completion as Continuation) as ThumbScaleAnimation).invokeSuspend(app.core.Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val toValue = if (checked) 1.0f else 0.8f
            // label is set before the call, so a resume after suspension enters the state-1
            // branch, which only checks the result.
            label = 1
            if (Animatable.animateTo(
                    animatable, toValue, animationSpec, null,
                    null, this, 12,
                ) === suspended
            ) {
                return suspended
            }
        }
        // Reached when animateTo finished without suspending, or after the resume.
        return app.core.Unit.INSTANCE
    }
}
