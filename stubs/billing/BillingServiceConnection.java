// Stand-in for the Play billing library's internal connection to the billing service.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * The client's service connection; ShopActivity's disconnect clears listener and sets
 * disconnected under lock. The stand-in binds no service, so the callbacks do nothing.
 */
public class BillingServiceConnection implements ServiceConnection {

    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
