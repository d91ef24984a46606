/*
 * Pulls packets from the input with a 4096 argument and writes each one, by peek, to both output
 * channels. Failures are passed to both outputs, and h runs on each in a finally block.
 */
package app.io

import io.ktor.utils.io.J_2
import io.ktor.utils.io.N_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2

class ChannelCopier(
    private val input: t_2,
    private val output: J_2,
    private val closer: m_2,
) {
    // Copies the input into both channels chunk by chunk, then flushes and closes them.
    suspend fun copy() {
        try {
            // The loop stops once the input reports i() or both outputs report d(); one output
            // still reporting false keeps it going.
            while (!input.i() && (!output.d() || !closer.d())) {
                // use closes each packet, even when a write throws.
                N_2.q(input, 4096L).use { packet ->
                    try {
                        N_2.w(output, packet.peek())
                        N_2.w(closer, packet.peek())
                    } catch (cause: Throwable) {
                        input.a(cause)
                        N_2.c(output, cause)
                        N_2.c(closer, cause)
                    }
                }
            }

            // After the loop, a non-null cause from input.b() is rethrown, so the outer catch
            // passes it to both outputs.
            input.b()?.let { throw it }
        } catch (cause: Throwable) {
            N_2.c(output, cause)
            N_2.c(closer, cause)
        } finally {
            output.h()
            closer.h()
        }
    }
}
