/*
 * Sealed subtype of Operation implemented by node-changing records such as merge and move.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

sealed interface NodeOperation : Operation
