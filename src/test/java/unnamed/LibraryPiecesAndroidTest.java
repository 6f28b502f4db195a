/*
 * Native graphics mode gives real Path, PathMeasure and Bitmap results. One test lays out an
 * ArcProgressDrawable with radius 40 and offsetY 5 and checks its progress value, the lengths and
 * bounds of its two paths, a drawn pixel and the shadow mask filter, then checks a BlankView. The
 * other opens a SQLite database through the framework helper and applies SetVersionFunction and
 * StatementExecutor to it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import androidx.sqlite.db.*;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesAndroidTest {

    @Test public void arcProgressDrawableAndBlankView() {
        ArcProgressDrawable d = new ArcProgressDrawable(RuntimeEnvironment.getApplication());
        d.radius = 40;
        d.offsetY = 5;
        // updatePath rebuilds the paths from radius and offsetY, so both fields must be set before
        // it runs.
        d.updatePath();
        // r = 0.875 × 40 + 0.6 = 35.6, so the ring's bounds are a 71.2-wide square centred at (c,
        // c + 5).
        float c = d.centerX(), r = 0.875f * 40 + 0.6f;
        // The expected progress is c + 5 − 39.3924, the last term being 40 × 0.98481.
        assertEquals(c + 5 - 40 * 0.98481f, d.getProgress(), 1e-3);
        // The edge from the top meets the arc's start, so the outline is that edge plus the arc.
        double edge = Math.hypot(40 * 0.17365, c - 40 * 0.98481);
        // A 20-degree arc at radius 40 is 40 × 0.349 ≈ 13.96 long, added to the straight edge; the
        // tolerance of 0.1 absorbs path flattening.
        assertEquals(edge + 40 * Math.toRadians(20), new PathMeasure(d.arcPath, false).getLength(), 0.1);
        RectF ring = new RectF();
        d.ringPath.computeBounds(ring, true);
        assertEquals(new RectF(c - r, c + 5 - r, c + r, c + 5 + r), ring);
        // The bitmap is 2c wide and 5 taller than that, so the circle moved down by offsetY still
        // fits.
        Bitmap b = Bitmap.createBitmap((int) (2 * c), (int) (2 * c) + 5, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        d.draw(canvas, 0);
        // A save count of 1 after drawing shows that draw restored every canvas save it made.
        assertEquals(1, canvas.getSaveCount());
        // A point 5 pixels inside the right edge on the shifted centre row must be painted, i.e.
        // not fully transparent black.
        assertNotEquals(0, b.getPixel((int) (2 * c) - 5, (int) c + 5));
        d.setShadowEnabled(true);
        assertNotNull(d.paint.getMaskFilter());
        // With shadowDisabled set, setShadowEnabled(true) leaves the paint with no mask filter,
        // even though one was set just before.
        d.shadowDisabled = true;
        d.setShadowEnabled(true);
        assertNull(d.paint.getMaskFilter());
        BlankView v = new BlankView(RuntimeEnvironment.getApplication());
        assertEquals(0, v.getValue(), 0);
        // Drawing a BlankView with a null canvas must not throw.
        v.draw(null, 1);
    }

    @Test public void sqliteFunctions() throws Exception {
        // With no database name, the helper opens an in-memory database; the version 1 callback
        // creates table t on first open.
        var db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) { db.execSQL("CREATE TABLE t(x)"); }
                    public void onUpgrade(SupportSQLiteDatabase db, int o, int n) { }
                }).build()).getWritableDatabase();
        new SetVersionFunction(7).apply(db);
        assertEquals(7, db.getVersion());
        // The count of 1 that follows confirms the compiled insert really ran.
        StatementExecutor.INSTANCE.apply(db.compileStatement("INSERT INTO t VALUES(1)"));
        assertEquals(1, db.compileStatement("SELECT count(*) FROM t").simpleQueryForLong());
        db.close();
    }
}
