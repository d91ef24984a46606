/*
 * Reads and writes content records with Room over SQLite, and returns each content row together
 * with its list of contributors and their user records. Writes go through three statement adapters
 * that the constructor builds and the instance keeps. Reads follow one pattern: run the main
 * query, collect the distinct content ids, fetch contributors rows for those ids, fetch the users
 * those rows name, then build the results in a second pass over the same cursor. The two private
 * helpers share their results through LongSparseArray maps and fill the values in place.
 * Observable reads run in a transaction and run again whenever a table they list changes.
 */
package com.norsatix.meifeng.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsatix.meifeng.data.DateTimeTypeConverters;
import com.norsatix.meifeng.data.base.Author;
import com.norsatix.meifeng.data.base.ContentWithAuthors;
import com.norsatix.meifeng.data.entity.Content;
import com.norsatix.meifeng.data.entity.Contributor;
import com.norsatix.meifeng.data.entity.Interaction;
import com.norsatix.meifeng.data.entity.User;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The class holds no state besides the database and the three adapters, so one instance serves
 * every call. The suppressed warnings cover unchecked generic use and deprecated calls such as the
 * finalize overrides below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsDao_Impl extends ContentsDao {
  // Every adapter, cursor and transaction in this class uses this database. The anonymous
  // callables capture it so they can open transactions each time Room runs them.
  private final RoomDatabase __db;

  // One INSERT OR REPLACE adapter serves insert and both insertAll overloads, so its bind routine
  // sets the parameter order for all three.
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  // This adapter binds only the primary key, so a Content whose other fields are out of date still
  // removes the stored row that has the same id.
  private final EntityDeletionOrUpdateAdapter<Content> __deletionAdapterOfContent;

  // This adapter rewrites all seventeen columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Content> __updateAdapterOfContent;

  // The three adapters are built here, but the database is not touched until one of the write
  // methods uses an adapter.
  public ContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // There are seventeen placeholders, in the same order as the column list, and bind numbers
        // them 1 to 17. With OR REPLACE, a new row that clashes on a unique key such as an
        // existing id deletes the old row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `contents` (`id`,`type`,`title`,`content`,`cover`,`duration`,`chk`,`score`,`pv`,`likes`,`dislikes`,`favorites`,`comments`,`shares`,`danmus`,`creation_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled statement. Each bind index must match the column's
      // position in createQuery, so adding or reordering a column means changing both in step.
      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getId());
        // Nullable strings use bindNull because bindString does not accept null. Title, content
        // and cover below follow the same pattern.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        // Duration, chk and the counters are primitives, so they are bound with no null check.
        // Each one is stored as a 64-bit integer, whatever its Java width.
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getChk());
        // Score is bound as a double, but the read paths take it back with getFloat, so only float
        // precision survives a write and read round trip.
        stmt.bindDouble(8, value.getScore());
        stmt.bindLong(9, value.getPv());
        stmt.bindLong(10, value.getLikes());
        stmt.bindLong(11, value.getDislikes());
        stmt.bindLong(12, value.getFavorites());
        stmt.bindLong(13, value.getComments());
        stmt.bindLong(14, value.getShares());
        stmt.bindLong(15, value.getDanmus());
        // Timestamps are stored as text produced by DateTimeTypeConverters. When the converter
        // returns null, the column is written as NULL. The read paths reverse this with
        // toOffsetDateTime.
        final String _tmp = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        // The update time is converted separately from the creation time, so either one can be
        // NULL on its own.
        final String _tmp_1 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
      }
    };
    // The delete adapter shares this class's database and runs the prepared DELETE once for each
    // entity passed to handle().
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contents` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Parameter 1 is the WHERE key. handle() reports how many rows the statement removed, and
        // delete() returns that count.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds the whole row, exactly as the insert adapter does, and then binds
    // the id once more for the WHERE clause.
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // Under UPDATE OR REPLACE, if the new values clash with another row's unique key, SQLite
        // removes that other row instead of failing. When no row has the entity's id, the
        // statement changes nothing.
        return "UPDATE OR REPLACE `contents` SET `id` = ?,`type` = ?,`title` = ?,`content` = ?,`cover` = ?,`duration` = ?,`chk` = ?,`score` = ?,`pv` = ?,`likes` = ?,`dislikes` = ?,`favorites` = ?,`comments` = ?,`shares` = ?,`danmus` = ?,`creation_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Parameters 1 to 17 match the insert adapter's bind one for one. When the contents table
        // changes, both bind routines have to change together.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getChk());
        stmt.bindDouble(8, value.getScore());
        stmt.bindLong(9, value.getPv());
        stmt.bindLong(10, value.getLikes());
        stmt.bindLong(11, value.getDislikes());
        stmt.bindLong(12, value.getFavorites());
        stmt.bindLong(13, value.getComments());
        stmt.bindLong(14, value.getShares());
        stmt.bindLong(15, value.getDanmus());
        final String _tmp = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // Parameter 18 is the WHERE key. It also comes from getId, so SET id and WHERE id always
        // carry the same value, and this statement can never move a row to a different id.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // Inserts one entity in its own transaction and returns the row id that the insert reports. The
  // continuation is the suspend function's last argument, and CoroutinesRoom.execute runs the
  // callable on Room's executor, then resumes the caller with the result.
  @Override
  public Object insert(final Content entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is never reached, so
        // endTransaction in the finally block rolls the insert back before the exception reaches
        // the coroutine.
        __db.beginTransaction();
        try {
          // With OR REPLACE, inserting an entity whose id already exists swaps out the stored row,
          // and the id that comes back is the id of the new row.
          long _result = __insertionAdapterOfContent.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on both paths. It commits only when the success flag was set, and
          // otherwise rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the array in one transaction. If any insert throws, none of the rows
  // are kept. An empty array opens a transaction and commits it without writing anything.
  @Override
  public Object insertAll(final Content[] entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds each element into the same statement in turn. A later element with
          // the same id replaces an earlier one, so only the last duplicate remains.
          __insertionAdapterOfContent.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This overload takes a Collection and gives the same all-or-nothing transaction. Elements are
  // written in iteration order, so when ids repeat, the last element in that order is the one that
  // stays.
  @Override
  public Object insertAll(final Collection<Content> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any Collection works, but for a Set the iteration order, and so which duplicate wins,
          // is whatever that Set's iterator yields.
          __insertionAdapterOfContent.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows matched the entity's id and were deleted; when no row matched it returns
  // 0, not an error.
  @Override
  public Object delete(final Content entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at 0 and handle adds the affected row count to it.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfContent.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one row in a transaction. The affected-row count is discarded and the method returns
  // Unit, so the caller cannot tell whether any row matched.
  @Override
  public Object update(final Content entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If handle throws, the success flag is never set and endTransaction rolls the update
          // back.
          __updateAdapterOfContent.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the content with the given id together with its authors, or null when no contents row
  // has that id. Room runs the callable again and emits a new value whenever users, contributors
  // or contents change, so editing an author's user row also refreshes the result.
  @Override
  public Flow<ContentWithAuthors> contentWithID(final long id) {
    // The id is filtered by the query, and the mapping below only ever reads the first row of the
    // result.
    final String _sql = "SELECT * FROM contents WHERE id = ?";
    // The statement is bound once, here, and kept for the whole life of the flow. Each time the
    // query runs again it reuses this bound id, which is why the statement is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This table list controls invalidation: only writes to these three tables trigger a new
    // emission. A query changed to read another table must add that table here, or the flow will
    // not update when it changes.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents"}, new Callable<ContentWithAuthors>() {
      @Override
      public ContentWithAuthors call() throws Exception {
        // The main query and both relation lookups run inside one transaction, so the contents
        // row, its contributors and their users are all read from the same database state.
        __db.beginTransaction();
        try {
          // A fresh cursor is opened on every run, and the finally blocks below close it on every
          // run.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are found by name because SELECT * does not fix their order in the SQL text.
            // If a column is missing, the lookup throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Maps each content id to the Author list that will be attached to it. The first pass
            // only creates an empty list for each distinct id, and the helper then appends to
            // those same list objects.
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            // The first pass over the cursor only collects keys. Rows that share an id get a
            // single list, so all results built from those rows would point at the same list
            // instance.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // get returns null for an id seen for the first time, and that is the only case in
              // which a new list is created and stored.
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            // Moves the cursor back to before the first row. Without this, the reading loop below
            // would start past the end and build nothing.
            _cursor.moveToPosition(-1);
            // Fills each list in the map, in place, with Authors whose contributors row points at
            // that content id. An id with no contributors keeps an empty list.
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            final ContentWithAuthors _result;
            // Only the first row is mapped. An empty cursor gives a null result instead of
            // throwing.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              // The integer and float columns are read with no null check, unlike the string and
              // time columns around them.
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              // Score is read as a float, narrowing the double that the adapters stored.
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              // This reverses the conversion done in the adapters. A NULL column reaches
              // toOffsetDateTime as null instead of being skipped.
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              final Content _tmpContent_1;
              // The argument order follows the Content constructor, not the cursor. The two orders
              // only line up as long as this list of values is kept in step with the constructor.
              _tmpContent_1 = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              // The id is read again to find the list that the first pass prepared. The lookup
              // misses only if that id was never put in the map, and then an empty list is used,
              // so a result never carries a null author list.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              _result = new ContentWithAuthors(_tmpContent_1,_tmpContributorsAsAuthor);
            } else {
              // This branch means no contents row had the id, and the flow emits null for that
              // run.
              _result = null;
            }
            // The transaction is marked successful only after the result is fully built. An
            // exception during mapping or in the relation lookups ends the transaction without
            // this flag.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The inner finally closes the cursor before this one ends the transaction, both on
          // success and on error.
          __db.endTransaction();
        }
      }

      // Hands the query object back to Room's pool once the callable itself is garbage collected.
      // Releasing it after each run would take away the bound statement that later runs still use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits at most limit items whose chk is greater than 0, highest id first, each with its
  // authors. It emits again after changes to users, contributors or contents.
  @Override
  public Flow<List<ContentWithAuthors>> contentsSortedByTime(final int limit) {
    // Rows are sorted by id, descending. For example, with ids 10, 7 and 3, all with chk > 0, and
    // a limit of 2, the result is 10 then 7. SQLite treats a negative LIMIT as no limit, so a
    // limit of -1 returns every row with chk > 0.
    final String _sql = "SELECT * FROM contents WHERE chk > 0 ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened and bound as a long into the single LIMIT placeholder.
    _statement.bindLong(_argIndex, limit);
    // The relation tables are listed even though the SQL reads only contents, because the author
    // lists also come from contributors and users.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents"}, new Callable<List<ContentWithAuthors>>() {
      @Override
      public List<ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The list is sized to the row count and keeps the cursor's order, which here is ORDER
            // BY id DESC.
            final List<ContentWithAuthors> _result = new ArrayList<ContentWithAuthors>(_cursor.getCount());
            // In the second pass, each row becomes one element, built the same way as in
            // contentWithID.
            while (_cursor.moveToNext()) {
              final Content _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              _item = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              // Each element holds the list object taken from the map. It is not copied, so it is
              // the same list the helper filled.
              _result.add(new ContentWithAuthors(_item,_tmpContributorsAsAuthor));
            }
            __db.setTransactionSuccessful();
            // An empty cursor gives an empty list, not null.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every item whose chk equals 0, highest id first, with no row limit. An item with a
  // negative chk matches neither this query nor the chk > 0 queries.
  @Override
  public Flow<List<ContentWithAuthors>> getContentsUncheck() {
    // There is no placeholder, so the emitted list can grow without bound as rows with chk 0 are
    // added.
    final String _sql = "SELECT * FROM contents WHERE chk = 0 ORDER BY id DESC";
    // The query has zero arguments, so nothing is bound. The object is still held until finalize,
    // like the other flows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents"}, new Callable<List<ContentWithAuthors>>() {
      @Override
      public List<ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The two-pass mapping is the same as in contentsSortedByTime; only the SQL differs.
            final List<ContentWithAuthors> _result = new ArrayList<ContentWithAuthors>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Content _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              _item = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              _result.add(new ContentWithAuthors(_item,_tmpContributorsAsAuthor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every item the user contributed to, whatever its chk value, by matching contents ids
  // against that user's contributors rows. There is no ORDER BY, so SQLite decides the order.
  @Override
  public Flow<List<ContentWithAuthors>> getMyWorks(final long userId) {
    // The IN subquery removes duplicates: if the user has two contributors rows for the same
    // content, the item still appears only once.
    final String _sql = "SELECT * FROM contents WHERE id IN (SELECT content_id FROM contributors WHERE user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound into the subquery's placeholder, which is the only argument in this SQL.
    _statement.bindLong(_argIndex, userId);
    // Because contributors is in the table list, adding or removing a contributors row for this
    // user changes what the flow emits.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents"}, new Callable<List<ContentWithAuthors>>() {
      @Override
      public List<ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The contributors row that made an item qualify is read again by the helper inside
            // the same transaction, so each item's author list includes an entry for the queried
            // user.
            final List<ContentWithAuthors> _result = new ArrayList<ContentWithAuthors>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Content _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              _item = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              _result.add(new ContentWithAuthors(_item,_tmpContributorsAsAuthor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getMyWorks, but keeps only items whose chk is greater than 0.
  @Override
  public Flow<List<ContentWithAuthors>> getUserWorks(final long userId) {
    // Both conditions must hold, so an item with chk 0 is left out even when the user contributed
    // to it.
    final String _sql = "SELECT * FROM contents WHERE chk > 0 AND id IN (SELECT content_id FROM contributors WHERE user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents"}, new Callable<List<ContentWithAuthors>>() {
      @Override
      public List<ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The mapping and the attaching of authors are the same as in getMyWorks.
            final List<ContentWithAuthors> _result = new ArrayList<ContentWithAuthors>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Content _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              _item = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              _result.add(new ContentWithAuthors(_item,_tmpContributorsAsAuthor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the user's interaction rows whose favorite value has its lowest bit set, each mapped to
  // the content it refers to and that content's authors. It runs again when users, contributors,
  // interactions or contents change.
  @Override
  public Flow<Map<Interaction, ContentWithAuthors>> getMyFavorites(final long userId) {
    // favorite&1=1 tests only the lowest bit: 1 and 3 match, 0 and 2 do not. A NULL favorite would
    // also fail the bit test, so the IS NOT NULL check only states that explicitly. The inner JOIN
    // drops interactions whose content_id has no contents row.
    final String _sql = "SELECT * FROM interactions JOIN contents ON interactions.content_id = contents.id WHERE interactions.user_id = ? AND interactions.favorite IS NOT NULL AND interactions.favorite&1=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // interactions is in the list because the join reads it, so changing a favorite value there
    // triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","interactions","contents"}, new Callable<Map<Interaction, ContentWithAuthors>>() {
      @Override
      public Map<Interaction, ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // SELECT * covers both joined tables, so the interaction and content column indexes
            // all come from one cursor. A column name that appeared in both tables would make
            // these lookups ambiguous.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNonclickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
            final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
            final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
            final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
            final int _cursorIndexOfLikeDislikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
            final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
            final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
            final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
            // id is the contents column. The first pass keys the author lists by it, and the join
            // condition makes it equal to the interaction's content_id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // A LinkedHashMap keeps the cursor's row order when iterated. Its keys are Interaction
            // objects, so Interaction's equals and hashCode decide whether two rows count as the
            // same key.
            final Map<Interaction, ContentWithAuthors> _resultMap = new LinkedHashMap<Interaction, ContentWithAuthors>();
            while (_cursor.moveToNext()) {
              final ContentWithAuthors _tmpValue;
              final Interaction _tmpKey_1;
              final long _tmpUserId;
              // user_id and content_id are read as primitives. The remaining interaction columns
              // are nullable and become boxed values or null.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpContentId;
              _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
              final Integer _tmpNonclickCount;
              if (_cursor.isNull(_cursorIndexOfNonclickCount)) {
                _tmpNonclickCount = null;
              } else {
                _tmpNonclickCount = _cursor.getInt(_cursorIndexOfNonclickCount);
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
              final OffsetDateTime _tmpLikeDislikeTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLikeDislikeTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLikeDislikeTime);
              }
              _tmpLikeDislikeTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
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
                // favorite is read as a short and narrowed to a byte. Values from -128 to 127 are
                // kept as they are, and a larger stored value wraps around; for example, 300
                // becomes 44.
                _tmpFavorite = (byte) _cursor.getShort(_cursorIndexOfFavorite);
              }
              final OffsetDateTime _tmpFavoriteTime;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteTime);
              }
              _tmpFavoriteTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
              final OffsetDateTime _tmpFavoriteUpdateTime;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
              }
              _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
              // The key is built from the interaction columns of the current row alone and needs
              // no author data.
              _tmpKey_1 = new Interaction(_tmpUserId,_tmpContentId,_tmpNonclickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeDislikeTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteTime,_tmpFavoriteUpdateTime);
              final ContentWithAuthors _result;
              // The content part counts as absent only when all seventeen content columns are
              // NULL. If even one of them holds a value, a full Content is built.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfChk) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfPv) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfDislikes) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfShares) && _cursor.isNull(_cursorIndexOfDanmus) && _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final Content _tmpContent_1;
                final long _tmpId;
                // Inside this branch, the id is used both for the Content and for finding its
                // author list.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                  _tmpCover = null;
                } else {
                  _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpChk;
                _tmpChk = _cursor.getInt(_cursorIndexOfChk);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                final long _tmpPv;
                _tmpPv = _cursor.getLong(_cursorIndexOfPv);
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                final int _tmpDislikes;
                _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
                final int _tmpFavorites;
                _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                final int _tmpComments;
                _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                final int _tmpShares;
                _tmpShares = _cursor.getInt(_cursorIndexOfShares);
                final int _tmpDanmus;
                _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
                final OffsetDateTime _tmpCreationTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfCreationTime);
                }
                _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_5);
                final OffsetDateTime _tmpUpdateTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_6);
                _tmpContent_1 = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
                final ArrayList<Author> _tmpContributorsAsAuthor;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_2);
                if (_tmpRelation_1 == null) {
                  _tmpContributorsAsAuthor = new ArrayList<Author>();
                } else {
                  _tmpContributorsAsAuthor = _tmpRelation_1;
                }
                _result = new ContentWithAuthors(_tmpContent_1,_tmpContributorsAsAuthor);
              } else {
                // A null value is still stored under its key.
                _result = null;
              }
              _tmpValue = _result;
              // A row without content always overwrites; otherwise the first value per key wins.
              if (_tmpValue == null || !_resultMap.containsKey(_tmpKey_1)) {
                _resultMap.put(_tmpKey_1, _tmpValue);
              }
            }
            __db.setTransactionSuccessful();
            // An empty cursor gives an empty map rather than null.
            return _resultMap;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits items with chk greater than 0 that were made by users the given user follows, each with
  // its full author list. Because follows is in the table list, following or unfollowing someone
  // also refreshes the feed.
  @Override
  public Flow<List<ContentWithAuthors>> getMyFocus(final long userId) {
    // Reading from the inside out: this user's follows rows with the lowest bit of follow set give
    // the followed user ids. The middle query keeps contents ids with chk > 0 that have a
    // contributor in that set and a matching users row. The outer IN turns these into distinct
    // contents rows. For example, if item 5 has two followed contributors, the join yields id 5
    // twice, but the outer query returns it once.
    final String _sql = "SELECT * FROM contents WHERE id IN (SELECT contents.id FROM contents JOIN contributors ON contents.id = contributors.content_id JOIN users ON contributors.user_id = users.id WHERE contents.chk > 0 AND contributors.user_id IN (SELECT follow_user_id FROM follows WHERE user_id = ? AND follow&1=1))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // follows is listed because the SQL depends on it, even though no follows column is mapped
    // below.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","contents","follows"}, new Callable<List<ContentWithAuthors>>() {
      @Override
      public List<ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // There is no ORDER BY, so SQLite decides the order. Each author list holds every
            // contributor of the item, not only the followed ones, because the helper looks them
            // up by content id alone.
            final List<ContentWithAuthors> _result = new ArrayList<ContentWithAuthors>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Content _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpCover;
              if (_cursor.isNull(_cursorIndexOfCover)) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final int _tmpChk;
              _tmpChk = _cursor.getInt(_cursorIndexOfChk);
              final float _tmpScore;
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              final long _tmpPv;
              _tmpPv = _cursor.getLong(_cursorIndexOfPv);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              final int _tmpDislikes;
              _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
              final int _tmpFavorites;
              _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
              final int _tmpComments;
              _tmpComments = _cursor.getInt(_cursorIndexOfComments);
              final int _tmpShares;
              _tmpShares = _cursor.getInt(_cursorIndexOfShares);
              final int _tmpDanmus;
              _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
              final OffsetDateTime _tmpCreationTime;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
              final OffsetDateTime _tmpUpdateTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
              _item = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
              final ArrayList<Author> _tmpContributorsAsAuthor;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpContributorsAsAuthor = new ArrayList<Author>();
              } else {
                _tmpContributorsAsAuthor = _tmpRelation_1;
              }
              _result.add(new ContentWithAuthors(_item,_tmpContributorsAsAuthor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the user's interactions that have a click_count, each mapped to its content and authors.
  // A click_count of 0 still qualifies; only NULL is left out.
  @Override
  public Flow<Map<Interaction, ContentWithAuthors>> getMyWatchHistory(final long userId) {
    // There is no ordering, so entries follow the order in which SQLite returns the joined rows,
    // and the LinkedHashMap keeps that order.
    final String _sql = "SELECT * FROM interactions JOIN contents ON interactions.content_id = contents.id WHERE interactions.user_id = ? AND interactions.click_count IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","interactions","contents"}, new Callable<Map<Interaction, ContentWithAuthors>>() {
      @Override
      public Map<Interaction, ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNonclickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
            final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
            final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
            final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
            final int _cursorIndexOfLikeDislikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
            final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
            final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
            final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The map is built by the same rules as in getMyFavorites.
            final Map<Interaction, ContentWithAuthors> _resultMap = new LinkedHashMap<Interaction, ContentWithAuthors>();
            while (_cursor.moveToNext()) {
              final ContentWithAuthors _tmpValue;
              final Interaction _tmpKey_1;
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpContentId;
              _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
              final Integer _tmpNonclickCount;
              if (_cursor.isNull(_cursorIndexOfNonclickCount)) {
                _tmpNonclickCount = null;
              } else {
                _tmpNonclickCount = _cursor.getInt(_cursorIndexOfNonclickCount);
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
              final OffsetDateTime _tmpLikeDislikeTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLikeDislikeTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLikeDislikeTime);
              }
              _tmpLikeDislikeTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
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
              final OffsetDateTime _tmpFavoriteTime;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteTime);
              }
              _tmpFavoriteTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
              final OffsetDateTime _tmpFavoriteUpdateTime;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
              }
              _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
              _tmpKey_1 = new Interaction(_tmpUserId,_tmpContentId,_tmpNonclickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeDislikeTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteTime,_tmpFavoriteUpdateTime);
              final ContentWithAuthors _result;
              // As in the other interaction queries, only a row in which every content column is
              // NULL gives a null value.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfChk) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfPv) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfDislikes) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfShares) && _cursor.isNull(_cursorIndexOfDanmus) && _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final Content _tmpContent_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                  _tmpCover = null;
                } else {
                  _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpChk;
                _tmpChk = _cursor.getInt(_cursorIndexOfChk);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                final long _tmpPv;
                _tmpPv = _cursor.getLong(_cursorIndexOfPv);
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                final int _tmpDislikes;
                _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
                final int _tmpFavorites;
                _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                final int _tmpComments;
                _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                final int _tmpShares;
                _tmpShares = _cursor.getInt(_cursorIndexOfShares);
                final int _tmpDanmus;
                _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
                final OffsetDateTime _tmpCreationTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfCreationTime);
                }
                _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_5);
                final OffsetDateTime _tmpUpdateTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_6);
                _tmpContent_1 = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
                final ArrayList<Author> _tmpContributorsAsAuthor;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_2);
                if (_tmpRelation_1 == null) {
                  _tmpContributorsAsAuthor = new ArrayList<Author>();
                } else {
                  _tmpContributorsAsAuthor = _tmpRelation_1;
                }
                _result = new ContentWithAuthors(_tmpContent_1,_tmpContributorsAsAuthor);
              } else {
                _result = null;
              }
              _tmpValue = _result;
              // A row without content always overwrites; otherwise the first value per key wins.
              if (_tmpValue == null || !_resultMap.containsKey(_tmpKey_1)) {
                _resultMap.put(_tmpKey_1, _tmpValue);
              }
            }
            __db.setTransactionSuccessful();
            return _resultMap;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the user's interactions whose lk value has both of its two lowest bits set, each paired
  // with its content and authors.
  @Override
  public Flow<Map<Interaction, ContentWithAuthors>> getMyLikes(final long userId) {
    // lk&3=3 needs bits 1 and 2 together: 3 and 7 match, while 1, 2 and 5 do not (5 is binary 101,
    // so 5&3 is 1). NULL is excluded by the explicit check and would also fail the test.
    final String _sql = "SELECT * FROM interactions JOIN contents ON interactions.content_id = contents.id WHERE interactions.user_id = ? AND interactions.lk IS NOT NULL AND interactions.lk&3=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"users","contributors","interactions","contents"}, new Callable<Map<Interaction, ContentWithAuthors>>() {
      @Override
      public Map<Interaction, ContentWithAuthors> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNonclickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonclick_count");
            final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
            final int _cursorIndexOfClickUnclickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "click_unclick_time");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_time");
            final int _cursorIndexOfLk = CursorUtil.getColumnIndexOrThrow(_cursor, "lk");
            final int _cursorIndexOfLikeDislikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_dislike_time");
            final int _cursorIndexOfLikeUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "like_update_time");
            final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_id");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
            final int _cursorIndexOfFavoriteUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChk = CursorUtil.getColumnIndexOrThrow(_cursor, "chk");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfShares = CursorUtil.getColumnIndexOrThrow(_cursor, "shares");
            final int _cursorIndexOfDanmus = CursorUtil.getColumnIndexOrThrow(_cursor, "danmus");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final LongSparseArray<ArrayList<Author>> _collectionContributorsAsAuthor = new LongSparseArray<ArrayList<Author>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Author> _tmpRelation = _collectionContributorsAsAuthor.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Author>();
                _collectionContributorsAsAuthor.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipContributorsAsAuthor(_collectionContributorsAsAuthor);
            // The map keeps the first value for each key, as in the other interaction queries;
            // only the filter differs.
            final Map<Interaction, ContentWithAuthors> _resultMap = new LinkedHashMap<Interaction, ContentWithAuthors>();
            while (_cursor.moveToNext()) {
              final ContentWithAuthors _tmpValue;
              final Interaction _tmpKey_1;
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpContentId;
              _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
              final Integer _tmpNonclickCount;
              if (_cursor.isNull(_cursorIndexOfNonclickCount)) {
                _tmpNonclickCount = null;
              } else {
                _tmpNonclickCount = _cursor.getInt(_cursorIndexOfNonclickCount);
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
              final OffsetDateTime _tmpLikeDislikeTime;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLikeDislikeTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLikeDislikeTime);
              }
              _tmpLikeDislikeTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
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
              final OffsetDateTime _tmpFavoriteTime;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteTime);
              }
              _tmpFavoriteTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
              final OffsetDateTime _tmpFavoriteUpdateTime;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfFavoriteUpdateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfFavoriteUpdateTime);
              }
              _tmpFavoriteUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_4);
              _tmpKey_1 = new Interaction(_tmpUserId,_tmpContentId,_tmpNonclickCount,_tmpClickCount,_tmpClickUnclickTime,_tmpStayTime,_tmpLk,_tmpLikeDislikeTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteTime,_tmpFavoriteUpdateTime);
              final ContentWithAuthors _result;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfChk) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfPv) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfDislikes) && _cursor.isNull(_cursorIndexOfFavorites) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfShares) && _cursor.isNull(_cursorIndexOfDanmus) && _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final Content _tmpContent_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                  _tmpCover = null;
                } else {
                  _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpChk;
                _tmpChk = _cursor.getInt(_cursorIndexOfChk);
                final float _tmpScore;
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                final long _tmpPv;
                _tmpPv = _cursor.getLong(_cursorIndexOfPv);
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                final int _tmpDislikes;
                _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
                final int _tmpFavorites;
                _tmpFavorites = _cursor.getInt(_cursorIndexOfFavorites);
                final int _tmpComments;
                _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                final int _tmpShares;
                _tmpShares = _cursor.getInt(_cursorIndexOfShares);
                final int _tmpDanmus;
                _tmpDanmus = _cursor.getInt(_cursorIndexOfDanmus);
                final OffsetDateTime _tmpCreationTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfCreationTime);
                }
                _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_5);
                final OffsetDateTime _tmpUpdateTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_6);
                _tmpContent_1 = new Content(_tmpId,_tmpType,_tmpTitle,_tmpContent,_tmpCover,_tmpDuration,_tmpChk,_tmpScore,_tmpPv,_tmpLikes,_tmpDislikes,_tmpFavorites,_tmpComments,_tmpShares,_tmpDanmus,_tmpCreationTime,_tmpUpdateTime);
                final ArrayList<Author> _tmpContributorsAsAuthor;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                final ArrayList<Author> _tmpRelation_1 = _collectionContributorsAsAuthor.get(_tmpKey_2);
                if (_tmpRelation_1 == null) {
                  _tmpContributorsAsAuthor = new ArrayList<Author>();
                } else {
                  _tmpContributorsAsAuthor = _tmpRelation_1;
                }
                _result = new ContentWithAuthors(_tmpContent_1,_tmpContributorsAsAuthor);
              } else {
                _result = null;
              }
              _tmpValue = _result;
              // A row without content always overwrites; otherwise the first value per key wins.
              if (_tmpValue == null || !_resultMap.containsKey(_tmpKey_1)) {
                _resultMap.put(_tmpKey_1, _tmpValue);
              }
            }
            __db.setTransactionSuccessful();
            return _resultMap;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the total number of contents rows, counting every chk value, as a one-time suspend
  // call rather than a Flow.
  @Override
  public Object getContentsCount(final Continuation<? super Long> $completion) {
    // COUNT(*) does not depend on chk, on contributors or on any other table.
    final String _sql = "SELECT COUNT(*) FROM contents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room stop the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs without a transaction, since it is a single statement with no
    // relation lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The cursor is opened with no cancellation signal passed to DBUtil.query, and only column
        // 0 is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) always yields exactly one row, so moveToFirst normally succeeds.
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            // The 0 fallback covers only a cursor that has no rows.
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its one use, unlike in the Flow queries, because
          // this callable never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No extra converter classes need to be supplied to the database, because DateTimeTypeConverters
  // is called directly through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // For each id key in the map, puts the matching User as its value; ids whose users row is
  // missing keep a null value. Only the contributor lookup calls it, inside the caller's
  // transaction, and it opens no transaction of its own.
  private void __fetchRelationshipUsers(@NonNull final LongSparseArray<User> _map) {
    // For an empty map there is no query, so an item without contributors never causes a users
    // lookup.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of 999 keys to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // For example, 2500 keys are sent in chunks of 999, 999 and 502. Each chunk is a recursive
      // call that takes the single-query path, so a map of exactly 999 keys also uses one query.
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys go into the chunk with null values, and the recursive call replaces those nulls
        // with the users it finds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipUsers(_tmpInnerMap);
          // Copies the chunk's results back into the caller's map. Unlike in the author helper,
          // values here are replaced rather than changed in place, so without this copy the users
          // that were found would be lost.
          _map.putAll(_tmpInnerMap);
          // A fresh map starts the next chunk; keeping the filled one would send the earlier keys
          // again.
          _tmpInnerMap = new LongSparseArray<User>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk. When the size is a multiple of 999, the counter is already
      // 0 and there is nothing left to send.
      if (_tmpIndex > 0) {
        __fetchRelationshipUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // The batched path ends here, because every key has already been handled by a recursive
      // call.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so their positions are fixed, and the code below reads
    // them at constant positions 0 to 21 instead of looking them up by name.
    _stringBuilder.append("SELECT `id`,`open_id`,`nickname`,`avatar_url`,`background_url`,`intro`,`gender`,`age`,`birthday`,`city`,`province`,`country`,`language`,`phone`,`email`,`device_num`,`following`,`followers`,`likes`,`dislikes`,`creation_time`,`cancellation` FROM `users` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, giving an IN clause with exactly as many placeholders as keys
    // are bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of keys, since the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order. LongSparseArray keeps its keys sorted, so
    // placeholder 1 gets the smallest id.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the results stay consistent because the caller's transaction
    // is already open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If id is missing from the result, the method returns early, the cursor is still closed by
      // the finally block, and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constants match the positions in the explicit SELECT list, so they must change
      // whenever that list does.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfOpenId = 1;
      final int _cursorIndexOfNickname = 2;
      final int _cursorIndexOfAvatarUrl = 3;
      final int _cursorIndexOfBackgroundUrl = 4;
      final int _cursorIndexOfIntro = 5;
      final int _cursorIndexOfGender = 6;
      final int _cursorIndexOfAge = 7;
      final int _cursorIndexOfBirthday = 8;
      final int _cursorIndexOfCity = 9;
      final int _cursorIndexOfProvince = 10;
      final int _cursorIndexOfCountry = 11;
      final int _cursorIndexOfLanguage = 12;
      final int _cursorIndexOfPhone = 13;
      final int _cursorIndexOfEmail = 14;
      final int _cursorIndexOfDeviceNum = 15;
      final int _cursorIndexOfFollowing = 16;
      final int _cursorIndexOfFollowers = 17;
      final int _cursorIndexOfLikes = 18;
      final int _cursorIndexOfDislikes = 19;
      final int _cursorIndexOfCreationTime = 20;
      final int _cursorIndexOfCancellation = 21;
      // Rows come back in whatever order SQLite chooses, but each one is matched by key, so the
      // order does not matter.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows for ids that were not requested. With the IN filter, every returned row
        // should match, so this check only keeps the map from gaining new keys.
        if (_map.containsKey(_tmpKey)) {
          final User _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpOpenId;
          if (_cursor.isNull(_cursorIndexOfOpenId)) {
            _tmpOpenId = null;
          } else {
            _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
          }
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpBackgroundUrl;
          if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
            _tmpBackgroundUrl = null;
          } else {
            _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
          }
          final String _tmpIntro;
          if (_cursor.isNull(_cursorIndexOfIntro)) {
            _tmpIntro = null;
          } else {
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
          }
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final Integer _tmpAge;
          if (_cursor.isNull(_cursorIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          }
          final LocalDate _tmpBirthday;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfBirthday);
          }
          // birthday is stored as text and converted to a LocalDate, while creation_time below
          // becomes an OffsetDateTime.
          _tmpBirthday = DateTimeTypeConverters.INSTANCE.toLocalDate(_tmp);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpProvince;
          if (_cursor.isNull(_cursorIndexOfProvince)) {
            _tmpProvince = null;
          } else {
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final int _tmpDeviceNum;
          // device_num is read as a primitive int with no null check, unlike the nullable columns
          // around it.
          _tmpDeviceNum = _cursor.getInt(_cursorIndexOfDeviceNum);
          final Integer _tmpFollowing;
          if (_cursor.isNull(_cursorIndexOfFollowing)) {
            _tmpFollowing = null;
          } else {
            _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
          }
          // followers, likes and dislikes are read as Long, while following is read as an Integer.
          final Long _tmpFollowers;
          if (_cursor.isNull(_cursorIndexOfFollowers)) {
            _tmpFollowers = null;
          } else {
            _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
          }
          final Long _tmpLikes;
          if (_cursor.isNull(_cursorIndexOfLikes)) {
            _tmpLikes = null;
          } else {
            _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
          }
          final Long _tmpDislikes;
          if (_cursor.isNull(_cursorIndexOfDislikes)) {
            _tmpDislikes = null;
          } else {
            _tmpDislikes = _cursor.getLong(_cursorIndexOfDislikes);
          }
          final OffsetDateTime _tmpCreationTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreationTime);
          }
          _tmpCreationTime = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
          final String _tmpCancellation;
          if (_cursor.isNull(_cursorIndexOfCancellation)) {
            _tmpCancellation = null;
          } else {
            _tmpCancellation = _cursor.getString(_cursorIndexOfCancellation);
          }
          // The argument order follows the User constructor, with the twenty-two values in SELECT
          // order.
          _item_1 = new User(_tmpId,_tmpOpenId,_tmpNickname,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpIntro,_tmpGender,_tmpAge,_tmpBirthday,_tmpCity,_tmpProvince,_tmpCountry,_tmpLanguage,_tmpPhone,_tmpEmail,_tmpDeviceNum,_tmpFollowing,_tmpFollowers,_tmpLikes,_tmpDislikes,_tmpCreationTime,_tmpCancellation);
          // put replaces the null placeholder. If two rows had the same id, the later row would
          // win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For each content id key, appends one Author to its list for every contributors row with that
  // content_id, pairing the Contributor with its User. It makes two passes over one cursor: first
  // it collects the distinct user ids and loads those users, then it builds the Authors.
  private void __fetchRelationshipContributorsAsAuthor(
      @NonNull final LongSparseArray<ArrayList<Author>> _map) {
    // An empty map means the main query returned no rows, so the method returns before building an
    // IN clause with nothing in it.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of 999 keys to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Author>> _tmpInnerMap = new LongSparseArray<ArrayList<Author>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so whatever the recursive
        // call appends goes straight into the caller's lists and nothing needs copying back. For
        // example, 1500 content ids are processed as 999, then 501.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each chunk runs its own users lookup for the contributors it finds.
          __fetchRelationshipContributorsAsAuthor(_tmpInnerMap);
          // A new chunk map is started. The filled one is simply dropped, because its lists are
          // still referenced by the caller's map.
          _tmpInnerMap = new LongSparseArray<ArrayList<Author>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk of content ids, if any are left.
      if (_tmpIndex > 0) {
        __fetchRelationshipContributorsAsAuthor(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order column is fetched, but there is no ORDER BY, so each author list keeps whatever
    // row order SQLite returns. The order value is only copied into each Contributor.
    _stringBuilder.append("SELECT `user_id`,`content_id`,`order`,`desc` FROM `contributors` WHERE `content_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One placeholder is bound for each content id, in the sorted key order of the map.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor shares the transaction that the calling flow opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If content_id is missing from the result, nothing is appended and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The positions are fixed by the explicit column list in the SELECT.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfContentId = 1;
      final int _cursorIndexOfOrder = 2;
      final int _cursorIndexOfDesc = 3;
      // Collects the distinct user ids from all returned contributors rows. A repeated id keeps
      // only one null placeholder.
      final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
      while (_cursor.moveToNext()) {
        _collectionUser.put(_cursor.getLong(_cursorIndexOfUserId), null);
      }
      // Moves the cursor back after the pass that collected ids, so the building loop starts again
      // at the first row.
      _cursor.moveToPosition(-1);
      // A nested lookup fills _collectionUser, and it splits the work into batches if more than
      // 999 distinct users appear.
      __fetchRelationshipUsers(_collectionUser);
      // The second pass reads every contributors row again, now that all of their users are
      // loaded.
      while (_cursor.moveToNext()) {
        // Finds the list for this row's content_id. A null list means that id was not requested,
        // and the row is skipped.
        final ArrayList<Author> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Author _item_1;
          final Contributor _tmpContributor;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final long _tmpContentId;
          _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          // Nullable columns order and desc become null, while both ids are read as primitives.
          _tmpContributor = new Contributor(_tmpUserId,_tmpContentId,_tmpOrder,_tmpDesc);
          final User _tmpAuthor;
          // The User comes from the map filled above. A contributor whose users row is missing
          // gets an Author with a null user.
          _tmpAuthor = _collectionUser.get(_cursor.getLong(_cursorIndexOfUserId));
          _item_1 = new Author(_tmpContributor,_tmpAuthor);
          // Appends to the caller's list object, which is the same instance that is later wrapped
          // in ContentWithAuthors.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
