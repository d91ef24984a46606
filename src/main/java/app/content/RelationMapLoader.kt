/*
 * Lets one function object stand in for nine ContentLoader fetch methods, each given the stored
 * connection and the passed map. Mode numbers do not follow the method names: 0 calls
 * fetchThirdRelations, 6 calls fetchFirstRelations, and any value outside 0–7 calls
 * fetchFourthRelations.
 */
package app.content

import androidx.sqlite.SQLiteConnection

// Fills the relation map chosen by mode, reading through the given connection.
class RelationMapLoader(
    val dao: ContentLoader,
    val connection: SQLiteConnection,
    val mode: Int,
) : (U.v_2<*>) -> Unit {
    override fun invoke(map: U.v_2<*>) {
        when (mode) {
            0 -> dao.fetchThirdRelations(connection, map)
            1 -> dao.fetchSecondRelations(connection, map)
            2 -> dao.fetchSeventhRelations(connection, map)
            3 -> dao.fetchNinthRelations(connection, map)
            4 -> dao.fetchFifthRelations(connection, map)
            5 -> dao.fetchSixthRelations(connection, map)
            6 -> dao.fetchFirstRelations(connection, map)
            7 -> dao.fetchEighthRelations(connection, map)
            else -> dao.fetchFourthRelations(connection, map)
        }
    }
}
