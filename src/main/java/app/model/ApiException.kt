/*
 * A failure that carries an optional code, passing body and message to ApiFailure.
 */
package app.model

class ApiException(val code: Int ? = null, body: Any ? = null, message: String) : ApiFailure(body, message)
