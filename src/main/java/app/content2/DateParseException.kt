/*
 * Exception whose message quotes both the unparsed string and the reason.
 */
package app.content2

public class DateParseException(data: String, reason: String) : IllegalStateException(
    "Failed to parse date string: \"${data}\". Reason: \"${reason}\""
)
