/*
 * Walks the ResponseChecks iterator from an Event rooted at the editor and emits only BaseText
 * leaves, each paired with its path.
 */
package document.model

import checks.ResponseChecks
import app.editor2.BaseEditorImpl

class BaseTextCollector(
    private val root: BaseEditorImpl
) {
    fun collect(emit: (Pair<BaseText, Path2>) -> Unit) {
        ResponseChecks.iterator(Event(null, root, null)).forEach {
            val (e, p) = it

            if (e is BaseText) {
                emit(Pair(e, p))
            }
        }
    }
}
