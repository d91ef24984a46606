/*
 * An empty marker interface that Word also implements, with no members.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface TextUnitAdjustment
