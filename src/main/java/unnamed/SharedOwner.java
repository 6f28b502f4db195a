package unnamed;

import java.io.IOException;

/**
 * The owner that the tasks share: the callback and the handler a caller hands in, and whether it
 * failed.
 */
public class SharedOwner {

    /** Run by CallbackTask with the owner. */
    public interface Callback {
        void run(SharedOwner owner);
    }

    /** Handles the requests of ServiceInvocation. */
    public interface Handler {
        void handle(Request request) throws IOException;
    }

    /** A task's reference to the owner. */
    public static class Ref {
        public final SharedOwner sharedOwner;

        public Ref(SharedOwner sharedOwner) {
            this.sharedOwner = sharedOwner;
        }
    }

    /** A task's reference to the owner. */
    public static class Owner {
        public final SharedOwner outer;

        public Owner(SharedOwner outer) {
            this.outer = outer;
        }
    }

    public final Callback callback;
    public final Handler handler;
    /** Set by fail. */
    public boolean failed;

    public SharedOwner(Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /** Marks the owner failed. */
    public static void fail(SharedOwner owner) {
        owner.failed = true;
    }
}
