/*
 * Runs the LoaderState's runInScope as a suspending task.
 */
package app.article.image

import app.progress.LoaderState

class EditorFlushTask(private val saver: LoaderState) {
    suspend fun run() {
        saver.runInScope()
    }
}
