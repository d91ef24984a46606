/*
 * Models an image element that holds its url and passes "image" to the Element constructor.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class ImageElement(
    val url: String
) : Element("image")
