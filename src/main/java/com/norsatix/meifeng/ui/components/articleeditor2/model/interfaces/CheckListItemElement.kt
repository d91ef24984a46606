/*
 * Element of type "check-list-item" whose mutable checked flag takes part in equality.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class CheckListItemElement(
    var checked: Boolean
) : Element("check-list-item")
