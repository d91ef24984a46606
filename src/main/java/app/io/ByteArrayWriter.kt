/*
 * Same shape as ByteArrayWriteTask: the stored channel, bytes and length go to N_2.v on write.
 */
package app.io

import io.ktor.utils.io.N_2
import io.ktor.utils.io.m_2

class ByteArrayWriter(
    private val channel: m_2,
    private val bytes: ByteArray,
    private val length: Int,
) {
    suspend fun write() {
        N_2.v(channel, bytes, length)
    }
}
