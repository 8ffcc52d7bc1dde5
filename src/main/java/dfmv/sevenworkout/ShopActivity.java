/*
 * Shop screen that shows the premium offer, a weekday-based sale and a random review, and records
 * purchase state in preferences. onCreate builds the views and starts a BillingHelper for the
 * in-app SKUs and a SkuDetailsLoader for the subscription SKUs. It then picks sale mode or
 * give-up-dialog mode from the English weekday name. The loader's callback fills skuDetailsMap,
 * and launchBillingFlow does nothing until that map is filled; it then checks the SKU list, packs
 * a Bundle of extras, waits up to 5000 ms for a buy intent and opens ProxyBillingActivity with it.
 * Purchase callbacks write limitedVersion and premiumUser, and onDestroy tears down the helper's
 * client.
 */
package dfmv.sevenworkout;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import billing.BillingServiceConnection;
import billing.BuyIntentCallable;
import billing.BuyIntentExtraParamsCallable;
import billing.BuyParams;
import billing.ResponseCode;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import dfmv.sevenworkout.WorkApp.App;

import app.ui.listeners.PreferencesHelper;
import app.ui.listeners.ReductionClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ui.listeners.DefisShopClickListener;
import app.ui.listeners.ShopQuestionsClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import logging.BillingLogger;

import org.json.JSONException;
import org.json.JSONObject;

import purchase.BillingHelper;
import purchase.SkuDetailsLoader;

import text.Strings;

public class ShopActivity extends AppCompatActivity implements BillingHelper.BillingCallback, SkuDetailsLoader.SkuDetailsCallback {

