/*
 * Element typed "image" holding a url; data-class equality compares only url.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class ImageElement (
    var url: String
):Element(type = "image")
