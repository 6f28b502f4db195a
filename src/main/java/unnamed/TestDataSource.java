/*
 * Keeps one process-wide map from language code to question list. get and put are synchronized, so
 * loader threads and the main thread share it consistently. get returns null for a language not
 * stored yet.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The questions loaded in this process, by language.
 */
public class TestDataSource {
    private static final TestDataSource INSTANCE = new TestDataSource();
    private final Map<String, List<QuestionAnswer>> questions = new HashMap<>();

    public static TestDataSource getInstance() {
        return INSTANCE;
    }

    public synchronized List<QuestionAnswer> get(String lang) {
        return questions.get(lang);
    }

    public synchronized void put(String lang, List<QuestionAnswer> list) {
        questions.put(lang, list);
    }
}
