/*
 * Maps an integer index to a default value. Some indices give a Compose mutable state with an
 * initial value, and others give a kotlinx.serialization serializer. The caller stores the result
 * as Any and must cast it to whatever type that index yields.
 */
package app.contentcheck

import androidx.compose.runtime.mutableStateOf
import app.dashboard.OpsDashboard
import document.model.BlockQuoteElement
import document.model.BulletedList
import app.element.Element
import document.model.ImageElement
import app.element.ListItem
import document.model.Node
import document.model.ParagraphElement
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
public class DefaultValueSupplier(
    val index: Int,
) : () -> Any {
    public override fun invoke(): Any {
        // Each call builds a new object, so two calls with the same index never share one state
        // holder or serializer instance.
        return when (index) {
            // Indices 0 to 3 and 25 give a state holding null. Indices 4 to 7, 26 and 27 give a
            // state holding an empty string.
            0, 1, 2, 3 ->
                mutableStateOf(null)
            4, 5, 6, 7 ->
                mutableStateOf("")
            8 ->
                mutableStateOf("android")
            // The odd indices listed here get a String-to-String map serializer, while the even
            // ones on the next branch get a list serializer of Node. For example, index 12 yields
            // ListSerializer(Node.serializer()).
            9, 11, 13, 15, 17, 20, 22 ->
                MapSerializer(String.serializer(), String.serializer())
            10, 12, 14, 16, 19, 21 ->
                ListSerializer(Node.serializer())
            // Index 18 builds a polymorphic serializer for Element with five subclasses. The class
            // array and the serializer array are matched by position, so both must list the
            // subclasses in the same order.
            18 ->
                SealedClassSerializer(
                    "com.soltanix.article.model.interfaces.Element",
                    Element::class,
                    arrayOf(
                        BlockQuoteElement::class,
                        BulletedList::class,
                        ListItem::class,
                        ImageElement::class,
                        ParagraphElement::class,
                    ),
                    arrayOf(
                        BlockQuoteElement.serializer(),
                        BulletedList.serializer(),
                        ListItem.serializer(),
                        ImageElement.serializer(),
                        ParagraphElement.serializer(),
                    ),
                )
            23 ->
                mutableStateOf(20)
            24 ->
                mutableStateOf(true)
            25 ->
                mutableStateOf(null)
            26, 27 ->
                mutableStateOf("")
            // Index 28 returns a plain Int, the size of OpsDashboard.items at call time, not a
            // state. Any index not listed, including negatives, gets a state holding false.
            28 ->
                OpsDashboard.items.size
            else ->
                mutableStateOf(false)
        }
    }
}
