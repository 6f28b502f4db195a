/*
 * Looks up one language's questions through the repository on whatever thread runs it. It then
 * posts the list, or the exception's message, to the main-thread executor, so the callback always
 * runs there.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads a language's questions off the main thread and reports on the main thread.
 */
public class LoadQuestionsTask implements Runnable {
    public final QuestionRepository repository;
    public final String lang;
    public final LoadCallback callback;

    public LoadQuestionsTask(QuestionRepository repository, String lang, LoadCallback callback) {
        this.repository = repository;
        this.lang = lang;
        this.callback = callback;
    }

    @Override
    public void run() {
        Executor mainThread = repository.executors.mainThread();
        try {
            // Any exception from the cache or the database lands in the catch below, and its
            // message may be null.
            List<QuestionAnswer> list = repository.getQuestions(lang);
            mainThread.execute(() -> callback.ok(list));
        } catch (Exception e) {
            mainThread.execute(() -> callback.failed(e.getMessage()));
        }
    }
}
