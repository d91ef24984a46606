/*
 * Declares comparison of two Text nodes, with loose defaulting to false when omitted.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface TextInterface {
    fun equals(text:Text, another: Text, loose:Boolean = false):Boolean

    fun matches(text:Text,props:Text):Boolean
}
