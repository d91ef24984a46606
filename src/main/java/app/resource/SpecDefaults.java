/*
 * Exposes one shared Sa.e_2 instance that is created once when the class loads.
 */
package app.resource;

public abstract class SpecDefaults {
    public static final Sa.e_2 defaultSpec = new Sa.e_2(128, 3);
}
