/*
 * Collector that decodes each Setting's JSON text into a string map and sets three boolean flags
 * from it.
 */
package com.norsatix.meifeng.data.repository

import com.google.gson.reflect.TypeToken
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Setting
import kotlinx.coroutines.flow.FlowCollector

internal object SettingSink : FlowCollector<Setting?> {
    override suspend fun emit(value: Setting?) {
        val map:Map<String,String> ? = Graph.gson.fromJson(value?.setting,object : TypeToken<Map<String, String>>() {}.type)
        // A missing key or null map gives false; only "true", in any case, gives true.
        _auto = map?.get("auto").toBoolean()
        _normalMode = map?.get("normalMode").toBoolean()
        _autoFullScreen = map?.get("autoFullScreen").toBoolean()
    }
}
