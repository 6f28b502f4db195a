package unnamed;

/**
 * Ends the time in which a second back press exits.
 */
public class ExitResetRunnable implements Runnable {
    public final BaseActivity activity;

    public ExitResetRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressedOnce = false;
    }
}
