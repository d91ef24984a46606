/*
 * Holds a SQLiteStatement, passing it to the VideoEditorKt base and also keeping it in a public
 * field.
 */
package app.data;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends VideoEditorKt implements Q4.c_2 {
    public final SQLiteStatement statement;
    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

}
