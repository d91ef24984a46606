package app.http

import encoding.IdEncoder
import app.util3.TraceId
import kotlin.coroutines.coroutineContext

/**
 * Supplies the request id: the one in the coroutine context, else a new "req_" id.
 */
class RequestIdSupplier : suspend (La.c_2) -> String? {
    override suspend fun invoke(request: La.c_2): String? =
        coroutineContext[TraceId]?.id ?: "req_${IdEncoder.encode(toBytes(w5.b_2.x()))}"

    // Big-endian bytes of both 64-bit halves.
    private fun toBytes(uuid: Lb.b_2): ByteArray {
        val bytes = ByteArray(16)
        var index = 0
        for (shift in 7 downTo 0) {
            // shift shl 3 is shift × 8, so the top byte comes first: a = 0x0102030405060708 gives
            // 01 … 08. toByte keeps the low 8 bits.
            bytes[index++] = (uuid.a shr (shift shl 3)).toByte()
        }
        for (shift in 7 downTo 0) {
            bytes[index++] = (uuid.b shr (shift shl 3)).toByte()
        }
        return bytes
    }
}
