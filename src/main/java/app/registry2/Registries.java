/*
 * Seven static, name-keyed maps, one per value kind from strings to arbitrary objects, shared
 * process-wide; the class is abstract and only holds them.
 */
package app.registry2;

import java.util.LinkedHashMap;

public abstract class Registries {
    /**
     * Iteration follows insertion order.
     */
    public static final LinkedHashMap stringsByName = new LinkedHashMap<>();
    public static final LinkedHashMap intsByName = new LinkedHashMap<>();
    public static final LinkedHashMap longsByName = new LinkedHashMap<>();
    public static final LinkedHashMap doublesByName = new LinkedHashMap<>();
    public static final LinkedHashMap booleansByName = new LinkedHashMap<>();
    public static final LinkedHashMap bytesByName = new LinkedHashMap<>();
    public static final LinkedHashMap objectsByName = new LinkedHashMap<>();
}
