/*
 * Builds one polymorphic serializer for Node by pairing six concrete node classes with their
 * serializers in a SealedClassSerializer under a fixed serial name, constructing a new instance on
 * each call.
 */
package document.model

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object DescendantSerializer {
    fun serializer(): KSerializer<Node> {

        val names = arrayOf<KClass<out Node>>(
            BlockQuoteElement::class,
            BulletedList::class,
            ListItem::class,
            ImageElement::class,
            ParagraphElement::class,
            BaseText::class,

            )
        // Order must match the class array, since the serializer at each index is used for the
        // class at the same index.
        val subclasses = arrayOf<KSerializer<*>>(
            BlockQuoteElementSerializer,
            BulletListElementSerializer,
            ListItemSerializer,
            ImageElement.serializer(),
            ParagraphElementSerializer,
            BaseTextSerializer()

        )
        val a = SealedClassSerializer(
            "com.soltanix.article.model.interfaces.Descendant",
            Node::class,
            names,
            subclasses,
        )
        return a
    }
}
