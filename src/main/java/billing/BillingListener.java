package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What a purchase reports back: the queried product details, the launch of the billing flow (0 = launched),
 * a finished purchase (purchaseType 0 = purchased) or a failed one (the Play Billing response code, e.g.
 * 1 = cancelled, 7 = already owned), or an error message.
 */
public interface BillingListener {
    void onSkuDetailsQueried(List<SkuDetails> skuDetailsList);

    void onBillingFlowLaunched(int status);

    void onPurchaseFinished(int purchaseType, String sku);

    void onPurchaseFailed(int code);

    void onError(String message);
}
