package retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class RetainScope : Disposable {
    val values = MutableScatterMap<Any, Any>()
    var active = true
    var pending = false
    var closed = false
    override fun dispose() {
        // Each value is checked for a MutableObjectList before the map is cleared; after dispose
        // the scope holds no entries.
        values.forEach { k, v ->
            if (v is MutableObjectList<*>) {
                // list entries are only walked, nothing is done with them
                v.forEach { }
            }
        }
        values.clear()
    }
}
