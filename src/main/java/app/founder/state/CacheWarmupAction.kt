package app.founder.state

import app.content.Draft
import app.content.DraftDaoHolder
import app.notifications.LambdaDispatcher
import app.sync2.DraftServiceHolder
import com.bumptech.glide.DatabaseCalls

class CacheWarmupAction(
    private val dataSource: Draft,
    private val onResult: (String) -> Unit,
) {
    /**
     * Runs the draft work inside a write transaction of the draft database,
     * then reports an empty result.
     */
    suspend operator fun invoke() {
        // This value is read but not used in the call below.
        val database = DraftServiceHolder.draftQueries
        val dao = DraftDaoHolder.dao()
        // The work runs with the dao's own database. The LambdaDispatcher is built with case 19,
        // the dao and dataSource.
        DatabaseCalls.performSuspending(dao.database, LambdaDispatcher(19, dao, dataSource), false, true)
        // This runs only after performSuspending returns. If it throws, onResult is never called.
        onResult("")
    }
}
