package http.client

// reference to the ChannelBuffer constructor
object ConstructorRef {

    /**
     * Referencing this constructor lets ChannelBuffer be passed around as a function value.
     */
    val instance = ::ChannelBuffer
}
