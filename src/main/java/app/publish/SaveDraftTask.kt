/*
 * Publishes one image content within a PublishSession. It marks the session as uploading and
 * dispatches a PublishSingleImage action with code 11. It then runs a health check, publishes
 * through the result service with the current user as the only contributor, and finally hands the
 * response and a PublishImageTask follow-up to the session.
 */
package app.publish

import app.async.SessionTask
import app.bridge.ActionBridge
import app.config.AppSettings
import app.entity.Contributor
import app.entity.Content
import app.model.ApiException
import app.sync2.HealthServiceHolder
import app.sync2.ResultMapper
import kotlinx.coroutines.sync.withLock

class SaveDraftTask(
    private val uploader: PublishSession,
    private val media: Content,
    private val path: String
) {

    suspend fun run() {
        val session = uploader
        // Holding the session mutex serialises publishes within one session; uploading is set
        // before any remote call and is reset here only if publishing throws.
        session.mutex.withLock {
            session.uploading.value = true
            try {
                val dispatch = SessionTask(11, session, media)
                ActionBridge.runAction("PublishSingleImage", dispatch)
                val health = HealthServiceHolder.lazyValue.value
                val result = health.fetchWithRetry()
                // A failed health check is only logged, and publishing continues regardless.
                if (result is ApiException) {
                    session.log("health false: " + result.second)
                }
                // If no user is signed in, this throws a NullPointerException, which the catch
                // below turns into uploading = false before rethrowing.
                val owner = AppSettings.currentUser()!!
                val refs = listOf(Contributor(owner.id, 0L, 1, "作者"))
                val service = ResultMapper.getService()
                val response = service.publishSingleImage(media, refs, path, session.sessionId)
                val cleanupTask = PublishImageTask(session, media, path)
                // Uploading is not reset on success here, so clearing it after a successful
                // publish depends on handleResult.
                session.handleResult(response, true, cleanupTask)
            } catch (e: Throwable) {
                session.uploading.value = false
                throw e
            }
        }
    }
}
