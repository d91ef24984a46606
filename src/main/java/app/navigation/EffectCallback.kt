/*
 * One callback type whose kind picks the job: kind 0 returns a disposal result bound to the scope,
 * kind 1 launches a message coroutine, and any other kind restores a draft list from saved JSON
 * text. A restore failure is reported on the scope and yields an empty draft.
 */
package app.navigation

import app.core.AppJson
import app.draft.model.DraftItem
import app.draft.ui.DraftUi
import app.effects.ScopeDisposal
import app.errors.ErrorReportCoroutine
import app.messages.ShowMessageCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

class EffectCallback(
    private val scope: CoroutineScope,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                return ScopeDisposal(scope)
            }
            1 -> {
                val message = arg as String?
                if (message != null) {
                    scope.launch(block = ShowMessageCoroutine(message))
                }
                return Unit
            }
            else -> {
                val saved = arg as List<*>
                var result: DraftUi
                try {
                    val json = AppJson.json
                    // The index and the cast sit inside the try, so an empty saved list or a
                    // non-string first entry also falls back to an empty DraftUi.
                    val text = saved[0] as String
                    val items = json.decodeFromString(ListSerializer(DraftItem.serializer()), text)
                    result = DraftUi(items)
                } catch (e: Exception) {
                    scope.launch(block = ErrorReportCoroutine(e))
                    result = DraftUi()
                }
                return result
            }
        }
    }
}
