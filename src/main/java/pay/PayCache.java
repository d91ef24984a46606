/*
 * Holds one static, raw-typed concurrent map shared across the whole process.
 */
package pay;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PayCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
