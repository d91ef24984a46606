// Stand-in for compose ui-tooling-preview's @Preview, which is not served: a marker for design-time
// previews; nothing reads it in the app.
package androidx.compose.ui.tooling.preview

/**
 * Takes no arguments and is not repeatable, unlike the library's Preview.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview
