// Stand-in for compose ui-tooling-preview's @PreviewScreenSizes, which is not served: a marker for
// design-time previews on several screen sizes; nothing reads it in the app.
package androidx.compose.ui.tooling.preview

/**
 * Bundles no Preview annotations, unlike the library's, which carries one per screen size.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class PreviewScreenSizes
