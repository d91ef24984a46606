/*
 * A check-list item element whose checked flag can be changed in place and is part of data-class
 * equality.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class CheckListItemElement(var checked:Boolean) : Element("check-list-item")
