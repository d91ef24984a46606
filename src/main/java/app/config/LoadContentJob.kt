/*
 * Runs a helper on each of the two state flows with its own flag lambda. It then runs the
 * content-load task with the repository on a helper-supplied context, suspending until that task
 * finishes.
 */
package app.config

import app.data.Holder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class LoadContentJob(
    private val flowA: MutableStateFlow<*>,
    private val flowB: MutableStateFlow<*>,
    private val repository: Holder
) {

    suspend fun run() {
        Pb.z_2.g(flowA, FlagCollectLambda(2, null))
        Pb.z_2.g(flowB, FlagCollectLambda2(2, null))
        withContext(Mb.E_2.e(), LoadContentTask(repository, null))
    }
}
