/*
 * Shared attribute instances. The on/off variant stores booleans as "on" and "off", while
 * booleanEncode gives "true" or "false".
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val attributeStringString: Attribute<String> = StringAttribute()

val attributeBooleanBoolean: Attribute<Boolean> = BooleanAttribute()

val attributeBooleanBooleanOnOff: Attribute<Boolean> = BooleanAttribute("on", "off")

fun Boolean.booleanEncode(): String {
    return this.toString()
}
