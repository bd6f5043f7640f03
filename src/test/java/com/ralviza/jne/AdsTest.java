/*
 * Checks ad behaviour across MainActivity and ResiMonitorActivity: when the upgrade reminder
 * appears on a supported carrier, the remove-ads status written to default preferences after
 * billing answers, the purchase path when nothing is owned, and how often the monitor screen loads
 * its interstitial. Each test reads state through the same preferences and status key the app
 * uses.
 */
package com.ralviza.jne;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.ralviza.jne.view.ResiMonitorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdsHelper;
import unnamed.CarrierBilling;
import unnamed.InAppBillingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * The status is kept as an int under a key taken from resources. 1159 and 2231 are the two
     * values these tests observe, and 2231 is the one stored once the remove-ads sku is owned.
     */
    private final String statusKey = context.getString(R.string.remove_ads_status_pref_key);

    /**
     * Seven full start-to-destroy cycles run in one test, so whatever count the app keeps must
     * survive between activity instances. Only the sixth start shows the fragment tagged
     * UPGRADE_REMINDER.
     */
    @Test
    public void afterSixStartsOnASupportedCarrierTheReminderShowsItsMessageOnce() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Telkomsel");
        for (int start = 1; start <= 7; start++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Advances the main looper two seconds so that posted and delayed work has run before
            // the fragment lookup.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            DialogFragment reminder = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("UPGRADE_REMINDER");
            if (start == 6) {
                TextView message = (TextView) reminder.getDialog().findViewById(R.id.reminderMessageTextView);
                // The text must equal CarrierBilling's message and carry the operator name set on
                // the telephony shadow above.
                assertEquals(new CarrierBilling(context).getReminderMessage(), message.getText().toString());
                assertTrue(message.getText().toString().contains("Telkomsel"));
            } else {
                assertNull("start " + start, reminder);
            }
            controller.pause().stop().destroy();
        }
    }

    /**
     * With no owned sku the status settles at 1159 and ads stay on. Launching a purchase then only
     * shows the error toast, and ads remain enabled.
     */
    @Test
    public void withTheUnpaidStandInAdsStayEnabledAndAPurchaseCannotStart() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> preferences.getInt(statusKey, 0) == 1159);
        assertTrue(AdsHelper.isAdsEnabled(activity));

        activity.removeAdsManager.launchPurchase();
        assertEquals("Unable to continue. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(AdsHelper.isAdsEnabled(activity));
    }

    @Test
    public void aPaidAnswerStoresTheRemovedStatusAndTellsTheScreen() throws Exception {
        // ownedSkus is static, so it is cleared in finally to keep the owned sku from leaking into
        // later tests.
        InAppBillingService.InAppBillingStub.ownedSkus.add(context.getString(R.string.remove_ads_sku));
        try {
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> AdsHelper.isAdsRemoved(activity));
            assertEquals(2231, preferences.getInt(statusKey, 0));
            assertEquals(context.getString(R.string.msg_iklan_hilang), ShadowToast.getTextOfLatestToast());
        } finally {
            InAppBillingService.InAppBillingStub.ownedSkus.clear();
        }
    }

    /**
     * Opens a fresh monitor screen and reads its interstitialAd field by reflection, so the test
     * can see whether the ad exists and whether it is loading.
     */
    private InterstitialAd openMonitor() {
        ResiMonitorActivity activity = Robolectric.buildActivity(ResiMonitorActivity.class).setup().get();
        return ReflectionHelpers.getField(activity, "interstitialAd");
    }

    @Test
    public void everyFifthMonitorOpenLoadsTheInterstitialUnlessAdsAreRemoved() {
        List<Boolean> loads = new ArrayList<>();
        // The count carries across the five opens in this test, and only the fifth open reports
        // loading.
        for (int open = 0; open < 5; open++) {
            loads.add(openMonitor().isLoading());
        }
        assertEquals(Arrays.asList(false, false, false, false, true), loads);

        // commit writes synchronously, so the next open already reads status 2231 and creates no
        // interstitial at all.
        preferences.edit().putInt(statusKey, 2231).commit();
        assertNull(openMonitor());
    }
}
