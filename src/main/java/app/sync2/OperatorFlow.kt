/*
 * Wraps each emitted value according to operatorIndex and forwards the result to upstream. Index 1
 * reshapes a map of ReportWithUser to UserEntity into a per-user list of report groups. Every
 * other index, including any value handled by the else branch, wraps the value in
 * ObjectStringPairSecond with a null second argument.
 */
package app.sync2

import Pb.i_2
import app.cache.relation.ReportWithUser
import app.entity.UserEntity
import app.model.ObjectStringPairSecond

class OperatorFlow(
	val upstream: i_2<Any?>,
	val operatorIndex: Int,
) : i_2<Any?> {
	override suspend fun emit(value: Any?) {
		when (operatorIndex) {
			0 -> kotlin.run { ObjectStringPairSecond(value, null) }
			1 -> kotlin.run {
				// The generic cast is unchecked, so a non-Map value throws ClassCastException here
				// and nothing is emitted. Wrong key or value types fail only when .report or .id
				// is read below. An empty map yields an empty list.
				val it = (value as Map<ReportWithUser, UserEntity>).toList()
				// groups the (report, user) pairs by user id, then each group by report id
				kotlin.run {
					val map = it.groupBy { it.second.id }
					// groupBy keeps first-seen order and never makes an empty group, so first()
					// cannot throw. The user kept for each group is the UserEntity of its first
					// pair.
					map.map { entry ->
						val operator = entry.value.first().second
						val reportWithUsers = entry.value.groupBy { it.first.report.id }
						// Example: pairs (a,U1), (b,U1) and (c,U2), with a and b sharing report id
						// 5, give [(U1, [(a.operator, [a.report, b.report])]), (U2, [(c.operator,
						// [c.report])])].
						Pair(
							operator,
							reportWithUsers.map { entry ->
								Pair(
									entry.value.first().first.operator,
									entry.value.map { it.first.report },
								)
							},
						)
					}
				}
			}
			// Index 0, indexes 2 through 28 and the else branch all build the same wrapper, so any
			// index other than 1 behaves alike.
			2 -> kotlin.run { ObjectStringPairSecond(value, null) }
			3 -> kotlin.run { ObjectStringPairSecond(value, null) }
			4 -> kotlin.run { ObjectStringPairSecond(value, null) }
			5 -> kotlin.run { ObjectStringPairSecond(value, null) }
			6 -> kotlin.run { ObjectStringPairSecond(value, null) }
			7 -> kotlin.run { ObjectStringPairSecond(value, null) }
			8 -> kotlin.run { ObjectStringPairSecond(value, null) }
			9 -> kotlin.run { ObjectStringPairSecond(value, null) }
			10 -> kotlin.run { ObjectStringPairSecond(value, null) }
			11 -> kotlin.run { ObjectStringPairSecond(value, null) }
			12 -> kotlin.run { ObjectStringPairSecond(value, null) }
			13 -> kotlin.run { ObjectStringPairSecond(value, null) }
			14 -> kotlin.run { ObjectStringPairSecond(value, null) }
			15 -> kotlin.run { ObjectStringPairSecond(value, null) }
			16 -> kotlin.run { ObjectStringPairSecond(value, null) }
			17 -> kotlin.run { ObjectStringPairSecond(value, null) }
			18 -> kotlin.run { ObjectStringPairSecond(value, null) }
			19 -> kotlin.run { ObjectStringPairSecond(value, null) }
			20 -> kotlin.run { ObjectStringPairSecond(value, null) }
			21 -> kotlin.run { ObjectStringPairSecond(value, null) }
			22 -> kotlin.run { ObjectStringPairSecond(value, null) }
			23 -> kotlin.run { ObjectStringPairSecond(value, null) }
			24 -> kotlin.run { ObjectStringPairSecond(value, null) }
			25 -> kotlin.run { ObjectStringPairSecond(value, null) }
			26 -> kotlin.run { ObjectStringPairSecond(value, null) }
			27 -> kotlin.run { ObjectStringPairSecond(value, null) }
			28 -> kotlin.run { ObjectStringPairSecond(value, null) }
			else -> kotlin.run { ObjectStringPairSecond(value, null) }
		}.let {
			// Any exception thrown by upstream.emit propagates out of this emit unchanged.
			upstream.emit(it)
		}
	}
}
