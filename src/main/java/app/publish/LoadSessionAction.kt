/*
 * Serializes the session state and passes it, with the session parameters, to repository.publish.
 * It then starts two child coroutines in the given scope: one captures a screenshot under label,
 * and the other runs onLoaded once on the main dispatcher. Both start only after publish returns.
 */
package app.publish

import app.entity.ContentConfig
import app.options.PublishOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadSessionAction(
    private val repository: CacheStore,
    private val sessionId: String,
    private val sourceUrl: String,
    private val token: String,
    private val userId: String,
    private val options: PublishOptions,
    private val resume: Boolean,
    private val muted: Boolean,
    private val autoPlay: Boolean,
    private val sessionState: ContentConfig,
    private val label: String,
    private val onLoaded: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = sessionState.serialize()
        repository.publish(
            sessionId,
            sourceUrl,
            token,
            userId,
            options,
            resume,
            muted,
            autoPlay,
            s,
        )
        scope.launch(block = CaptureScreenshotCommand(label))
        // Launching onLoaded on Dispatchers.Main keeps the callback on the UI thread. This launch
        // does not wait for the screenshot coroutine to finish.
        scope.launch(Dispatchers.Main, block = RunActionOnceCoroutine(onLoaded))
    }
}
