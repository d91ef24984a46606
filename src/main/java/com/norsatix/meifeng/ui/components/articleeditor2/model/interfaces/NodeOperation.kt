package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Node operations.
 *
 * @category Operation
 */
sealed interface NodeOperation : Operation
