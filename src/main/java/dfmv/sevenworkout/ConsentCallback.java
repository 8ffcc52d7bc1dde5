/*
 * Completion listener for Mobile Ads initialization that ignores the reported status; HomeActivity
 * passes it to MobileAds.initialize before it requests a banner.
 */
package dfmv.sevenworkout;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ConsentCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
