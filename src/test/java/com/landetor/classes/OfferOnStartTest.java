/*
 * A Robolectric test that serves a purchase-offers configuration through
 * FirebaseRemoteConfig.serveFromTest before launch, with the on-start placement enabled and three
 * offers. It then checks that the splash is held by the special-offer view, that its three rows
 * show the billing client's prices and that the header shows a countdown. Finally it presses buy
 * and checks that the user stays unpaid while navigation moves on. find and texts walk the view
 * tree depth first, and the served config is cleared after every test so it cannot leak into the
 * next one.
 */
package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.ui.customview.SpecialOfferOnStart;

import app.deeplink.AppUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offers job: with the on-start placement served by remote config, the splash shows the special
 * offer with the billing client's prices while SpecialOfferController counts down (the header's
 * go-pro button shows the time left); buying from it against the stand-in leaves the user unpaid
 * and the app goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferOnStartTest {
    @After
    public void forgetServed() { FirebaseRemoteConfig.clearServedFromTest(); }

    /**
     * Depth-first, pre-order search: the first SpecialOfferOnStart found wins and the scan stops
     * there. It returns null when the tree has none.
     */
    static SpecialOfferOnStart find(View v) {
        if (v instanceof SpecialOfferOnStart) return (SpecialOfferOnStart) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SpecialOfferOnStart found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in child order, with "|" after each one. For example, a
     * group holding TextViews "Yearly" and "$14.99" gives "Yearly|$14.99|", so the contains checks
     * below match a price anywhere in a row. Views that are neither TextViews nor groups add
     * nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void offerOnStartShowsCountsDownAndABuyAttemptLeavesTheUserUnpaid() throws Exception {
        FirebaseRemoteConfig.serveFromTest("purchase_offers_v1", "{\"offers_ids\":["
                + "{\"identifier\":\"monthly\",\"plan_id\":\"monthly\",\"product_id\":\"animal_rt_subscription\"},"
                + "{\"identifier\":\"yearly\",\"plan_id\":\"yearly\",\"product_id\":\"animal_rt_subscription\"},"
                + "{\"identifier\":\"durable\",\"plan_id\":\"\",\"product_id\":\"animal_lifetime_low\"}],"
                + "\"on_start_placement_enabled\":true,\"offer_duration\":24,\"offer_reset\":72,\"one_time_offer\":true}");
        // One-element array used as an out-parameter: launchAndSettle stores the launched activity
        // in it and returns the destinations it passed through.
        Activity[] started = new Activity[1];
        List<String> seen = LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        // List equality means navigation never moved past the splash destination while the offer
        // was up.
        assertEquals("the offer holds the splash", List.of("entryActivityFragment"), seen);
        SpecialOfferOnStart offer = find(main.getWindow().getDecorView());
        assertNotNull(offer);
        assertTrue(offer.isShown());
        assertTrue(texts(offer.getViewBinding().yearlyOfferOneTime).contains("$14.99"));
        assertTrue(texts(offer.getViewBinding().monthlyOfferOneTime).contains("$1.99"));
        assertTrue(texts(offer.getViewBinding().durableOfferOneTime).contains("$4.99"));
        String timeLeft = main.getBinding().goProButton.binding.textB.getText().toString();
        // The pattern accepts any time in the first minute below a full 24 hours, for example
        // 23:59:58. The text itself is the failure message.
        assertTrue(timeLeft, timeLeft.matches("23:59:[0-5][0-9]"));

        offer.getViewBinding().ctaButtonLayout.performClick();
        // Two settle rounds let the purchase flow finish and navigation follow before the checks.
        PaywallTest.settle();
        PaywallTest.settle();
        assertFalse(AppUtils.Companion.isUserPremium(main));
        // After the failed purchase attempt the app continues to the loading destination instead
        // of staying on the offer.
        assertEquals("loadingFragment", LaunchApp.destination(main));
    }
}
