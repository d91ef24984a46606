/*
 * Acts as a three-argument callback whose behaviour depends on index2. Cases 0 to 3 store a Long,
 * a list and an Int in count, api2 and ref. Any other index treats the second and third arguments
 * as a composer and flags, and shows text assembled from the three states read as strings.
 */
package app.notifications

/**
 * Three-argument callback selected by [index2]: cases 0 to 3 store their arguments in the
 * states, any other value renders the start time text card content.
 */
class StateUpdater2(
    val count: Q0.a0_2<Any?>,
    val api2: Q0.a0_2<Any?>,
    val ref: Q0.a0_2<Any?>,
    val index2: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Cases 0 to 3 differ only in the list element type of the cast. Because of type erasure,
        // that cast checks only that arg2 is a List.
        when (index2) {
            3 -> {
                val count2 = arg1 as Long
                val stream5 = arg2 as List<TrendKey>
                val length5 = arg3 as Int
                count.value = count2
                api2.value = stream5
                ref.value = length5
            }
            2 -> {
                val value11 = arg1 as Long
                val items10 = arg2 as List<Language>
                val len6 = arg3 as Int
                count.value = value11
                api2.value = items10
                ref.value = len6
            }
            1 -> {
                val value13 = arg1 as Long
                val stream4 = arg2 as List<ShowHost>
                val pos8 = arg3 as Int
                count.value = value13
                api2.value = stream4
                ref.value = pos8
            }
            0 -> {
                val v3 = arg1 as Long
                val list7 = arg2 as List<Sendable>
                val k4 = arg3 as Int
                count.value = v3
                api2.value = list7
                ref.value = k4
            }
            else -> {
                // arg1 is unused here; only the composer and flags are read.
                val composer4 = arg2 as Q0.k
                val value12 = arg3 as Int
                val current = composer4 as Q0.H_2
                // Runs the body unless the composer allows it to be skipped
                if (current.V(value12 and 1, (value12 and 0x11) != 16)) {
                    // The text is a fixed header line, then count's string, then api2 and ref when
                    // they are not blank. With "A", "B" and "" the result ends "\nA\nB\n", because
                    // the last included line keeps its newline.
                    val marker = StringBuilder()
                    marker.append("（开始时间：服务端当前时间）\n")
                    // This branch reads all three states as String, so here they must hold strings
                    // rather than the Long, list and Int that cases 0 to 3 write.
                    marker.append(count.value as String)
                    marker.append('\n')
                    // An empty or whitespace-only api2 is skipped together with its newline.
                    if ((api2.value as String).isNotBlank()) {
                        marker.append(api2.value as String)
                        marker.append('\n')
                    }
                    if ((ref.value as String).isNotBlank()) {
                        marker.append(ref.value as String)
                    }
                    val message2 = marker.toString()
                    val caret3 = h1.o_2.a
                    val limit5 = M0.c7_2.a
                    val current3 = composer4 as Q0.H_2
                    val x5 = h0.b_2.x(caret3, 8)
                    val box4 = current3.a(limit5) as M0.b7_2
                    M0.E6.b(
                        message2,
                        x5,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        box4.l,
                        current,
                        48,
                        0,
                        131068
                    )
                } else {
                    current.Y()
                }
                Unit
            }
        }
        return Unit
    }
}
