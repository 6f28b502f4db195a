/*
 * Room database, version 1, holding the QuestionAnswer table and handing out its DAO; no schema
 * file is exported.
 */
package com.walhalla.domain.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.QuestionAnswer;
import unnamed.QuestionDao;

@Database(entities = QuestionAnswer.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract QuestionDao questionDao();
}
