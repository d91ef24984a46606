/*
 * Element with type "image"; data-class equality and hash compare only url.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class ImageElement(
    var url: String
) : Element(type = "image")
