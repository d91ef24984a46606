/*
 * Implements G_2 for Short values: a narrows the U0.a_2.w result with toShort, e stores an Int,
 * and d parses text.
 */
package app.navigation

import android.os.Bundle
import app.nav.G_2

class ShortNavType(isNullableAllowed: Boolean) : G_2<Short>(isNullableAllowed) {

   override fun a(bundle: Bundle, key: String): Short {
      return U0.a_2.w(bundle, key).toShort()
   }

   // Shorts are written into the bundle as ints.
   override fun e(bundle: Bundle, key: String, value: Short) {
      bundle.putInt(key, value.toInt())
   }

   override fun d(value: String): Short {
      // Throws NumberFormatException for text that is not a number or lies outside -32768..32767.
      return value.toShort()
   }

   companion object {
      @JvmField
      val instance = ShortNavType(false)
   }
}
