/*
 * Declares a single no-argument callback, onAdsRemoved, for code that must react once ads are
 * removed.
 */
package unnamed;

public interface PurchaseListener {
    void onAdsRemoved();
}
