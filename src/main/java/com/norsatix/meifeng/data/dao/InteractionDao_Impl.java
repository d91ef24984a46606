/*
 * Reads and writes rows of the `interactions` table and maps them to and from Interaction objects,
 * with every WHERE clause keyed on a user id and a content id. The constructor builds three write
 * adapters (insert-or-replace, delete and update) that share the database handle and bind an
 * Interaction's thirteen fields by position. The suspending insert, delete and update methods each
 * wrap one adapter in a transaction and run it through CoroutinesRoom. Reads come in three forms:
 * an observable Flow that re-runs its query when the table changes, a suspending one-shot lookup,
 * and blocking lookups and counts on the caller's thread. Timestamps cross the boundary as strings
 * through DateTimeTypeConverters in both directions.
 */
package com.norsatix.meifeng.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsatix.meifeng.data.DateTimeTypeConverters;
import com.norsatix.meifeng.data.entity.Interaction;

import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements each abstract method of InteractionDao against the database handed to the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class InteractionDao_Impl extends InteractionDao {
  /**
   * Database that every adapter and query runs against; it also supplies the begin,
   * mark-successful and end calls that each write method places around its adapter.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE built below, so inserting a row that collides with an existing key
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Interaction> __insertionAdapterOfInteraction;

  /**
   * Deletes by user_id and content_id only; the other fields of the passed Interaction play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<Interaction> __deletionAdapterOfInteraction;

  /**
   * Rewrites all thirteen columns of the row found by the entity's own user_id and content_id.
   */
  private final EntityDeletionOrUpdateAdapter<Interaction> __updateAdapterOfInteraction;

  /**
   * Builds the three write adapters once per DAO; each pairs a fixed SQL string with a bind method
   * that fills its placeholders from an Interaction.
   */
  public InteractionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInteraction = new EntityInsertionAdapter<Interaction>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below. Adding or moving
        // a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `interactions` (`user_id`,`content_id`,`nonclick_count`,`click_count`,`click_unclick_time`,`stay_time`,`lk`,`like_dislike_time`,`like_update_time`,`directory_id`,`favorite`,`favorite_time`,`favorite_update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Interaction value) {
        // Ids are primitive longs and are always bound. Each nullable field that follows binds SQL
        // NULL when absent rather than a default, so a null count stays distinct from zero.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getContentId());
        if (value.getNonClickCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNonClickCount());
        }
        if (value.getClickCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getClickCount());
        }
        // Timestamps are stored as text. The converter turns the OffsetDateTime into a string, and
        // a null string from it becomes NULL in column 5.
        final String _tmp = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getClickUnclickTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getStayTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStayTime());
        }
        if (value.getLk() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLk());
        }
        final String _tmp_1 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getLikeCreationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getLikeUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getDirectoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDirectoryId());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(11);
        } else {
          // favorite is a Byte, widened to long for binding; the read paths narrow it back from a
          // short.
          stmt.bindLong(11, value.getFavorite());
        }
        final String _tmp_3 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getFavoriteCreationTime());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getFavoriteUpdateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfInteraction = new EntityDeletionOrUpdateAdapter<Interaction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `interactions` WHERE `user_id` = ? AND `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Interaction value) {
        // Only these two placeholders exist, so handle removes only rows matching this key pair.
        // When nothing matches, it reports a count of 0.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getContentId());
      }
    };
    this.__updateAdapterOfInteraction = new EntityDeletionOrUpdateAdapter<Interaction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies to conflicts caused by the new values. If the SET would give this row
        // a key already held by another row, that other row is removed instead of the update
        // failing.
        return "UPDATE OR REPLACE `interactions` SET `user_id` = ?,`content_id` = ?,`nonclick_count` = ?,`click_count` = ?,`click_unclick_time` = ?,`stay_time` = ?,`lk` = ?,`like_dislike_time` = ?,`like_update_time` = ?,`directory_id` = ?,`favorite` = ?,`favorite_time` = ?,`favorite_update_time` = ? WHERE `user_id` = ? AND `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Interaction value) {
        // Placeholders 1 to 13 mirror the insert adapter's binding exactly, so a change to one
        // bind method must be made to both.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getContentId());
        if (value.getNonClickCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNonClickCount());
        }
        if (value.getClickCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getClickCount());
        }
        final String _tmp = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getClickUnclickTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getStayTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStayTime());
        }
        if (value.getLk() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLk());
        }
        final String _tmp_1 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getLikeCreationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getLikeUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getDirectoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDirectoryId());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFavorite());
        }
        final String _tmp_3 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getFavoriteCreationTime());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getFavoriteUpdateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // Placeholders 14 and 15 feed the WHERE clause with the same ids as 1 and 2. The row is
        // therefore found by its current key and keeps it, and an Interaction whose key has no row
        // updates nothing.
        stmt.bindLong(14, value.getUserId());
        stmt.bindLong(15, value.getContentId());
      }
    };
  }

  /**
   * Suspends until the single-row insert commits, then yields the row id reported by the insertion
   * adapter. Passing true to CoroutinesRoom.execute runs the callable in a transaction context.
   */
  @Override
  public Object insert(final Interaction entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The steps run in order: begin, mark successful, end. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfInteraction.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every element of the array in one transaction, so either all rows land or, on an
   * exception, none do. An empty array commits nothing.
   */
  @Override
  public Object insertAll(final Interaction[] entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds and executes the same statement for each element in turn, all inside the
          // transaction opened above.
          __insertionAdapterOfInteraction.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Collection form of the array overload above, with the same all-or-nothing transaction and the
   * same replace-on-conflict behaviour for each element.
   */
  @Override
  public Object insertAll(final Collection<Interaction> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInteraction.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the number of rows removed: 1 when a row with the entity's user_id and content_id
   * existed, 0 when none did.
   */
  @Override
  public Object delete(final Interaction entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and takes the adapter's affected-row count, which becomes the
          // suspend's result.
          int _total = 0;
          _total += __deletionAdapterOfInteraction.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The affected-row count from handle is discarded, so the caller cannot tell whether any row
   * matched; the suspend completes with Unit either way.
   */
  @Override
  public Object update(final Interaction entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInteraction.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that queries for the row with this key pair and emits again each time a write
   * invalidates the interactions table. It emits null while no such row exists.
   */
  @Override
  public Flow<Interaction> getInteraction(final long userId, final long contentId) {
    final String _sql = "SELECT * FROM interactions WHERE user_id = ? AND content_id = ?";
    // The query object is acquired once here and reused for every re-run of the Flow. For that
    // reason it is released in finalize below, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    // Passing true makes each re-query transactional, and the callable opens that transaction
    // itself with beginTransaction. The table-name array lists the tables whose changes trigger a
    // new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"interactions"}, new Callable<Interaction>() {
      @Override
      public Interaction call() throws Exception {
        __db.beginTransaction();
        try {
          // The read runs inside the transaction opened just above, so each emission is built from
          // a single query of the row.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indices are looked up by name because SELECT * gives no fixed order; a
            // missing column throws rather than returning -1.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNonClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
            final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
            final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
            final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
            final int _cursorIndexOfLikeCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
            final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
            final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfFavoriteCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
            final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
            final Interaction _result;
            // Only the first row is read; when the cursor is empty the emitted value is null.
            if(_cursor.moveToFirst()) {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpContentId;
              _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
              final Integer _tmpNonClickCount;
              // Each nullable numeric column is checked with isNull first. getInt on NULL returns
              // 0, which would hide the difference between unset and zero.
              if (_cursor.isNull(_cursorIndexOfNonClickCount)) {
                _tmpNonClickCount = null;
              } else {
                _tmpNonClickCount = _cursor.getInt(_cursorIndexOfNonClickCount);
              }
              final Integer _tmpClickCount;
              if (_cursor.isNull(_cursorIndexOfClickCount)) {
                _tmpClickCount = null;
              } else {
                _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
              }
              final OffsetDateTime _tmpClickUnclickTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfClickUnclickTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfClickUnclickTime);
              }
              // Text timestamps go back through the same converter used when binding, and null is
              // passed on for a NULL column.
              _tmpClickUnclickTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final Integer _tmpStayTime;
              if (_cursor.isNull(_cursorIndexOfStayTime)) {
                _tmpStayTime = null;
              } else {
                _tmpStayTime = _cursor.getInt(_cursorIndexOfStayTime);
              }
              final Integer _tmpLk;
              if (_cursor.isNull(_cursorIndexOfLk)) {
                _tmpLk = null;
              } else {
                _tmpLk = _cursor.getInt(_cursorIndexOfLk);
              }
              final OffsetDateTime _tmpLikeCreationTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLikeCreationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLikeCreationTime);
              }
              _tmpLikeCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              final OffsetDateTime _tmpLikeUpdateTime;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLikeUpdateTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfLikeUpdateTime);
              }
              _tmpLikeUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
              final Integer _tmpDirectoryId;
              if (_cursor.isNull(_cursorIndexOfDirectoryId)) {
                _tmpDirectoryId = null;
              } else {
                _tmpDirectoryId = _cursor.getInt(_cursorIndexOfDirectoryId);
              }
              final Byte _tmpFavorite;
              if (_cursor.isNull(_cursorIndexOfFavorite)) {
                _tmpFavorite = null;
              } else {
                // favorite is read as a short and narrowed to byte, which keeps the low 8 bits. A
                // stored 1 reads as 1, and a stored 256 would read as 0.
                _tmpFavorite = (byte) _cursor.getShort(_cursorIndexOfFavorite);
              }
              final OffsetDateTime _tmpFavoriteCreationTime;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFavoriteCreationTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteCreationTime);
              }
              _tmpFavoriteCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
              final OffsetDateTime _tmpFavoriteUpdateTime;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
              }
              _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
              // Constructor arguments follow the table's column order. Swapping two arguments of
              // the same type here would still compile and would mix up fields.
              _result = new Interaction(_tmpUserId,_tmpContentId,_tmpNonClickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeCreationTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteCreationTime,_tmpFavoriteUpdateTime);
            } else {
              _result = null;
            }
            // Marking the read successful lets endTransaction commit rather than roll back; the
            // query itself writes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when the callable is garbage-collected, because the Flow
      // may invoke call() many times on the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count, run on the caller's thread, of rows for this key pair whose lk value has both
   * of its two lowest bits set.
   */
  @Override
  public int getLikesCount(final long userId, final long contentId) {
    // lk & 3 = 3 keeps a row only when both low bits are on. For example, lk 3 or 7 passes (7 & 3
    // = 3), while lk 1 or 2 fails. A NULL lk makes the test NULL, so that row is not counted.
    final String _sql = "SELECT count(*) FROM interactions WHERE user_id = ? AND content_id = ? AND lk & 3 = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    // Room throws here when the call comes from inside a suspending transaction on this thread,
    // which keeps blocking reads out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after every call, unlike the Flow query, because this one is
      // used only once.
      _statement.release();
    }
  }

  /**
   * Suspending one-shot lookup with the same query and row mapping as getInteraction, but it emits
   * nothing further and opens no explicit transaction.
   */
  @Override
  public Object getLike(final long userId, final long contentId,
      final Continuation<? super Interaction> continuation) {
    final String _sql = "SELECT * FROM interactions WHERE user_id = ? AND content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled. Passing false means no transaction is opened around the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Interaction>() {
      @Override
      public Interaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfNonClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
          final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
          final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
          final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
          final int _cursorIndexOfLikeCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
          final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
          final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavoriteCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
          final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
          final Interaction _result;
          // Reads only the first row; a missing row resolves the suspend to null.
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final Integer _tmpNonClickCount;
            if (_cursor.isNull(_cursorIndexOfNonClickCount)) {
              _tmpNonClickCount = null;
            } else {
              _tmpNonClickCount = _cursor.getInt(_cursorIndexOfNonClickCount);
            }
            final Integer _tmpClickCount;
            if (_cursor.isNull(_cursorIndexOfClickCount)) {
              _tmpClickCount = null;
            } else {
              _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            }
            final OffsetDateTime _tmpClickUnclickTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfClickUnclickTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfClickUnclickTime);
            }
            _tmpClickUnclickTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
            final Integer _tmpStayTime;
            if (_cursor.isNull(_cursorIndexOfStayTime)) {
              _tmpStayTime = null;
            } else {
              _tmpStayTime = _cursor.getInt(_cursorIndexOfStayTime);
            }
            final Integer _tmpLk;
            if (_cursor.isNull(_cursorIndexOfLk)) {
              _tmpLk = null;
            } else {
              _tmpLk = _cursor.getInt(_cursorIndexOfLk);
            }
            final OffsetDateTime _tmpLikeCreationTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLikeCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLikeCreationTime);
            }
            _tmpLikeCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
            final OffsetDateTime _tmpLikeUpdateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLikeUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLikeUpdateTime);
            }
            _tmpLikeUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
            final Integer _tmpDirectoryId;
            if (_cursor.isNull(_cursorIndexOfDirectoryId)) {
              _tmpDirectoryId = null;
            } else {
              _tmpDirectoryId = _cursor.getInt(_cursorIndexOfDirectoryId);
            }
            final Byte _tmpFavorite;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = (byte) _cursor.getShort(_cursorIndexOfFavorite);
            }
            final OffsetDateTime _tmpFavoriteCreationTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFavoriteCreationTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteCreationTime);
            }
            _tmpFavoriteCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
            final OffsetDateTime _tmpFavoriteUpdateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
            }
            _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
            _result = new Interaction(_tmpUserId,_tmpContentId,_tmpNonClickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeCreationTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteCreationTime,_tmpFavoriteUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, after the single query, because this callable runs once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking count of rows for this key pair whose favorite value has its lowest bit set. For
   * example, favorite 1 or 3 counts and 0 or 2 does not; a NULL favorite is not counted.
   */
  @Override
  public int getFavoriteCount(final long userId, final long contentId) {
    final String _sql = "SELECT count(*) FROM interactions WHERE user_id = ? AND content_id = ? AND favorite & 1 = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of getLike: the same query and row mapping, run directly on the caller's
   * thread, returning null when no row matches the key pair.
   */
  @Override
  public Interaction getFavorite(final long userId, final long contentId) {
    final String _sql = "SELECT * FROM interactions WHERE user_id = ? AND content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread and holds it until the cursor returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNonClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
      final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
      final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
      final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
      final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
      final int _cursorIndexOfLikeCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
      final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
      final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
      final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
      final Interaction _result;
      // As in the other lookups, only the first row is mapped; any further rows for the key pair
      // are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final Integer _tmpNonClickCount;
        if (_cursor.isNull(_cursorIndexOfNonClickCount)) {
          _tmpNonClickCount = null;
        } else {
          _tmpNonClickCount = _cursor.getInt(_cursorIndexOfNonClickCount);
        }
        final Integer _tmpClickCount;
        if (_cursor.isNull(_cursorIndexOfClickCount)) {
          _tmpClickCount = null;
        } else {
          _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
        }
        final OffsetDateTime _tmpClickUnclickTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfClickUnclickTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfClickUnclickTime);
        }
        _tmpClickUnclickTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
        final Integer _tmpStayTime;
        if (_cursor.isNull(_cursorIndexOfStayTime)) {
          _tmpStayTime = null;
        } else {
          _tmpStayTime = _cursor.getInt(_cursorIndexOfStayTime);
        }
        final Integer _tmpLk;
        if (_cursor.isNull(_cursorIndexOfLk)) {
          _tmpLk = null;
        } else {
          _tmpLk = _cursor.getInt(_cursorIndexOfLk);
        }
        final OffsetDateTime _tmpLikeCreationTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLikeCreationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLikeCreationTime);
        }
        _tmpLikeCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
        final OffsetDateTime _tmpLikeUpdateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLikeUpdateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLikeUpdateTime);
        }
        _tmpLikeUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
        final Integer _tmpDirectoryId;
        if (_cursor.isNull(_cursorIndexOfDirectoryId)) {
          _tmpDirectoryId = null;
        } else {
          _tmpDirectoryId = _cursor.getInt(_cursorIndexOfDirectoryId);
        }
        final Byte _tmpFavorite;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmpFavorite = null;
        } else {
          _tmpFavorite = (byte) _cursor.getShort(_cursorIndexOfFavorite);
        }
        final OffsetDateTime _tmpFavoriteCreationTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFavoriteCreationTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteCreationTime);
        }
        _tmpFavoriteCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
        final OffsetDateTime _tmpFavoriteUpdateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
        }
        _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
        _result = new Interaction(_tmpUserId,_tmpContentId,_tmpNonClickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeCreationTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteCreationTime,_tmpFavoriteUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, so each call acquires and frees its
      // own query object.
      _statement.release();
    }
  }

  /**
   * Lists no type converters for the database to supply; the mapping code reaches
   * DateTimeTypeConverters through its INSTANCE instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
