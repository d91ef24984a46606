/*
 * Empty marker interface for text unit adjustments; Word implements it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface TextUnitAdjustment
