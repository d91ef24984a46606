/*
 * Adds both passwords to form parameters as Gson JSON.
 */
package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph.gson
import io.ktor.http.ParametersBuilder

private class UpdatePasswordParametersAction(
    private val oldPwd: ByteArray,
    private val newPwd: ByteArray
) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        // Gson writes a byte array as a JSON array of numbers: bytes 1, 2, 3 become "[1,2,3]".
        val oldPwdJson = gson.toJson(oldPwd)
        parameters.append("oldPwd", oldPwdJson)

        val newPwdJson = gson.toJson(newPwd)
        parameters.append("newPwd", newPwdJson)
    }
}
