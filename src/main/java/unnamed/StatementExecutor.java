/*
 * Stateless Function that runs a SupportSQLiteStatement passed as a plain Object and returns null,
 * so one shared INSTANCE is enough.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {
    public static final StatementExecutor INSTANCE = new StatementExecutor();

    @Override
    public final Object apply(Object obj) {
        ((SupportSQLiteStatement) obj).execute();
        return null;
    }
}
