/*
 * Bundles an Interaction with its DeltaInteraction so both travel together as one value.
 */
package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.entity.Interaction

data class ApiInteractionParams(
    val interaction: Interaction,
    val delta: DeltaInteraction
)
