/*
 * Uploads a fixed list of requests concurrently through the account loader, giving each request
 * its own async child in one coroutine scope.
 */
package app.upload

import app.account.AccountLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class UploadBatchCoroutine(
    private val requests: List<UploadRequest>,
    private val store: AccountLoader,
    private val block: suspend (UploadRequest, TransferListener) -> Boolean,
) {
    // Uploads all requests in parallel and returns the error messages of the failed ones.
    suspend operator fun invoke(): List<String> = coroutineScope{
        requests.map { request ->
            async {
                runCatching {
                    store.uploadFile(request, block)
                }.exceptionOrNull()?.let { e-> return@async e.message ?: e.toString() }
            }
        }.awaitAll().filterNotNull()
    }
}
