/*
 * Holds one eb.e_2 value, fixed at construction, in a public property.
 */
package http.client

class ClientContextB(val context: eb.e_2)
