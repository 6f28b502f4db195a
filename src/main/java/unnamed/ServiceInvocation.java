/*
 * Task that sends its stored request to the outer owner's handler, reporting IO failures through
 * SharedOwner.
 */
package unnamed;

import java.io.IOException;

public class ServiceInvocation extends TaskBase {

    public final SharedOwner.Owner owner;
    public final Request request;

    public ServiceInvocation(SharedOwner.Owner owner, String format, Object[] args, Request request) {
        super(format, args);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void execute() {
        try {
            // Only IOException is caught and sent to SharedOwner.fail; other exceptions leave
            // execute.
            owner.outer.handler.handle(request);
        } catch (IOException ex) {
            SharedOwner.fail(owner.outer);
        }
    }
}
