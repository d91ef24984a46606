/*
 * Writes and reads ContentPayload as a single element at index 0 and hands the content value to
 * ContentSimpleWithAuthorsSimpleSerializer. Decoding builds a seen bitmask, which ContentPayload's
 * secondary constructor checks using e().
 */
package app.feed.payload

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ContentSimpleWithAuthorsSimpleSerializer
import jc.a_2
import jc.k
import lc.g
import mc.c_2
import mc.d_2
import app.dispatch.C_2
import app.dispatch.d0_2

object ContentPayloadSerializer : C_2<ContentPayload> {
    private val descriptor: g = d0_2("com.soltanix.entity.feed.payload.ContentPayload", this, 1).apply {
        k("content", false)
    }

    override fun c(encoder: d_2, value: ContentPayload) {
        val descriptor: g = this@ContentPayloadSerializer.descriptor
        val output = encoder.b(descriptor)
        output.t(descriptor, 0, ContentSimpleWithAuthorsSimpleSerializer, value.content)
        output.a(descriptor)
    }

    override fun a(decoder: c_2): ContentPayload {
        val descriptor: g = this@ContentPayloadSerializer.descriptor
        val input = decoder.b(descriptor)
        var done = true
        var seen = 0
        var content: ContentSimpleWithAuthorsSimple? = null
        // The loop ends only on index -1. Index 0 sets seen to 1, and a repeated index 0 reads
        // content again with the earlier value passed in. Any other index throws.
        while (done) {
            when (val index = input.f(descriptor)) {
                -1 -> done = false
                0 -> {
                    content = input.g(descriptor, 0, ContentSimpleWithAuthorsSimpleSerializer, content)
                    seen = 1
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        // If index 0 never arrived, seen is still 0 and content is null, so construction fails.
        return ContentPayload(seen, content)
    }

    override fun d(): Array<a_2<*>> {
        return arrayOf(ContentSimpleWithAuthorsSimpleSerializer)
    }

    override fun e(): g {
        return descriptor
    }
}
