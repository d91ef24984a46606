package app.crypto2

import app.cipher.CipherHolder
import app.cipher.KeyFactory
import app.common.StateHolder
import app.ids.KeyId
import app.keys.Observer
import java.util.concurrent.ConcurrentHashMap

class KeyRegistry : Observer {

    @Suppress("UNCHECKED_CAST")
    constructor(state: StateHolder, s: String, id: KeyId) {
        // Registers a holder for this key type if none exists yet; the holder is not kept here.
        val registry = state.registry as ConcurrentHashMap<String, Any>
        // getOrPut on the concurrent map keeps one holder per name s, so a second registration
        // with the same s reuses the first holder.
        registry.getOrPut(s) { CipherHolder(KeyFactory(s, 1)) } as CipherHolder
    }

    constructor()
}
