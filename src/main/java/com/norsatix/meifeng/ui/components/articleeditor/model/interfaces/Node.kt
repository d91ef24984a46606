/*
 * Declares Node as an empty marker interface, which the NodeInterface operations take and return.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface Node
