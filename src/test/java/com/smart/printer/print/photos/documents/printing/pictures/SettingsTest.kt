/*
 * Checks the Settings page's rows and the paywall's inset handling by launching the app through
 * the splash, switching the bottom navigation and reading the intent each tap starts. idle()
 * advances 3 s of main-looper time, so delayed posts such as the splash's hand-off run before each
 * check. The rating row starts no activity, so it is checked through log lines under the Rating
 * tag.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.PaywallActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.SplashActivity
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityPaywallBinding
import com.smart.printer.print.photos.documents.printing.pictures.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** The launcher opens MainActivity; a tap on a bottom navigation item moves its pager. */
    private fun mainOnPage(item: Int): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        main.findViewById<View>(item).performClick()
        idle()
        return main
    }

    /**
     * Returns the next started activity and takes it off the queue, so successive taps each see
     * their own intent.
     */
    private fun tap(main: MainActivity, row: Int): Intent {
        main.findViewById<View>(row).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Counts both outcomes of a review request, failure or completion, so the test need not know
     * which one this environment gives.
     */
    private fun reviewLogs() = ShadowLog.getLogsForTag("Rating").count {
        it.msg.startsWith("Error requesting review flow") || it.msg == "showRatingPopup: completed"
    }

    @Test
    fun settingsRowsDoWhatTheySay() {
        val main = mainOnPage(R.id.menu_settings)
        // Premium opens the paywall by explicit class name.
        assertEquals(PaywallActivity::class.java.name, tap(main, R.id.layoutPremium).component!!.className)

        val share = tap(main, R.id.layoutShareUs)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The share text is the store page built from the running package name.
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", sent.getStringExtra(Intent.EXTRA_TEXT))

        // Feedback also comes wrapped in a chooser; the inner SENDTO carries a mailto Uri for the
        // fixed address.
        val mail = tap(main, R.id.layoutFeedback).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:${SettingsFragment.FEEDBACK_EMAIL}", mail.dataString)

        val privacy = tap(main, R.id.layoutPrivacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(SettingsFragment.PRIVACY_POLICY_URL, privacy.dataString)

        // Outcomes logged before the tap, such as the one at launch, are subtracted, so exactly
        // one new outcome must follow the tap.
        val before = reviewLogs()
        main.findViewById<View>(R.id.layoutRateUs).performClick()
        idle()
        assertEquals(before + 1, reviewLogs())
    }

    @Test
    fun paywallPadsBySystemBars() {
        val main = mainOnPage(R.id.menu_settings)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, tap(main, R.id.layoutPremium)).setup().get()
        val root = ActivityPaywallBinding.bind(paywall.findViewById(R.id.main)).root
        // Four different insets show that each system-bar side is copied into the matching
        // padding.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 40, 7, 60)).build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)
        assertEquals(listOf(5, 40, 7, 60), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }

    @Test
    fun ratingFailsQuietlyWithoutStore() {
        // The review request already fails during launch, so its error is logged without any tap
        // on the Rate row.
        val main = mainOnPage(R.id.menu_recents)
        assertTrue(ShadowLog.getLogsForTag("Rating").any { it.msg.startsWith("Error requesting review flow") })
        // The failure is only logged; MainActivity keeps running.
        assertFalse(main.isFinishing)
    }
}
