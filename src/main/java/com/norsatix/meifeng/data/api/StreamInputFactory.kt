/*
 * Hands ktor an Input over one fixed stream; every call wraps that same stream.
 */
package com.norsatix.meifeng.data.api

import io.ktor.utils.io.core.Input
import io.ktor.utils.io.streams.asInput
import java.io.InputStream

internal class StreamInputFactory(private val stream: InputStream) : () -> Input {
    override fun invoke(): Input {
        return stream.asInput()
    }
}
