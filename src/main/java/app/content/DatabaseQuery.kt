/*
 * Runs one of several callback bodies chosen by caseIndex: SQLite statements on a connection (set
 * a login token, load one content row with its authors and relations, prune a feed cache, list
 * managers with their users), Canvas draw actions, a view model factory, an offset animation step
 * and a list cache write. Each invoke call casts p1 and payload to the types its case needs, so a
 * mismatched pair throws ClassCastException. The query cases close their statement in finally, and
 * the relation loads step the rows twice around a reset so a helper can fill lookup maps between
 * the passes. longArg carries the case's id, time cutoff, packed color, packed offset or cache
 * key.
 */
package app.content

import androidx.collection.LongSparseArray
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.toSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.contentdetail.ContentDetailViewModel
import app.cache.ListCache
import app.cache.relation.ContentWithAuthors
import app.cache.relation.ManagerWithUserAndGroup
import app.data.schema.TokenConverter
import app.entity.Content
import app.entity.ContentUpdateEntity
import app.entity.Manager
import app.entity.Token
import app.entity.UserEntity
import app.scroll.OffsetState

/**
 * Shared callback body; [caseIndex] selects which query or drawing action runs.
 * [longArg] is an id, a packed color or a packed offset depending on the case.
 */
class DatabaseQuery(
    val longArg: Long,
    val payload: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes the same fields with payload first and forwards them to the primary constructor, so
     * both argument orders build identical objects.
     */
    constructor(payload: Any?, longArg: Long, caseIndex: Int) : this(longArg, payload, caseIndex)

    /**
     * p1 is the SQLiteConnection in cases 0 to 3, a DrawScope in 4 to 6, unused in 7, an
     * Animatable in 8 and a List in every other case; the result is a changed-row count, a
     * nullable ContentWithAuthors, a list, a view model or Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val connection = p1 as SQLiteConnection
                // payload is the new token, possibly null; longArg is the userId whose row is
                // updated.
                val accessToken = payload as Token?
                val _stmt: SQLiteStatement =
                    connection.prepare("UPDATE auto_logins SET accessToken = ? WHERE userId = ?")
                try {
                    val _tmp: String? = TokenConverter.convert(accessToken)
                    // If the converter yields null, the column is written as SQL NULL rather than
                    // as text.
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    _stmt.bindLong(2, longArg)
                    _stmt.step()
                    // Counts the rows this UPDATE changed on the connection, so 0 means no
                    // auto_logins row had that userId.
                    return getTotalChangedRows(connection)
                } finally {
                    // Closing in finally frees the statement even when binding or stepping throws.
                    _stmt.close()
                }
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                // payload supplies the relation loaders; longArg is the content id being looked
                // up.
                val loader = payload as ContentLoader
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM contents WHERE id = ?")
                try {
                    _stmt.bindLong(1, longArg)
                    // Each lookup throws if the column is absent from the result, so a contents
                    // table lacking any listed column fails here before a row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
                    val _columnIndexOfNormalizedName: Int =
                        getColumnIndexOrThrow(_stmt, "normalizedName")
                    val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfPvs: Int = getColumnIndexOrThrow(_stmt, "pvs")
                    val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
                    val _columnIndexOfDislikes: Int = getColumnIndexOrThrow(_stmt, "dislikes")
                    val _columnIndexOfFavorites: Int = getColumnIndexOrThrow(_stmt, "favorites")
                    val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
                    val _columnIndexOfRewardTotal: Int = getColumnIndexOrThrow(_stmt, "rewardTotal")
                    val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
                    val _columnIndexOfSubComments: Int = getColumnIndexOrThrow(_stmt, "subComments")
                    val _columnIndexOfShares: Int = getColumnIndexOrThrow(_stmt, "shares")
                    val _columnIndexOfDanmus: Int = getColumnIndexOrThrow(_stmt, "danmus")
                    val _columnIndexOfRelatedContents: Int =
                        getColumnIndexOrThrow(_stmt, "relatedContents")
                    val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
                    val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfRewardState: Int =
                        getColumnIndexOrThrow(_stmt, "rewardState")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
                    val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                    val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_stmt, "extra")
                    val _columnIndexOfLocalSyncTime: Int =
                        getColumnIndexOrThrow(_stmt, "localSyncTime")
                    // Both maps are keyed by the same content id and hold one list per row found;
                    // the loaders fill those lists after the first pass.
                    val authorsByContendId: LongSparseArray<MutableList<UserEntity>> =
                        LongSparseArray<MutableList<UserEntity>>()
                    val relationsByParentId: LongSparseArray<MutableList<Content>> =
                        LongSparseArray<MutableList<Content>>()
                    // The first pass only registers keys with empty lists; no Content is built
                    // yet.
                    while (_stmt.step()) {
                        val _key: Long = _stmt.getLong(_columnIndexOfId)
                        // The containsKey guard keeps a single list per id even if the same id
                        // were seen again.
                        if (!authorsByContendId.containsKey(_key)) {
                            authorsByContendId.put(_key, ArrayList())
                        }
                        val _key_1: Long = _stmt.getLong(_columnIndexOfId)
                        if (!relationsByParentId.containsKey(_key_1)) {
                            relationsByParentId.put(_key_1, ArrayList())
                        }
                    }
                    // Rewinds the statement with its bindings intact, so the next step re-reads
                    // the same rows from the start.
                    _stmt.reset()
                    // Must run after the key pass and before mapping, because the lists placed in
                    // the maps are the very ones returned inside the result.
                    loader.loadContributorsWithUsers(connection, authorsByContendId)
                    loader.loadRelationsWithContent(connection, relationsByParentId)
                    val _result: ContentWithAuthors?
                    if (_stmt.step()) {
                        val _item: Content
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpType: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits.
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpContent: String
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                        val _tmpImg: String?
                        if (_stmt.isNull(_columnIndexOfImg)) {
                            _tmpImg = null
                        } else {
                            _tmpImg = _stmt.getText(_columnIndexOfImg)
                        }
                        val _tmpNormalizedName: String?
                        if (_stmt.isNull(_columnIndexOfNormalizedName)) {
                            _tmpNormalizedName = null
                        } else {
                            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                        }
                        val _tmpParentId: Long?
                        if (_stmt.isNull(_columnIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
                        }
                        val _tmpScore: Float
                        // The stored double is narrowed to Float, so precision beyond what a Float
                        // holds is lost.
                        _tmpScore = _stmt.getDouble(_columnIndexOfScore).toFloat()
                        val _tmpPvs: Long
                        _tmpPvs = _stmt.getLong(_columnIndexOfPvs)
                        val _tmpLikes: Int
                        _tmpLikes = _stmt.getLong(_columnIndexOfLikes).toInt()
                        val _tmpDislikes: Int
                        _tmpDislikes = _stmt.getLong(_columnIndexOfDislikes).toInt()
                        val _tmpFavorites: Int
                        _tmpFavorites = _stmt.getLong(_columnIndexOfFavorites).toInt()
                        val _tmpRewards: Long
                        _tmpRewards = _stmt.getLong(_columnIndexOfRewards)
                        val _tmpRewardTotal: Long
                        _tmpRewardTotal = _stmt.getLong(_columnIndexOfRewardTotal)
                        val _tmpComments: Int
                        _tmpComments = _stmt.getLong(_columnIndexOfComments).toInt()
                        val _tmpSubComments: Int
                        _tmpSubComments = _stmt.getLong(_columnIndexOfSubComments).toInt()
                        val _tmpShares: Int
                        _tmpShares = _stmt.getLong(_columnIndexOfShares).toInt()
                        val _tmpDanmus: Int
                        _tmpDanmus = _stmt.getLong(_columnIndexOfDanmus).toInt()
                        val _tmpRelatedContents: Int
                        _tmpRelatedContents = _stmt.getLong(_columnIndexOfRelatedContents).toInt()
                        val _tmpFollowers: Long
                        _tmpFollowers = _stmt.getLong(_columnIndexOfFollowers)
                        val _tmpUsers: Long
                        _tmpUsers = _stmt.getLong(_columnIndexOfUsers)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long?
                        if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        }
                        val _tmpRewardState: Byte
                        // Keeps only the low 8 bits: a stored 300 becomes 44, and 200 becomes -56.
                        _tmpRewardState = _stmt.getLong(_columnIndexOfRewardState).toInt().toByte()
                        val _tmpState: Int
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                        val _tmpCreatorId: Long?
                        if (_stmt.isNull(_columnIndexOfCreatorId)) {
                            _tmpCreatorId = null
                        } else {
                            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId)
                        }
                        val _tmpConfig: String?
                        if (_stmt.isNull(_columnIndexOfConfig)) {
                            _tmpConfig = null
                        } else {
                            _tmpConfig = _stmt.getText(_columnIndexOfConfig)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpExtra: String?
                        if (_stmt.isNull(_columnIndexOfExtra)) {
                            _tmpExtra = null
                        } else {
                            _tmpExtra = _stmt.getText(_columnIndexOfExtra)
                        }
                        val _tmpLocalSyncTime: Long
                        _tmpLocalSyncTime = _stmt.getLong(_columnIndexOfLocalSyncTime)
                        _item = Content(
                            _tmpId,
                            _tmpType,
                            _tmpTitle,
                            _tmpSubtitle,
                            _tmpContent,
                            _tmpImg,
                            _tmpNormalizedName,
                            _tmpParentId,
                            _tmpScore,
                            _tmpPvs,
                            _tmpLikes,
                            _tmpDislikes,
                            _tmpFavorites,
                            _tmpRewards,
                            _tmpRewardTotal,
                            _tmpComments,
                            _tmpSubComments,
                            _tmpShares,
                            _tmpDanmus,
                            _tmpRelatedContents,
                            _tmpFollowers,
                            _tmpUsers,
                            _tmpCreateTime,
                            _tmpUpdateTime,
                            _tmpRewardState,
                            _tmpState,
                            _tmpCreatorId,
                            _tmpConfig,
                            _tmpLocation,
                            _tmpExtra,
                            _tmpLocalSyncTime,
                        )
                        val _tmpAuthorsList: MutableList<UserEntity>
                        val _key_2: Long = _stmt.getLong(_columnIndexOfId)
                        // This key was registered in the first pass, so checkNotNull holds and
                        // yields the list the loader filled, which may be empty.
                        _tmpAuthorsList = checkNotNull(authorsByContendId.get(_key_2))
                        val _tmpRelationsList: MutableList<Content>
                        val _key_3: Long = _stmt.getLong(_columnIndexOfId)
                        _tmpRelationsList = checkNotNull(relationsByParentId.get(_key_3))
                        _result = ContentWithAuthors(_item, _tmpAuthorsList, _tmpRelationsList)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                // payload is the cache scope; longArg is the fetchedAt cutoff.
                val scope = payload as String
                val _stmt: SQLiteStatement =
                    connection.prepare("DELETE FROM feed_cache WHERE scope = ? AND fetchedAt < ?")
                try {
                    _stmt.bindText(1, scope)
                    // The comparison is strict, so with a cutoff of 1000 a row fetched at 999 is
                    // deleted and one fetched at 1000 is kept.
                    _stmt.bindLong(2, longArg)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit, not the number of deleted rows.
                return Unit
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                // payload fills the user lookup; longArg is the adminId filter.
                val dao = payload as CashOutDao
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM managers WHERE adminId = ?")
                try {
                    _stmt.bindLong(1, longArg)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAdminId: Int = getColumnIndexOrThrow(_stmt, "adminId")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                    val _columnIndexOfCreateTime: Int =
                        getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime: Int =
                        getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    // Maps each userId to null so fillUsers can replace the entries; repeated
                    // userIds collapse to one key and are loaded once.
                    val usersById: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
                    while (_stmt.step()) {
                        val _key: Long = _stmt.getLong(_columnIndexOfUserId)
                        usersById.put(_key, null)
                    }
                    // Rewinds for the mapping pass, which runs only after the user lookup is
                    // filled.
                    _stmt.reset()
                    dao.fillUsers(connection, usersById)
                    val _result: MutableList<ManagerWithUserAndGroup>
                    // Stays empty when no manager has this adminId; fillUsers is still called with
                    // an empty map.
                    _result = ArrayList<ManagerWithUserAndGroup>()
                    while (_stmt.step()) {
                        val _tmp: Manager
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpAdminId: Long
                        _tmpAdminId = _stmt.getLong(_columnIndexOfAdminId)
                        val _tmpUserId: Long
                        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                        val _tmpFeature: Int
                        _tmpFeature = _stmt.getLong(_columnIndexOfFeature).toInt()
                        val _tmpNote: String?
                        if (_stmt.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = _stmt.getText(_columnIndexOfNote)
                        }
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long?
                        if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        }
                        val _tmpState: Int
                        _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                        _tmp = Manager(
                            _tmpId,
                            _tmpAdminId,
                            _tmpUserId,
                            _tmpFeature,
                            _tmpNote,
                            _tmpCreateTime,
                            _tmpUpdateTime,
                            _tmpState,
                        )
                        val _tmpUserTmp: UserEntity?
                        val _key_1: Long = _stmt.getLong(_columnIndexOfUserId)
                        // Reads the user filled for this row's userId from the shared lookup.
                        _tmpUserTmp = usersById.get(_key_1)
                        // A manager whose user was not filled aborts the whole call with
                        // IllegalStateException, so no partial list is returned.
                        if (_tmpUserTmp == null) {
                            error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                        }
                        val _collectionItem = ManagerWithUserAndGroup(_tmp, _tmpUserTmp)
                        _result.add(_collectionItem)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // payload is a State read on each draw; longArg carries the raw bits of a Compose
                // Color, reinterpreted as ULong.
                val progress = payload as State<Number>
                val `$this$Canvas` = p1 as DrawScope
                // Clamping keeps alpha within 0..1, e.g. a value of 1.3 draws fully opaque and
                // -0.2 draws nothing.
                val alpha = progress.value.toFloat().coerceIn(0f, 1f)
                // With no size or offset given, the rectangle fills the whole DrawScope area.
                `$this$Canvas`.drawRect(color = Color(longArg.toULong()), alpha = alpha)
                return Unit
            }
            5 -> {
                // The alpha function is called on every draw, and its result is used as returned,
                // without clamping.
                val alphaProducer = payload as Function0<Number>
                val `$this$Canvas` = p1 as DrawScope
                val alpha = alphaProducer.invoke().toFloat()
                `$this$Canvas`.drawRect(color = Color(longArg.toULong()), alpha = alpha)
                return Unit
            }
            6 -> {
                // payload is an already measured text layout; longArg carries the color bits for
                // the background.
                val textLayout = payload as TextLayoutResult
                val `$this$onDrawBehind` = p1 as DrawScope
                val textSize = textLayout.size
                // The background starts at the origin and spans twice the text size, e.g. 160 by
                // 40 for text measuring 80 by 20.
                `$this$onDrawBehind`.drawRect(
                    color = Color(longArg.toULong()),
                    size = textSize.toSize() * 2.0f,
                )
                // Centers the text inside the drawing area
                val delta = Offset(
                    (`$this$onDrawBehind`.size.width - textSize.width) / 2.0f,
                    (`$this$onDrawBehind`.size.height - textSize.height) / 2.0f,
                )
                // For a 200 by 100 area and text of 80 by 20, topLeft works out to (60, 40).
                `$this$onDrawBehind`.drawText(
                    textLayout,
                    topLeft = delta,
                )
                return Unit
            }
            7 -> {
                // Builds the detail view model from longArg and the entity's content, with null as
                // the third argument; p1 is not used.
                val id = payload as ContentUpdateEntity
                return ContentDetailViewModel(longArg, id.content, null)
            }
            8 -> {
                // For example, an Offset of (1f, 2f) arrives as 0x3F80000040000000: the high 32
                // bits are the bit pattern of x and the low 32 bits that of y.
                val offsetState = payload as OffsetState
                val animatable = p1 as Animatable<Offset, *>
                // longArg holds the packed x/y floats of the offset
                val shift = Offset(
                    Float.fromBits((longArg shr 32).toInt()),
                    Float.fromBits(longArg.toInt()),
                )
                // Stores the animated value plus the shift before calling onOffsetChange, so the
                // callback sees the updated offset.
                offsetState.updateOffset(animatable.value + shift)
                offsetState.onOffsetChange.invoke()
                return Unit
            }
            else -> {
                // Reached for every caseIndex outside 0 to 8, negatives included; the list is
                // stored in the cache under the key longArg.
                val cache = payload as ListCache
                val items = p1 as List<*>
                cache.put(longArg, items)
                return Unit
            }
        }
    }
}
