/*
 * Sealed operation family; implementers must sit in this package and module.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

sealed interface TextOperation : Operation
