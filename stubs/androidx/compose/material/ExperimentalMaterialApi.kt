// Stand-in for compose material (M2) ExperimentalMaterialApi, which is not served: the opt-in marker
// that callers name in @OptIn.
package androidx.compose.material

@RequiresOptIn
annotation class ExperimentalMaterialApi
