/*
 * Maps booleans to two configurable strings, and also reads the literal "null" back as false.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

class BooleanEncoder(val trueValue: String = "true", val falseValue: String = "false") :
    AttributeEncoder<Boolean> {
    override fun encode(attributeName: String, value: Boolean): String {
        return if (value) trueValue else falseValue
    }

    override fun decode(attributeName: String, value: String): Boolean {
        return when (value) {
            trueValue -> true
            // With the on/off pair, "on" decodes to true, and both "off" and "null" decode to
            // false. Any other string, such as "yes", throws.
            falseValue, "null" -> false
            else -> throw IllegalArgumentException("Unknown value $value for $attributeName")
        }
    }
}
