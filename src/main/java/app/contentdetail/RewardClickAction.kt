/*
 * Holds a navController, view state, scope and work id, and passes them to
 * contentRewardSectionOnClick when invoked as a no-argument function. The constructor's name and
 * signature strings go to the superclass along with an arity of zero.
 */
package app.contentdetail

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class RewardClickAction(
    private val navController: NavHostController,
    private val viewState: ContentDetailViewState,
    private val scope: CoroutineScope,
    private val workId: Long,
    private val kind: Int
) : kotlin.jvm.internal.j_2(
    /* arity = */ 0,
    /* owner = */ kotlin.jvm.internal.k::class.java,
    /* name = */ "onClick",
    /* signature = */ "ContentRewardSection_T042LqI\$onClick(Landroidx/navigation/NavHostController;Lcom/soltanix/meifeng/ui/contentdetail/ContentDetailViewState;Lkotlinx/coroutines/CoroutineScope;J)V",
    /* flags = */ 0
), () -> Unit {
    /**
     * Every value of kind leads to the same call with the same four arguments.
     */
    override fun invoke() {
        when (kind) {
            0 -> contentRewardSectionOnClick(navController, viewState, scope, workId)
            else -> contentRewardSectionOnClick(navController, viewState, scope, workId)
        }
    }
}
