/*
 * Builds one navGraph from AppDefaults.context when the class loads and returns that same object
 * from every getNavGraph call.
 */
package api;

import Mb.E_2;
import Mb.P_2;

import app.util3.AppDefaults;

public abstract class AppNavigation {
    public static final Sa.a_2 navGraph;

    static {
        navGraph = E_2.c(AppDefaults.context);
        Tb.e_2 dispatcher = P_2.a;
        E_2.c(Rb.o_2.a);
    }

    public static final Sa.a_2 getNavGraph() {
        return navGraph;
    }
}
