/*
 * Coil keys FileStore data by toString, so equal strings share one cache entry.
 */
package app.config

import app.crop.FileStore
import coil3.key.Keyer
import coil3.request.Options

class ToStringKeyer : Keyer<FileStore> {
    override fun key(data: FileStore, options: Options): String = data.toString()
}
