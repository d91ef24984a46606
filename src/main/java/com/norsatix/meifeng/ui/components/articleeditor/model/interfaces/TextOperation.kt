package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * `TextOperation` objects define the low-level instructions that
 * operate on text.
 */
interface TextOperation : Operation
