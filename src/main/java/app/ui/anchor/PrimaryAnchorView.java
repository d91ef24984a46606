/*
 * Declares a subclass of D_2 that adds no fields or methods.
 */
package app.ui.anchor;

import F2.D_2;

public final class PrimaryAnchorView extends D_2 {
}
