/*
 * Calls delayAndLoad with the current user's id; an ObjectStringPairSecond result triggers
 * validateMessage, and an ApiException passes its second value to onEnd.
 */
package app.config

import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.SavedStateMapper

private suspend fun activateDonationJob(scope: MainViewModel, onEnd: SwitchLambda) {
    val result = SavedStateMapper.getService().delayAndLoad(AppSettings.currentUser()!!.id)
    if (result is ObjectStringPairSecond) {
        scope.validateMessage("开通打赏成功！")
    } else if (result is ApiException) {
        onEnd(result.second)
    }
}
