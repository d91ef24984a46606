package app.jsbridge

import app.serialization.g
import app.dispatch.b0_2

@g
data class JsMessage(val callbackId: Int, val methodName: String, val params: String) {

    // Used when decoding: all three fields (mask 0b111) must have been read.
    constructor(seen: Int, callbackId: Int, methodName: String?, params: String?) : this(
        callbackId.also {
            // With seen = 3 (params absent), 3 and 7 is 3, so b0_2.k receives the mask.
            if (7 != (seen and 7)) {
                b0_2.k(seen, 7, JsMessageSerializer.e())
            }
        },
        methodName!!,
        params!!
    )

    companion object
}
