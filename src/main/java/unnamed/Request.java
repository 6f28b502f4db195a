package unnamed;

/**
 * A request that ServiceInvocation hands to the owner's handler.
 */
public class Request {
}
