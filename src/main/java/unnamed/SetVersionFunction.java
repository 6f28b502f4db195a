/*
 * A Function that sets the version on the SupportSQLiteDatabase it receives and returns null; an
 * argument of any other type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetVersionFunction implements Function {
	public final int version;

	public SetVersionFunction(int version) {
		this.version = version;
	}
    @Override
    public final Object apply(Object param) {
			((SupportSQLiteDatabase) param).setVersion(version);
			return null;
    }
}
