/*
 * Declares Location as an empty marker interface with no members to implement.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface Location
