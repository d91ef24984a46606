/*
 * Exposes one boolean flag, computed once when the class initializes.
 */
package app.buildinfo;

import Ib.w_2;

public abstract class BuildFlavor {
    public static final boolean isProd = w_2.u0("com.example.app", ".prod", false);
}
