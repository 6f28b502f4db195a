package unnamed;

/**
 * A task that names the running thread after itself while execute() runs.
 */
public abstract class TaskBase implements Runnable {

    /** String.format(format, args). */
    public final String name;

    public TaskBase(String format, Object... args) {
        name = String.format(format, args);
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    public abstract void execute();
}
