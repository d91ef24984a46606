/*
 * Carries maxId, four Int fields, a processing flag, an optional result and time. Companion slot 6
 * lazily supplies the result's serializer, and the other seven slots stay null.
 */
package app.struct

import app.strings.ServiceFactory
import kb.j_2
import kotlinx.serialization.Serializable

@Serializable(with = PayoutResultSerializer::class)
data class PayoutResult(
    val maxId: Long,
    val total: Int,
    val success: Int,
    val skip: Int,
    val fail: Int,
    val isProcessing: Boolean,
    val result: j_2? = null,
    val time: Int
) {
    companion object {
        val childSerializers: Array<Lazy<*>?> =
            arrayOf(null, null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(26)), null)
    }
}
