package http.client

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

// supplies the body channel of a replaced response
class ReplaceResponseMapper(private val channel: ByteReadChannel, private val index: Int) :
    (HttpResponse) -> ByteReadChannel {

    /**
     * Both branches return channel, so index does not change the result.
     */
    override fun invoke(response: HttpResponse) = when (index) {
        0 -> channel
        else -> channel
    }
}
