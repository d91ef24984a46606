/*
 * Reads and writes rows of the users table. Both observe methods hand W9.k.k the database, false,
 * the table name users and a lambda. That lambda builds the statement, binds the ids, maps rows to
 * UserEntity column by column and closes the statement in finally. The write methods each pass a
 * lambda to com.bumptech.glide.f_2.q with the flags false and true, and inside it call the insert
 * or delete holder.
 */
package app.content

import app.compat.SwitchHolder
import app.entity.UserEntity

/**
 * Keeps only the database handle it is given and two SwitchHolder fields built at construction,
 * and every method goes through __db.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class UserDaoImpl(
    private val `__db`: C4.F_2,
) {
    /**
     * Used by both upsert and upsertAll, which pass insert a single UserEntity and a List
     * respectively.
     */
    private val `__insertAdapterOfUserEntity`: SwitchHolder = SwitchHolder(issue = 11, adapter = TableInsertAdapter(29), updateAdapter = TableUpdateAdapter(29))

    /**
     * Only delete uses this holder, through handleMultiple with the whole collection.
     */
    private val `__deleteAdapterOfUserEntity`: SwitchHolder = SwitchHolder(issue = 11, adapter = UserInsertAdapter(0), updateAdapter = UserDeleteAdapter(0))

    /**
     * The query takes one bound id, and its lambda builds at most one UserEntity: v0 is called
     * once, a false result gives null, and no row after the first is decoded.
     */
    public fun observeById(id: Long): E4.l_2<UserEntity?> {
        val _sql: String = "SELECT * FROM users WHERE id = ?"
        // arrayOf("users") is passed next to the lambda as the table the SQL reads, and the
        // lambda's value leaves through return@k.
        return W9.k.k(this.`__db`, false, arrayOf("users"), {
                _connection: P4.a_2 ->
            val _stmt: P4.c_2 = _connection.z0(_sql)
            var _argIndex: Int = 1
            // The single ? in the SQL is bound at index 1, the first parameter position.
            _stmt.bindLong(_argIndex, id)
            try {
                val _columnIndexOfId: Int = w5.a_2.n(_stmt, "id")
                val _columnIndexOfUsername: Int = w5.a_2.n(_stmt, "username")
                val _columnIndexOfBio: Int = w5.a_2.n(_stmt, "bio")
                val _columnIndexOfLikes: Int = w5.a_2.n(_stmt, "likes")
                val _columnIndexOfFans: Int = w5.a_2.n(_stmt, "fans")
                val _columnIndexOfFollowing: Int = w5.a_2.n(_stmt, "following")
                val _columnIndexOfImg: Int = w5.a_2.n(_stmt, "img")
                val _columnIndexOfIp: Int = w5.a_2.n(_stmt, "ip")
                val _columnIndexOfIpINT: Int = w5.a_2.n(_stmt, "ipINT")
                val _columnIndexOfGender: Int = w5.a_2.n(_stmt, "gender")
                val _columnIndexOfAge: Int = w5.a_2.n(_stmt, "age")
                val _columnIndexOfCreateTime: Int = w5.a_2.n(_stmt, "createTime")
                val _columnIndexOfUpdateTime: Int = w5.a_2.n(_stmt, "updateTime")
                val _columnIndexOfCreator: Int = w5.a_2.n(_stmt, "creator")
                val _columnIndexOfState: Int = w5.a_2.n(_stmt, "state")
                val _result: UserEntity?
                if (_stmt.v0()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUsername: String
                    _tmpUsername = _stmt.c0(_columnIndexOfUsername)
                    // bio, img, ip, gender, age and updateTime are the nullable fields: each one
                    // checks isNull first so that SQL NULL maps to Kotlin null, while the other
                    // columns are read directly.
                    val _tmpBio: String?
                    if (_stmt.isNull(_columnIndexOfBio)) {
                        _tmpBio = null
                    } else {
                        _tmpBio = _stmt.c0(_columnIndexOfBio)
                    }
                    val _tmpLikes: Long
                    _tmpLikes = _stmt.getLong(_columnIndexOfLikes)
                    val _tmpFans: Long
                    _tmpFans = _stmt.getLong(_columnIndexOfFans)
                    val _tmpFollowing: Long
                    _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing)
                    val _tmpImg: String?
                    if (_stmt.isNull(_columnIndexOfImg)) {
                        _tmpImg = null
                    } else {
                        _tmpImg = _stmt.c0(_columnIndexOfImg)
                    }
                    val _tmpIp: String?
                    if (_stmt.isNull(_columnIndexOfIp)) {
                        _tmpIp = null
                    } else {
                        _tmpIp = _stmt.c0(_columnIndexOfIp)
                    }
                    val _tmpIpINT: Long
                    _tmpIpINT = _stmt.getLong(_columnIndexOfIpINT)
                    val _tmpGender: Int?
                    if (_stmt.isNull(_columnIndexOfGender)) {
                        _tmpGender = null
                    } else {
                        // gender and age are read as Long and narrowed with toInt, so values
                        // beyond the Int range wrap instead of failing.
                        _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
                    }
                    val _tmpAge: Int?
                    if (_stmt.isNull(_columnIndexOfAge)) {
                        _tmpAge = null
                    } else {
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                    }
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    // creator is stored as an integer and becomes a Boolean: 0 gives false, and
                    // any other value, 1 or 2 alike, gives true.
                    val _tmpCreator: Boolean
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfCreator)
                    _tmpCreator = _tmp != 0L
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    _result = UserEntity(id = _tmpId, username = _tmpUsername, bio = _tmpBio, likes = _tmpLikes, fans = _tmpFans, following = _tmpFollowing, img = _tmpImg, ip = _tmpIp, ipINT = _tmpIpINT, gender = _tmpGender, age = _tmpAge, createTime = _tmpCreateTime, updateTime = _tmpUpdateTime, creator = _tmpCreator, state = _tmpState)
                } else {
                    _result = null
                }
                return@k _result
            } finally {
                // Closes the statement whether the row mapping returns or throws.
                _stmt.close()
            }
        })
    }

    /**
     * The IN list is built at call time, so the SQL text depends on ids.size. The binding loop
     * below needs exactly ids.size parameters in the text that y5.b_2.d writes between the
     * parentheses.
     */
    public fun observeByIds(ids: List<Long>): E4.l_2<List<UserEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM users WHERE id IN (")
        y5.b_2.d(ids.size, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return W9.k.k(this.`__db`, false, arrayOf("users"), {
                _connection: P4.a_2 ->
            val _stmt: P4.c_2 = _connection.z0(_sql)
            var _argIndex: Int = 1
            // Indexes start at 1 and rise with each id, so for ids [7, 9], 7 goes to index 1 and 9
            // to index 2; an empty list binds nothing.
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            try {
                val _columnIndexOfId: Int = w5.a_2.n(_stmt, "id")
                val _columnIndexOfUsername: Int = w5.a_2.n(_stmt, "username")
                val _columnIndexOfBio: Int = w5.a_2.n(_stmt, "bio")
                val _columnIndexOfLikes: Int = w5.a_2.n(_stmt, "likes")
                val _columnIndexOfFans: Int = w5.a_2.n(_stmt, "fans")
                val _columnIndexOfFollowing: Int = w5.a_2.n(_stmt, "following")
                val _columnIndexOfImg: Int = w5.a_2.n(_stmt, "img")
                val _columnIndexOfIp: Int = w5.a_2.n(_stmt, "ip")
                val _columnIndexOfIpINT: Int = w5.a_2.n(_stmt, "ipINT")
                val _columnIndexOfGender: Int = w5.a_2.n(_stmt, "gender")
                val _columnIndexOfAge: Int = w5.a_2.n(_stmt, "age")
                val _columnIndexOfCreateTime: Int = w5.a_2.n(_stmt, "createTime")
                val _columnIndexOfUpdateTime: Int = w5.a_2.n(_stmt, "updateTime")
                val _columnIndexOfCreator: Int = w5.a_2.n(_stmt, "creator")
                val _columnIndexOfState: Int = w5.a_2.n(_stmt, "state")
                // Unlike observeById, every row is mapped, in the order v0 yields them, and a
                // query with no rows gives an empty list rather than null.
                val _result: MutableList<UserEntity> = mutableListOf()
                while (_stmt.v0()) {
                    val _item_1: UserEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUsername: String
                    _tmpUsername = _stmt.c0(_columnIndexOfUsername)
                    val _tmpBio: String?
                    if (_stmt.isNull(_columnIndexOfBio)) {
                        _tmpBio = null
                    } else {
                        _tmpBio = _stmt.c0(_columnIndexOfBio)
                    }
                    val _tmpLikes: Long
                    _tmpLikes = _stmt.getLong(_columnIndexOfLikes)
                    val _tmpFans: Long
                    _tmpFans = _stmt.getLong(_columnIndexOfFans)
                    val _tmpFollowing: Long
                    _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing)
                    val _tmpImg: String?
                    if (_stmt.isNull(_columnIndexOfImg)) {
                        _tmpImg = null
                    } else {
                        _tmpImg = _stmt.c0(_columnIndexOfImg)
                    }
                    val _tmpIp: String?
                    if (_stmt.isNull(_columnIndexOfIp)) {
                        _tmpIp = null
                    } else {
                        _tmpIp = _stmt.c0(_columnIndexOfIp)
                    }
                    val _tmpIpINT: Long
                    _tmpIpINT = _stmt.getLong(_columnIndexOfIpINT)
                    val _tmpGender: Int?
                    if (_stmt.isNull(_columnIndexOfGender)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
                    }
                    val _tmpAge: Int?
                    if (_stmt.isNull(_columnIndexOfAge)) {
                        _tmpAge = null
                    } else {
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                    }
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    }
                    val _tmpCreator: Boolean
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfCreator)
                    // The same 0-or-not test as in observeById: only a stored 0 gives false.
                    _tmpCreator = _tmp != 0L
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    _item_1 = UserEntity(id = _tmpId, username = _tmpUsername, bio = _tmpBio, likes = _tmpLikes, fans = _tmpFans, following = _tmpFollowing, img = _tmpImg, ip = _tmpIp, ipINT = _tmpIpINT, gender = _tmpGender, age = _tmpAge, createTime = _tmpCreateTime, updateTime = _tmpUpdateTime, creator = _tmpCreator, state = _tmpState)
                    _result.add(_item_1)
                }
                return@k _result
            } finally {
                // Closes the statement on both the normal return and any exception while mapping.
                _stmt.close()
            }
        })
    }

    /**
     * upsert has an expression body, so it returns whatever f_2.q returns from the insert call,
     * while upsertAll below discards that value and returns Unit.
     */
    public suspend fun upsert(user: UserEntity) = com.bumptech.glide.f_2.q(this.`__db`, false, true) { _connection: P4.a_2 ->
        this@UserDaoImpl.`__insertAdapterOfUserEntity`.insert(_connection, user)
    }

    /**
     * Passes the whole collection to handleMultiple in a single call inside one f_2.q lambda,
     * rather than making one call per user.
     */
    public suspend fun delete(users: Collection<UserEntity>) = com.bumptech.glide.f_2.q(this.`__db`, false, true) { _connection: P4.a_2 ->
        this@UserDaoImpl.`__deleteAdapterOfUserEntity`.handleMultiple(_connection, users)
    }

    /**
     * Passes the list as one argument to insert, so all the users go through a single f_2.q call.
     */
    public suspend fun upsertAll(users: List<UserEntity>) {
        com.bumptech.glide.f_2.q(this.`__db`, false, true) { _connection: P4.a_2 ->
            this@UserDaoImpl.`__insertAdapterOfUserEntity`.insert(_connection, users)
        }
    }
}
