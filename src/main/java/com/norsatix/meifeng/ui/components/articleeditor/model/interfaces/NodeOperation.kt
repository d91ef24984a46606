/*
 * Declares NodeOperation as a marker subtype of Operation, implemented by the node operation
 * records.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface NodeOperation : Operation
