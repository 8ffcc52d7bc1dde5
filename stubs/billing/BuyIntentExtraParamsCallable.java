// Stand-in for the Play billing library's internal call that asks for a buy intent with extra params.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/**
 * Asks for a buy intent with extra parameters; answers as BuyIntentCallable does.
 */
public class BuyIntentExtraParamsCallable implements Callable<Bundle> {

    private final BuyIntentCallable plainCall;

    /**
     * Drops apiVersion, params and extraParams; the library forwards them.
     */
    public BuyIntentExtraParamsCallable(b_2 billingClient, int apiVersion, SkuDetails skuDetails, String skuType,
                                        BuyParams params, Bundle extraParams) {
        plainCall = new BuyIntentCallable(billingClient, skuDetails, skuType);
    }

    @Override
    public Bundle call() {
        return plainCall.call();
    }
}
