/*
 * Supplies a default value chosen by an integer kind each time it is invoked as a function. Most
 * kinds get a fresh mutable Compose state, and every call builds a new holder, so callers never
 * share one. Other kinds return a serializer descriptor, a security provider, a color or a zero
 * offset. Kind 19 only prints locale details and yields Unit.
 */
package app.content3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import app.compose.CompositionLocals
import app.security.DefaultSecurityProvider
import app.security.JDKServiceValidator
import app.security.SecurityProvider
import app.serialization.ArraySerializer
import app.serialization.LiteralSerializer
import app.serialization.NullSerializer
import app.serialization.ObjectSerializer
import app.serialization.PrimitiveSerializer
import app.state.DebugFlags
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * The kind is fixed at construction, and any kind not listed falls to a mutable state holding
 * null.
 */
class FallbackSupplier(
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 to 2 start false, while kinds 11, 15 and 17 below start true.
            0, 1, 2 -> mutableStateOf(false)
            3 -> 2
            4 -> PrimitiveSerializer.descriptor
            5 -> NullSerializer.descriptor
            6 -> LiteralSerializer.descriptor
            7 -> ObjectSerializer.descriptor
            8 -> ArraySerializer.descriptor
            9, 10, 12, 13, 14, 16, 18, 20, 21, 22 -> mutableStateOf("")

            11, 15, 17 -> mutableStateOf(true)
            19 -> {
                val localInfo = HashMap<String, String>()

                // Only the public static fields of Locale are kept, so they can be read with a
                // null receiver; a null value is stored as the text null.
                val javaLocaleFiledList = Locale::class.java.declaredFields
                for (field in javaLocaleFiledList) {
                    val mod = field.modifiers
                    if (Modifier.isPublic(mod) && Modifier.isStatic(mod)) {
                        try {
                            val fName = field.name
                            val fValue = field.get(null)
                            localInfo[fName] = fValue?.toString() ?: "null"
                        } catch (e: IllegalAccessException) {
                            if (DebugFlags.enabled) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                for (entry in localInfo.entries) {
                    println("localeInfo : ${entry.key}: ${entry.value}")
                }

                println(Locale.getDefault().toString())

                // The display category is listed twice, so its locale is printed twice.
                val tapLocales: List<Locale> = listOf(
                    Locale.getDefault(Locale.Category.DISPLAY),
                    Locale.getDefault(Locale.Category.FORMAT),
                    Locale.getDefault(Locale.Category.DISPLAY)
                )

                for (l in tapLocales) {
                    val b = StringBuilder()
                    b.append(l.displayName).append(" ")
                    b.append(l.country).append(" ")
                    b.append(l.displayCountry).append(" ")
                    b.append(l.language).append(" ")
                    b.append(l.script).append(" ")
                    b.append(l.displayScript).append(" ")
                    println(b.toString())
                    println(l.displayName)
                    println(l.language)
                    println(l.displayLanguage)
                }

            }

            23 -> {
                val mp = JDKServiceValidator()
                val providers = mp.toList()
                // More than one discovered provider throws IllegalStateException listing them;
                // zero or one providers pass.
                check(providers.size <= 1) {
                    "Multiple default JDK security providers found: $providers"
                }
                // A loaded provider wins; otherwise the built-in default is used
                providers.firstOrNull() as SecurityProvider? ?: DefaultSecurityProvider()
            }

            24 -> Color(1308617531)

            25 -> {
                // The composition local is read but discarded, so this kind returns null.
                CompositionLocals.local
                null
            }

            26, 27 -> IntOffset(0, 0)

            else -> mutableStateOf(null)
        }
    }
}
