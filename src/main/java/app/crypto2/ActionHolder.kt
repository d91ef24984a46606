/*
 * Observer whose kind-0 dispatcher turns a key into a CryptoSession on its state, wrapped in a
 * CanvasMatrix.
 */
package app.crypto2

import app.common.StateHolder
import app.keys.Observer
import app.tasks.CanvasMatrix

class ActionHolder(
    val state: StateHolder
) : Observer {

    val lambdaAction = ActionDispatcher(0, this)
    val task = CanvasMatrix(13, lambdaAction)
}
