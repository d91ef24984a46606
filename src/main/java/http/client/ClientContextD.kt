/*
 * Holds one eb.e_2 value, fixed at construction, in a public property.
 */
package http.client

class ClientContextD(val context: eb.e_2)
