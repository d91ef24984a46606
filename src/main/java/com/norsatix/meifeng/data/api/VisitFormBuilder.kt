/*
 * Builds a two-part form with the visit and the DEVICE value, each serialized to JSON with
 * Graph.gson, in parts named visit and device.
 */
package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Visit
import com.norsatix.meifeng.ui.login.DEVICE
import io.ktor.client.request.forms.FormBuilder

internal class VisitFormBuilder(
    private val visit: Visit
) : (FormBuilder) -> Unit {

    override operator fun invoke(formData: FormBuilder) {
        formData.append("visit", Graph.gson.toJson(visit))
        formData.append("device", Graph.gson.toJson(DEVICE))
    }
}
