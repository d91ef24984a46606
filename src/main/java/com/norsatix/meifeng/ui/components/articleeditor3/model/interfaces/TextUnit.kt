/*
 * Empty marker interface classifying units of text, such as Word.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface TextUnit
