/*
 * Stores the list's first element in _LoginUserId, or null when empty.
 */
package com.norsatix.meifeng.data.repository

private suspend fun updateLoginUserId(list: List<Long>) {
    _LoginUserId.value = list.firstOrNull()
}
