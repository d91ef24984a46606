/*
 * Selection mode marker that can be used wherever a MaximizeMode is expected.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface SelectionMode : MaximizeMode
