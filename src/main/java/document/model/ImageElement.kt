/*
 * Defines an image element: an Element2 of type "image" that also carries a url and an optional
 * width and height. The url-taking constructor goes through the type constructor. The
 * children-and-attributes constructor leaves url unset, so url must be assigned before equals or
 * hashCode reads it, or they throw UninitializedPropertyAccessException.
 */
package document.model

import app.contentcheck.DefaultValueSupplier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class ImageElement: Element2 {
    lateinit var url: String
    var width: Int? = null
    var height: Int? = null
    constructor(children: List<Node>, attributes: Map<String, String>): super(children, attributes)

    constructor(url: String, width: Int?, height: Int?) : super(type = "image") {
        this.url = url
        this.width = width
        this.height = height
    }

    override fun equals(other: Any?): Boolean {

        if (!super.equals(other)) return false
        // Width and height play no part in equality, so two images with the same type, children
        // and url are equal.
        if (other !is ImageElement) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    companion object {
        private val lazySerializers: Array<Lazy<KSerializer<Any?>>?> =
            arrayOf<Lazy<KSerializer<Any?>>?>(
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    initializer = DefaultValueSupplier<KSerializer<Any?>>(i = 19)
                ),
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    initializer = DefaultValueSupplier<KSerializer<Any?>>(i = 20)
                ),
                null,
                null,
                null
            )
    }

}
