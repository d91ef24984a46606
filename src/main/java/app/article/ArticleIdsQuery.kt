/*
 * Acts as a parameter builder: when invoked, it appends the ids as a JSON array under "ids" and
 * the state byte as decimal text under "state".
 */
package app.article

import app.config.JsonConfig
import app.http.ParametersBuilder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class ArticleIdsQuery(
    private val ids: List<Long>,
    private val state: Byte,
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        val encoded = JsonConfig.json.encodeToString(ListSerializer(Long.serializer()), ids)
        builder.append("ids", encoded)
        builder.append("state", state.toString())
    }
}
