// Stand-in for the Play billing library's internal purchase-broadcast manager (the client's field d).
package billing;

/**
 * Would unregister the receiver of purchase broadcasts; the stand-in registered none.
 */
public class BroadcastManager {

    /** Unregisters the receiver: nothing to do here. */
    public void a() {
    }
}
