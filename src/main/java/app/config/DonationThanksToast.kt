package app.config

import com.norsatix.meifeng.ui.snackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Thanks the user for a donation once the payment succeeded. arity and completion are the
 * decompiled lambda's constructor arguments; neither is used.
 */
class DonationThanksToast(arity: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so this call does too; scope is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("打赏成功，感谢支持！")
    }
}
