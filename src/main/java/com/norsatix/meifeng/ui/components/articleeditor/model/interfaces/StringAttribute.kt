/*
 * Specializes Attribute for String values by pairing it with StringEncoder.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

class StringAttribute : Attribute<String>(StringEncoder)
