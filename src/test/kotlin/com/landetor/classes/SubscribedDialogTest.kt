/*
 * Drives the app from launch to the paywall, reports a lifetime in-app purchase through the
 * billing client, then checks that the user-subscribed dialog appears and that its OK button
 * dismisses it. LaunchApp fills a one-element array with the started activity, and
 * PaywallTest.settle advances the app between each step.
 */
package com.landetor.classes

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import app.deeplink.AppUtils
import catalogueserver.CatalogueServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.base.DialogTags
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A purchase made on the paywall is confirmed by the user-subscribed dialog (its own class: the paywall leaves sticky events). */
@RunWith(RobolectricTestRunner::class)
class SubscribedDialogTest {
    /**
     * Clears the test purchases after each test, so the premium state set here does not reach the
     * next test that uses BillingClient.
     */
    @After
    fun forget() = BillingClient.clearTestPurchases()

    @Test
    fun aPurchaseOnThePaywallShowsTheUserSubscribedDialog() {
        CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE).use { server ->
            System.setProperty("catalogue.url", server.catalogueUrl())
            val started = arrayOfNulls<Activity>(1)
            LaunchApp.launchAndSettle(started)
            val main = started[0] as MainActivity
            (main.findViewById<View>(R.id.btn_label_go_pro)!!.parent as View).performClick()
            PaywallTest.settle()
            val tag = DialogTags.UserSubscribedDialog.toString()
            // Checked before the purchase, so the later lookup shows that the dialog came from the
            // purchase and not from opening the paywall.
            assertNull(main.supportFragmentManager.findFragmentByTag(tag))
            BillingClient.reportPurchaseFromTest(Purchase(
                "{\"productId\":\"animal_lifetime_medium\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "sig"), "inapp")
            var i = 0
            // Settles at most 20 times until the user counts as premium; the extra settle after
            // the loop lets the dialog be added.
            while (i++ < 20 && !AppUtils.isUserPremium(main)) PaywallTest.settle()
            PaywallTest.settle()
            val dialog = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            dialog.requireView().findViewById<View>(R.id.okButton)!!.performClick()
            PaywallTest.settle()
            assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        }
    }
}
