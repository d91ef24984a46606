/*
 * Declares equality and prop-matching checks between Text values; loose defaults to false.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface TextInterface {
    fun equals(text: Text, another: Text, loose: Boolean = false): Boolean
    fun matches(text: Text, props: Text): Boolean
}
