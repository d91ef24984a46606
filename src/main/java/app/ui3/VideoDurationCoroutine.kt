package app.ui3

import api.CoverPreviewDefaults
import app.async.TaskScope
import app.camera.StringFormatter
import app.compat.SwitchHolder
import app.state.ValidationLimits

// Shows the message about the minimum video duration.
val showVideoDurationMinLength: suspend TaskScope.() -> Unit = {
    val host: SwitchHolder = CoverPreviewDefaults.previewSpec
    val message = StringFormatter.concat(ValidationLimits.getContentVideoMinLen2(), "视频时长最少", "秒")
    host.invokeWithFlags(message)
}
