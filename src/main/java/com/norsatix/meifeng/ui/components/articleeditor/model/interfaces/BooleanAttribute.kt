/*
 * A boolean attribute whose stored strings for true and false can be chosen.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

class BooleanAttribute(trueValue: String = "true", falseValue: String = "false") :
    Attribute<Boolean>(BooleanEncoder(trueValue, falseValue))
