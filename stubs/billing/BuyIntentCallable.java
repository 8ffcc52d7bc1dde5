// Stand-in for the Play billing library's internal call that asks the service for a buy intent.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/**
 * Asks for a buy intent; the stand-in has no billing service, so the answer is always
 * BILLING_UNAVAILABLE (response code 3) and no intent.
 */
public class BuyIntentCallable implements Callable<Bundle> {

    public static final int BILLING_UNAVAILABLE = 3;

    /**
     * Arguments ignored; the library sends them to the service.
     */
    public BuyIntentCallable(b_2 billingClient, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "Billing is not available.");
        return bundle;
    }
}
