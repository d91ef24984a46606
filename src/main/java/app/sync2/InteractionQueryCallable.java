/*
 * Maps a kind code and an id to one result object. Codes 0 to 3 each build a QuerySource from a
 * raw SQL query, a statement object made from the id, the loader's database, the tables the query
 * reads and a numeric tag. Code 4 hands the id to MemoryCache.Builder.a, code 5 formats the id
 * with fixed text, and any other code gives an empty page wrapped in a KeyedEntry.
 */
package app.sync2;

import app.content.ContentLoader;
import app.content.QuerySource;
import app.content.ServiceHolder11;
import app.content.TargetStatementTask;
import app.entity2.ColumnConstants;
import app.notifications.DaoCallDispatcher;
import coil3.memory.MemoryCache;
import collections.EmptyList;
import database.RawQuery;
import entries.KeyedEntry;
import functions.Function0;
import pages.PageData;
import results.LoadResult;
import text.StringFormat;

public final class InteractionQueryCallable implements Function0 {

    /**
     * Chooses the branch in invoke; any value outside 0 to 5 falls to the default branch and does
     * not fail.
     */
    public final int kind;
    public final long id;

    public InteractionQueryCallable(long id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ContentLoader loader;
        switch (kind) {
            case 0:
                loader = ServiceHolder11.getInstance();
                // From here to the end of the switch the bare name kind means this local short,
                // not the field, which is why later cases use kind2 and kind3.
                short kind = ColumnConstants.baseIndex;
                TargetStatementTask stmt = new TargetStatementTask(this.id, kind, 4);
                // Favorited interactions for one user and target type, newest favoriteTime first.
                RawQuery db = new RawQuery("SELECT * FROM interactions WHERE userId = ? AND targetType = ? AND favorite IS NOT NULL AND favorite = 1 ORDER BY favoriteTime DESC", stmt);
                return new QuerySource(db, loader, loader.database, new String[]{"users", "contributors", "contents", "content_relations", "interactions"}, 0);
            case 1:
                loader = ServiceHolder11.getInstance();
                short kind2 = ColumnConstants.baseIndex;
                TargetStatementTask stmt2 = new TargetStatementTask(this.id, kind2, 1);
                // Same shape as case 0 but filters on lk = 1 and sorts by likeTime, with 1 as the
                // last TargetStatementTask argument.
                RawQuery db2 = new RawQuery("SELECT * FROM interactions WHERE userId = ? AND targetType = ? AND lk IS NOT NULL AND lk = 1 ORDER BY likeTime DESC", stmt2);
                return new QuerySource(db2, loader, loader.database, new String[]{"users", "contributors", "contents", "content_relations", "interactions"}, 1);
            case 2:
                loader = ServiceHolder11.getInstance();
                long id = this.id;
                DaoCallDispatcher stmt3 = new DaoCallDispatcher(id, 19);
                // The LEFT JOIN gives one row per contributor, so GROUP BY c.id folds content with
                // several contributors into one row; content with no contributor can still match
                // through creatorId.
                RawQuery db3 = new RawQuery("SELECT c.* FROM contents c LEFT JOIN contributors ct ON c.id = ct.contentId WHERE ct.userId = ? OR c.creatorId = ? GROUP BY c.id ORDER BY c.createTime DESC", stmt3);
                // The tag here is 3 while case 3 below uses 2, so tags do not follow case numbers
                // for these two branches.
                return new QuerySource(db3, loader, loader.database, new String[]{"users", "contributors", "contents", "content_relations"}, 3);
            case 3:
                loader = ServiceHolder11.getInstance();
                short kind3 = ColumnConstants.baseIndex;
                TargetStatementTask stmt4 = new TargetStatementTask(this.id, kind3, 2);
                // Clicked content for one target type, latest clickUnclickTime first; the INNER
                // JOIN drops content that has no statistics row.
                RawQuery db4 = new RawQuery("SELECT c.* FROM contents c INNER JOIN content_statistics cs ON c.id = cs.targetId WHERE cs.userId = ? AND cs.targetType = ? AND cs.clickCount IS NOT NULL ORDER BY cs.clickUnclickTime DESC", stmt4);
                return new QuerySource(db4, loader, loader.database, new String[]{"users", "contributors", "contents", "content_relations", "content_statistics"}, 2);
            case 4:
                return MemoryCache.Builder.a(this.id);
            case 5:
                return StringFormat.format(this.id, "loadSingleImageActivityPaged \u5f00\u59cb activityId=");
            default:
                // The page holds two empty lists, with 100 as its first argument.
                PageData emptyActivity = new PageData(100, EmptyList.INSTANCE, EmptyList.INSTANCE);
                LoadResult singleResult = new LoadResult(null, emptyActivity);
                return new KeyedEntry("", this.id, singleResult);
        }
    }
}
