/*
 * Coroutine body that fetches data from the ResultMapper repository, casts it to ObjectStringPair,
 * and suspends while MainViewModel.handleResult processes it with a ViewModelContentBlock built
 * from viewModel.
 */
package app.contentcheck

import app.config.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.model.ObjectStringPair
import sync2.ResultMapper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class VersionCheckCoroutine(
    val viewModel: ReviewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = ResultMapper.repository()
        val data = repo.fetch()
        // A fetch result of any other type throws ClassCastException before the handler ever runs.
        val userProfile = data as ObjectStringPair
        val block = ViewModelContentBlock(viewModel, null)
        // The handler receives the continuation before its final argument.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            MainViewModel.handleResult(viewModel, userProfile, block, continuation, 1)
        }
    }
}
