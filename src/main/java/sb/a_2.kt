package sb

import java.lang.reflect.Method

object a_2 {
    @JvmField
    val a: Method?
    @JvmField
    val b: Method?

    init {
        // getMethods returns only public members, so each lookup finds at most the public method
        // of that name.
        val throwableMethods: Array<Method> = Throwable::class.java.getMethods()
        var getSuppressed: Method? = null
        var addSuppressed: Method? = null

        for (method in throwableMethods) {
            // Only the single-Throwable overload is accepted, so a lookup cannot land on a
            // same-named method with another signature.
            if (method.name == "addSuppressed") {
                val parameterTypes = method.parameterTypes
                if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                    addSuppressed = method
                    break
                }
            }
        }
        // Stays null when the running Throwable has no such method; callers must check before
        // invoking.
        a = addSuppressed

        for (method in throwableMethods) {
            if (method.name == "getSuppressed") {
                getSuppressed = method
                break
            }
        }
        b = getSuppressed
    }
}
