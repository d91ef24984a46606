/*
 * Prints one line, the level's string, a colon and then "(tag)" if the tag is non-empty, followed
 * by the message. It then prints the stack trace of any throwable.
 */
package logging

class ConsoleLogger : Logger() {

    override fun log(level: Holder, message: String, tag: String, throwable: Throwable?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(level.toString() + ":")
        stringBuilder.append(" ")
        if (tag.length > 0) {
            stringBuilder.append("($tag)")
            stringBuilder.append(" ")
        }
        stringBuilder.append(message)

        println(stringBuilder.toString())
        throwable?.printStackTrace()
    }
}
