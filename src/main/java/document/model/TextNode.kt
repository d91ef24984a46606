/*
 * Holds a text string and an attribute map and is serialized through ElementSerializer, which
 * takes its attribute serializer from slot 1 of childSerializers; slot 0 stays null.
 */
package document.model

import app.contentcheck.DefaultValueSupplier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ElementSerializer::class)
class TextNode(
    val text: String,
    val attributes: Map<String, String>
) {

    companion object {

        val childSerializers = arrayOfNulls<Lazy<KSerializer<Any?>>?>(2).apply {
            //text 直接用字符串序列化器，不需要延迟加载
            set(1, kotlin.lazy(mode = LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(i = 9)))
        }
    }

}
