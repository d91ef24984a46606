package app.http

import Qa.M_2
import Qa.O_2
import Qa.P_2
import Qa.Q_2

import core.Session

/**
 * Builds header values; an empty result may be replaced by a placeholder set.
 */
object HeadersBuilder {
    val emptyValues = Q_2(com.bumptech.glide.c_2.I("dummy"))

    fun buildHeaders(c: (O_2) -> Unit): M_2 {
        val builder = O_2(4)
        c(builder)
        @Suppress("UNCHECKED_CAST")
        val values = builder.a as Map<String, List<String>>
        val headers = P_2(true, values)
        // The placeholder replaces only an empty result, and only when Session allows it.
        return if (headers.d.isEmpty() && Session.useDummyHeaders()) emptyValues else headers
    }
}
