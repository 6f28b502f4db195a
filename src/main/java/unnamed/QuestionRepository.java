package unnamed;

import com.walhalla.domain.db.AppDatabase;

import java.util.List;

public class QuestionRepository {
    public final AppExecutors executors;
    public final TestDataSource cache;
    public final AppDatabase database;

    public QuestionRepository(AppExecutors executors, TestDataSource cache, AppDatabase database) {
        this.executors = executors;
        this.cache = cache;
        this.database = database;
    }

    /**
     * The questions of a language, read from the database once and then from the cache.
     */
    public List<QuestionAnswer> getQuestions(String lang) {
        List<QuestionAnswer> list = cache.get(lang);
        if (list == null) {
            list = database.questionDao().findAllByLang(lang);
            cache.put(lang, list);
        }
        return list;
    }
}
