/*
 * Makes AtomicReference in this package an alias of the JVM java.util.concurrent AtomicReference.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.ui.article

typealias AtomicReference<V> = java.util.concurrent.atomic.AtomicReference<V>
