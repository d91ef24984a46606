/*
 * A "check-list-item" element whose mutable checked flag takes part in data-class equality and
 * hashing.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class CheckListItemElement(var checked: Boolean) : Element("check-list-item")
