/*
 * Holds one required content value for a feed payload. The secondary constructor rebuilds it from
 * ContentPayloadSerializer's seen bitmask and accepts it only when bit 0 is set.
 */
package app.feed.payload

import app.cache.relation.ContentSimpleWithAuthorsSimple
import jc.g
import app.dispatch.b0_2

@g
data class ContentPayload(
    val content: ContentSimpleWithAuthorsSimple,
) {

    // 反序列化时使用，未读到 content 字段时抛出异常
    constructor(seen: Int, content: ContentSimpleWithAuthorsSimple?) : this(
        if (1 != (seen and 1)) {
            b0_2.k(seen, 1, ContentPayloadSerializer.e())
            throw NullPointerException()
        } else {
            content!!
        }
    )

    companion object {}
}
