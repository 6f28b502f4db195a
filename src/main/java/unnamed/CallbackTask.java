package unnamed;

/**
 * Run a callback with the owner as the argument.
 */
public class CallbackTask extends TaskBase
{
    public final SharedOwner.Ref owner;

    public CallbackTask(SharedOwner.Ref owner, String format, Object... args) {
        super(format, args);
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Runs the shared owner's own callback, passing that owner as its argument.
        owner.sharedOwner.callback.run(owner.sharedOwner);
    }
}
