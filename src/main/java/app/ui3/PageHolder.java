/*
 * A mutable holder pairing an untyped page with its NavOptions; both fields start as null.
 */
package app.ui3;

import app.nav.NavOptions;

public final class PageHolder {

    public Object page;
    public NavOptions pageStyle;
}
