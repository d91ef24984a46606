/*
 * Encodes and decodes JsMessage under the serial name com.multiplatform.webview.jsbridge.JsMessage
 * with three elements: callbackId as an Int, and methodName and params as Strings. a reads the
 * elements in whatever order the decoder reports them and sets one bit per element seen. It then
 * hands that mask to JsMessage's decoding constructor, which checks that all three arrived. c
 * writes the fields in index order, and d returns one entry per element index.
 */
package app.jsbridge

import app.serialization.k
import lc.g
import mc.c_2
import mc.d_2
import app.dispatch.C_2
import app.dispatch.K_2
import app.dispatch.d0_2
import app.dispatch.o0_2

object JsMessageSerializer : C_2<JsMessage> {
    /**
     * The declaration order here fixes the indices 0, 1 and 2 used by a and c.
     */
    private val descriptor: g = d0_2("com.multiplatform.webview.jsbridge.JsMessage", this, 3).also { descriptor ->
        descriptor.k("callbackId", false)
        descriptor.k("methodName", false)
        descriptor.k("params", false)
    }

    override fun a(decoder: c_2): JsMessage {
        val descriptor = descriptor
        val com = decoder.b(descriptor)
        var index = 0
        var callbackId = 0
        var methodName: String? = null
        var params: String? = null
        var active = true
        while (active) {
            // -1 ends the loop and any unknown index throws. For example, reading only callbackId
            // and params leaves the mask at 0b101, which is 5, and that fails the check for 7 in
            // JsMessage.
            when (val subIndex = com.f(descriptor)) {
                -1 -> active = false
                0 -> {
                    callbackId = com.i(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    methodName = com.z(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    params = com.z(descriptor, 2)
                    index = index or 4
                }
                else -> throw k(subIndex)
            }
        }
        // Ends the structure before construction, so the decoder sees the end even if construction
        // then throws.
        com.a(descriptor)
        return JsMessage(index, callbackId, methodName, params)
    }

    override fun c(encoder: d_2, value: JsMessage) {
        val descriptor = descriptor
        val com = encoder.b(descriptor)
        com.D(0, value.callbackId, descriptor)
        com.i(descriptor, 1, value.methodName)
        com.i(descriptor, 2, value.params)
        com.a(descriptor)
    }

    override fun d(): Array<jc.a_2<*>> {
        return arrayOf<jc.a_2<*>>(K_2.a, o0_2.a, o0_2.a)
    }

    override fun e(): g {
        return descriptor
    }
}