    /**
     * Set in onCreate for Mon, Wed, Fri and Sat; onBackPressed offers the give-up dialog only
     * while this is true and the user is not premium.
     */
    public boolean showGiveUpDialog = false;
    /**
     * buyClicked is set only by the dialog's positive button; saleActive is chosen per weekday in
     * onCreate and decides whether the timer and reduction button stay visible.
     */
    public boolean buyClicked = false, saleActive;
    public BillingHelper billingHelper;
    public SkuDetailsLoader skuDetailsLoader;
    public Button buyButton, reductionButton;
    public TextView description1, description2, description3, shopTitle, soldTimer, reviewText;
    public ImageView tick2, tick3, gmailButton;
    /**
     * Filled by onSkuDetailsLoaded; while it is empty launchBillingFlow returns without doing
     * anything.
     */
    public HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Handed to BillingHelper in onCreate.
     */
    public List<String> inAppSkus = Arrays.asList("seven_workout_hors_reduc", "seven_workout");
    /**
     * Handed to SkuDetailsLoader in onCreate, whose callback supplies skuDetailsMap.
     */
    public List<String> subscriptionSkus = Arrays.asList("sw_subscribe", "sw_subscribe_promo");

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump before the activity uses it, so view inflation goes
        // through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetailsHashMap) {
        // Keeps the loader's map itself as the lookup table for launchBillingFlow; until this
        // runs, a purchase cannot start.
        skuDetailsMap = skuDetailsHashMap;
    }

    @Override
    public final void onSkuDetailsNone() {
    }

    @Override
    public final void onPremiumUnlocked() {
        // limitedVersion is committed and premiumUser applied before the restart, so the
        // relaunched onCreate reads premiumUser as true and hides the buy button, descriptions,
        // ticks, timer and title.
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
        App.preferences.edit().putBoolean("premiumUser", true).apply();
        // The current intent is reused so the screen reopens with its original extras after
        // finish().
        Intent mIntent = getIntent();
        finish();
        startActivity(mIntent);
    }

    @Override
    public final void onPremiumRestored() {
        // Same steps as onPremiumUnlocked: the flags are written first, then the activity restarts
        // itself so onCreate redraws the owned state.
        PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
        App.preferences.edit().putBoolean("premiumUser", true).apply();
        Intent mIntent = getIntent();
        finish();
        startActivity(mIntent);
    }

    // Builds the purchase parameters for the given SKU and starts the Play billing flow
    public final void launchBillingFlow(String sku) {
        // Nothing happens until onSkuDetailsLoaded has supplied details; if the requested sku is
        // not in the map, get yields null and the null check below throws
        // IllegalArgumentException.
        if (!skuDetailsMap.isEmpty()) {
            SkuDetailsLoader loader = skuDetailsLoader;
            SkuDetails skuDetails = skuDetailsMap.get(sku);
            // The whole flow is skipped unless loader.billingClient.b() returns true; the same
            // call is checked again where the labeled blocks begin.
            if (loader.billingClient.b()) {
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int size = skuDetailsList.size();
                for (int index = 0; index < size; index++) {
                    if (skuDetailsList.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With several SKUs, each must share the first one's type and package name unless
                // either side is of type play_pass_subs; a mismatch throws
                // IllegalArgumentException.
                if (skuDetailsList.size() > 1) {
                    SkuDetails first = skuDetailsList.get(0);
                    String firstType = first.b();
                    int typeCount = skuDetailsList.size();
                    for (int index = 0; index < typeCount; index++) {
                        SkuDetails other = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstType.equals(other.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = first.c();
                    int packageCount = skuDetailsList.size();
                    for (int index = 0; index < packageCount; index++) {
                        SkuDetails other = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstPackage.equals(other.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                BuyParams params = new BuyParams();
                // Only the package-name flag can come out true here, because account, profile, old
                // token, proration and VR are all left empty; that flag alone decides whether the
                // extra-params support check below applies.
                params.packageNameSet = !skuDetailsList.get(0).c().isEmpty();
                params.accountId = null;
                params.profileId = null;
                params.oldSkuPurchaseToken = null;
                params.prorationMode = 0;
                params.skuDetailsList = skuDetailsList;
                params.vrPurchaseFlow = false;
                com.android.billingclient.api.b_2 billingClient = loader.billingClient;
                Activity activity = (Activity) loader.context;
                BillingResult result;
                // Two labeled blocks route failures: break failed jumps straight to
                // billingClient.g(result) with the result set at that point, and break notReady
                // first sets SERVICE_DISCONNECTED. Success and a non-zero buy response both return
                // before reaching either.
                failed: {
                    notReady: {
                        if (billingClient.b()) {
                            ArrayList<SkuDetails> purchaseSkus = new ArrayList<>();
                            purchaseSkus.addAll(params.skuDetailsList);
                            SkuDetails firstSku = purchaseSkus.get(0);
                            String skuType = firstSku.b();
                            // Each capability check reports its own ResponseCode and stops the
                            // flow before a buy intent is requested; for example a subs SKU while
                            // h is false yields SUBSCRIPTIONS_NOT_SUPPORTED.
                            if (skuType.equals("subs") && !billingClient.h) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                                result = ResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED;
                                break failed;
                            }
                            // Extra params are needed when VR, account, profile, proration or
                            // package name is set; in that case j must be true, or
                            // EXTRA_PARAMS_NOT_SUPPORTED is returned.
                            if (!(!params.vrPurchaseFlow && params.accountId == null && params.profileId == null
                                    && params.prorationMode == 0 && !params.packageNameSet) && !billingClient.j) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = ResponseCode.EXTRA_PARAMS_NOT_SUPPORTED;
                                break failed;
                            }
                            if (purchaseSkus.size() > 1 && !billingClient.o) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = ResponseCode.MULTI_ITEM_NOT_SUPPORTED;
                                break failed;
                            }
                            // Joins the SKUs' string forms with ", " for the log lines, e.g. two
                            // entries A and B give "A, B"; no comma follows the last entry.
                            String skuNames = "";
                            for (int index = 0; index < purchaseSkus.size(); index++) {
                                String previous = String.valueOf(skuNames);
                                String current = String.valueOf(purchaseSkus.get(index));
                                skuNames = Strings.concat(new StringBuilder(previous.length() + current.length()),
                                        previous, current);
                                if (index < purchaseSkus.size() - 1) {
                                    skuNames = String.valueOf(skuNames).concat(", ");
                                }
                            }
                            BillingLogger.verbose("BillingClient",
                                    new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                    .append("Constructing buy intent for ").append(skuNames)
                                    .append(", item type: ").append(skuType).toString());
                            Handler handler;
                            Callable callable;
                            // When j is true, a BuyIntentExtraParamsCallable gets a Bundle of
                            // extras and a chosen API version; otherwise a plain BuyIntentCallable
                            // gets only the first SKU and its type. Either one is passed to i
                            // together with handler c.
                            if (billingClient.j) {
                                boolean apiLevel9Supported = billingClient.k;
                                boolean pendingPurchasesEnabled = billingClient.p;
                                String libraryVersion = billingClient.b;
                                // Each optional value is added only when present, so the bundle
                                // carries only keys that have content; the library version string
                                // is always included.
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = params.prorationMode;
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(params.accountId)) {
                                    extraParams.putString("accountId", params.accountId);
                                }
                                if (!TextUtils.isEmpty(params.profileId)) {
                                    extraParams.putString("obfuscatedProfileId", params.profileId);
                                }
                                if (params.vrPurchaseFlow) {
                                    extraParams.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                                    extraParams.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                }
                                // enablePendingPurchases is sent only when the client's k and p
                                // flags are both true.
                                if (apiLevel9Supported && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocids = new ArrayList<>();
                                int skuCount = purchaseSkus.size();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocid = false;
                                // One entry per SKU goes into each offer list even when it is
                                // empty, so positions stay aligned with the SKU order; the has
                                // flags record whether any entry had a value and decide below
                                // whether each list is sent at all.
                                for (int index = 0; index < skuCount; index++) {
                                    SkuDetails details = purchaseSkus.get(index);
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                    }
                                    String originalJson = details.a;
                                    String offerIdToken = "";
                                    try {
                                        // The offer token is read by parsing the raw JSON string
                                        // in a; a parse failure leaves it empty, which counts as
                                        // absent.
                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        // no offer token, keep it empty
                                    }
                                    String offerId = details.b.optString("offer_id");
                                    int offerType = details.b.optInt("offer_type");
                                    String serializedDocid = details.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                    serializedDocids.add(serializedDocid);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // An offer token requires m on the client; without it the flow
                                // ends with OFFER_ID_TOKEN_NOT_SUPPORTED before any request is
                                // made.
                                if (hasOfferIdToken) {
                                    if (!billingClient.m) {
                                        result = ResponseCode.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                        break failed;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocid) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                }
                                boolean hasSkuPackage;
                                // hasSkuPackage feeds the API version choice below: only a
                                // non-empty package name on the first SKU can select version 15.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extraParams.putString("skuPackageName", firstSku.c());
                                    hasSkuPackage = true;
                                } else {
                                    hasSkuPackage = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }
                                // The first SKU is sent as the main item; each further SKU goes
                                // into additionalSkus, with its type in additionalSkuTypes at the
                                // same index.
                                if (purchaseSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                                    for (int index = 1; index < purchaseSkus.size(); index++) {
                                        additionalSkus.add(purchaseSkus.get(index).a());
                                        additionalSkuTypes.add(purchaseSkus.get(index).b());
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // The proxy package comes from the PROXY_PACKAGE extra of the
                                // activity's own launching intent; its versionName is looked up,
                                // and an unknown package is reported as "package not found"
                                // without failing the flow.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion",
                                                billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Version order: 15 when n is true and a package name was set,
                                // else 9 when k is true, else 7 for a VR flow and 6 otherwise;
                                // with the params built above, no package name and n and k both
                                // false, this gives 6.
                                int apiVersion;
                                if (billingClient.n && hasSkuPackage) {
                                    apiVersion = 15;
                                } else if (billingClient.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = params.vrPurchaseFlow ? 7 : 6;
                                }
                                BuyIntentExtraParamsCallable extraParamsCallable = new BuyIntentExtraParamsCallable(
                                        billingClient, apiVersion, firstSku, skuType, params, extraParams);
                                handler = billingClient.c;
                                callable = extraParamsCallable;
                            } else {
                                BuyIntentCallable buyIntentCallable = new BuyIntentCallable(billingClient, firstSku, skuType);
                                handler = billingClient.c;
                                callable = buyIntentCallable;
                            }
                            // 5000L is passed to i and also bounds future.get; waiting longer than
                            // 5000 ms on get throws TimeoutException, which the catch below turns
                            // into SERVICE_TIMEOUT.
                            Future future = billingClient.i(callable, 5000L, null, handler);
                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = BillingLogger.getResponseCode(buyIntentBundle, "BillingClient");
                                BillingLogger.getDebugMessage(buyIntentBundle, "BillingClient");
                                // A non-zero code from the buy-intent bundle is passed to g in a
                                // new BillingResult, and the method then returns, so the labeled
                                // blocks are not used in this case.
                                if (responseCode != 0) {
                                    BillingLogger.warn("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                            .append(responseCode).toString());
                                    BillingResult errorResult = new BillingResult();
                                    errorResult.responseCode = responseCode;
                                    billingClient.g(errorResult);
                                    return;
                                }
                                // On code 0, the PendingIntent stored under BUY_INTENT is
                                // forwarded to ProxyBillingActivity, which is started from the
                                // loader's activity.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                BillingLogger.warn("BillingClient",
                                        new StringBuilder(String.valueOf(skuNames).length() + 68)
                                        .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                        .append("; try to reconnect").toString());
                                result = ResponseCode.SERVICE_TIMEOUT;
                                break failed;
                            } catch (Exception e) {
                                BillingLogger.warn("BillingClient",
                                        new StringBuilder(String.valueOf(skuNames).length() + 69)
                                        .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                        .append("; try to reconnect").toString());
                                break notReady;
                            }
                            BillingResult okResult = ResponseCode.OK;
                            return;
                        }
                    }
                    // Reached when the second b() check is false, or after break notReady.
                    result = ResponseCode.SERVICE_DISCONNECTED;
                }
                // Single reporting point for every failure routed through the labeled blocks.
                billingClient.g(result);
            }
        }
    }

    /**
     * Set after the first non-empty purchase list, so a later empty or null list cannot switch
     * premiumUser back to false while this activity lives.
     */
    public boolean premiumRecorded = false;

    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {
        if (!premiumRecorded) {
            // A null or empty list counts as no purchase: premiumUser is committed false and
            // limitedVersion is left unchanged.
            if (purchases != null && purchases.size() > 0) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                premiumRecorded = true;
            } else {
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }
    }

    @Override
    public final void onPurchasesQueried(List<Purchase> purchases) {
        // Same rule as onPurchasesUpdated and the same premiumRecorded latch, so whichever
        // callback first sees a purchase wins.
        if (!premiumRecorded) {
            if (purchases != null && purchases.size() > 0) {
                PreferencesHelper.commitBoolean(App.preferences, "limitedVersion", false);
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", true);
                premiumRecorded = true;
            } else {
                PreferencesHelper.commitBoolean(App.preferences, "premiumUser", false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog appears only on give-up days for non-premium users; every other press goes
        // straight to HomeActivity, and super.onBackPressed is never called.
        if (showGiveUpDialog && !App.preferences.getBoolean("premiumUser", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.giveUpShop));
            builder.setTitle(R.string.gift);
            builder.setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only records the choice; the dialog closes and the activity stays open, with
                    // no purchase started here.
                    buyClicked = true;
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining closes the shop and opens HomeActivity, the same path as a plain
                    // back press.
                    finish();
                    startActivity(new Intent(ShopActivity.this, HomeActivity.class));
                }
            });
            builder.show();
        } else {
            finish();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        View rootView = getWindow().getDecorView();

        buyButton = rootView.findViewById(R.id.btBuy);
        gmailButton = rootView.findViewById(R.id.gmail);
        description1 = rootView.findViewById(R.id.tvDesc1);
        description2 = rootView.findViewById(R.id.tvDesc2);
        description3 = rootView.findViewById(R.id.tvDesc3);
        tick2 = rootView.findViewById(R.id.ivTick2);
        tick3 = rootView.findViewById(R.id.ivTick3);
        reductionButton = rootView.findViewById(R.id.btReduction);
        soldTimer = rootView.findViewById(R.id.tvSoldTimer);
        shopTitle = findViewById(R.id.shopTitle);
        reviewText = rootView.findViewById(R.id.tvDescriptionAvis);

        buyButton.setOnClickListener(new DefisShopClickListener(this, 1));
        reductionButton.setOnClickListener(new ReductionClickListener(this, 1));
        gmailButton.setOnClickListener(new ShopQuestionsClickListener(this));

        // Both billing objects receive this activity for both constructor arguments; the helper
        // gets the in-app list and the loader the subscription list, and launchBillingFlow depends
        // on the loader's result.
        billingHelper = new BillingHelper(this, this, inAppSkus);
        skuDetailsLoader = new SkuDetailsLoader(this, this, subscriptionSkus);

        saleActive = false;

        Date mDate = Calendar.getInstance().getTime();
        // EE with Locale.ENGLISH gives a fixed three-letter weekday such as "Sun" whatever the
        // device language, which is what the case labels compare against.
        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.ENGLISH);
        // Sun, Tue and Thu turn the sale on and the give-up dialog off; Mon, Wed, Fri and Sat do
        // the opposite.
        switch (sdf.format(mDate.getTime())) {
            case "Sun":
                saleActive = true;
                showGiveUpDialog = false;
                break;
            case "Thu":
                saleActive = true;
                showGiveUpDialog = false;
                break;
            case "Mon":
                saleActive = false;
                showGiveUpDialog = true;
                break;
            case "Tue":
                saleActive = true;
                showGiveUpDialog = false;
                break;
            case "Wed":
                saleActive = false;
                showGiveUpDialog = true;
                break;
            case "Fri":
                saleActive = false;
                showGiveUpDialog = true;
                break;
            case "Sat":
                saleActive = false;
                showGiveUpDialog = true;
                break;
        }
        if (saleActive) {
            soldTimer.setVisibility(View.VISIBLE);
            // Hours left in the day, from 24 in the first hour down to 1 in the last; at 15:40,
            // HOUR_OF_DAY is 15 and the label ends in 9H.
            int time = 24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            soldTimer.setText(getResources().getString(R.string.timeRemainingSold) + time + "H");
        }
        else{
            // On non-sale days the reduction button is hidden along with the timer.
            soldTimer.setVisibility(View.GONE);
            reductionButton.setVisibility(View.GONE);
        }

        // User already has the premium offer
        if (App.preferences.getBoolean("premiumUser", false)) {
            // Runs after the sale block, so for premium users it overrides whatever visibility the
            // weekday chose.
            buyButton.setVisibility(View.GONE);
            description1.setText(getResources().getText(R.string.buyDone));
            description2.setVisibility(View.GONE);
            description3.setVisibility(View.GONE);
            tick2.setVisibility(View.GONE);
            tick3.setVisibility(View.GONE);
            soldTimer.setVisibility(View.GONE);
            reductionButton.setVisibility(View.GONE);
            shopTitle.setVisibility(View.GONE);
        }

        String [] avis = {
                getResources().getString(R.string.avis1),
                getResources().getString(R.string.avis2),
                getResources().getString(R.string.avis3),
                getResources().getString(R.string.avis4),
                getResources().getString(R.string.avis5)
        };
        // nextInt(5) yields 0 to 4, one index for each of the five review strings.
        reviewText.setText(avis[new Random().nextInt(5)]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // dispose billing client when app is destroyed
        BillingHelper helper = billingHelper;
        // Teardown runs only when the helper still holds a client and b() is true; otherwise the
        // client is left as it is.
        if (helper != null) {
            com.android.billingclient.api.b_2 billingClient = helper.billingClient;
            if (billingClient != null && billingClient.b()) {
                try {
                    // The connection is detached under its own lock before unbindService is
                    // called, and unbinding happens only when both g and f are non-null.
                    billingClient.d.a();
                    if (billingClient.g != null) {
                        BillingServiceConnection connection = billingClient.g;
                        synchronized (connection.lock) {
                            connection.listener = null;
                            connection.disconnected = true;
                        }
                    }
                    if (billingClient.g != null && billingClient.f != null) {
                        BillingLogger.verbose("BillingClient", "Unbinding from service.");
                        billingClient.e.unbindService(billingClient.g);
                        billingClient.g = null;
                    }
                    billingClient.f = null;
                    // shutdownNow attempts to interrupt running tasks and discards queued ones;
                    // the field is then cleared.
                    ExecutorService executor = billingClient.q;
                    if (executor != null) {
                        executor.shutdownNow();
                        billingClient.q = null;
                    }
                } catch (Exception e) {
                    String error = String.valueOf(e);
                    // A failure anywhere in the teardown is only logged; the finally block still
                    // sets the state, and the helper still drops its client.
                    BillingLogger.warn("BillingClient",
                            new StringBuilder(error.length() + 48).append("There was an exception while ending connection: ")
                            .append(error).toString());
                } finally {
                    // closed state
                    billingClient.a = 3;
                }
                // Clearing the reference makes a repeated onDestroy skip the teardown.
                helper.billingClient = null;
            }
        }
    }
}
