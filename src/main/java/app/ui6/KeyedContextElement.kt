/*
 * Base for elements identified by a fixed key; every context-chain operation (fold, lookup, key
 * removal, joining) is forwarded to shared helper functions, with results cast to the type the
 * caller asks for.
 */
package app.ui6

abstract class KeyedContextElement(override val key: ContextKey) : ContextElement {
    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        com.bumptech.glide.d_2.j(this, initial, operation) as R

    @Suppress("UNCHECKED_CAST")
    override fun <E : ContextElement> get(key: ContextKey): E? =
        com.bumptech.glide.d_2.l(this, key) as E?

    override fun minusKey(key: ContextKey): ContextChain =
        com.bumptech.glide.d_2.s(this, key)

    override fun plus(context: ContextChain): ContextChain =
        com.bumptech.glide.d_2.u(this, context)
}
