/*
 * Holds the list of me sections and the one currently selected.
 */
package app.content3

data class MeViewState(
    val meSections: List<MeSection>,
    val selectedSection: MeSection
)
