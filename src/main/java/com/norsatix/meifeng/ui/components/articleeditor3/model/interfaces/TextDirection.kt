/*
 * Empty marker interface declaring no members for implementers to provide.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface TextDirection
