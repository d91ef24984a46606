/*
 * Contract for comparing Text nodes strictly or loosely and matching properties.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface TextInterface {
    fun equals(text:Text, another:Text, loose:Boolean = false):Boolean
    fun matches(text:Text, props:Text):Boolean
}
