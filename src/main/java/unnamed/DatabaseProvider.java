/*
 * Lazily builds one Room database file, questions.db, behind a synchronised getter so concurrent
 * first callers share a single instance. Room runs the create callback only when the file is new,
 * and fill then imports the bank with raw SQL inserts. Opens after that skip the import.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.walhalla.domain.db.AppDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The process's one database, filled from the question bank in assets when it is created.
 */
public class DatabaseProvider {
    private static final String BANK = "questions.tsv";
    private static final String INSERT = "INSERT INTO question (q_id, lang_code, question, icon, answer, value3, q_rb_variants) VALUES (?, ?, ?, ?, ?, ?, ?)";
    private static AppDatabase database;

    public static synchronized AppDatabase getDatabase(Context context) {
        if (database == null) {
            // Keeps the application context rather than the caller's, so the static instance holds
            // no activity.
            final Context app = context.getApplicationContext();
            database = Room.databaseBuilder(app, AppDatabase.class, "questions.db")
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            fill(app, db);
                        }
                    })
                    .build();
        }
        return database;
    }

    /**
     * One row a line after the header: the columns of INSERT, tab-separated.
     */
    private static void fill(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(BANK), StandardCharsets.UTF_8))) {
            // Skips the header line.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Limit -1 keeps trailing empty fields, so a line yields one value more than its
                // tab count; seven values are needed to fill INSERT's placeholders.
                db.execSQL(INSERT, line.split("\t", -1));
            }
        } catch (IOException e) {
            // An unreadable bank is rethrown unchecked from inside Room's create callback.
            throw new IllegalStateException(e);
        }
    }
}
