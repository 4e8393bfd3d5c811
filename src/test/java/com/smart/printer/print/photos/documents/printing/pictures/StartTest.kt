/*
 * Follows the launch path from the splash into MainActivity and checks what MainActivity sets up.
 * It covers the billing plan and offerings, the pager and toolbar behind the bottom navigation,
 * and the exit sheet on back.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.SplashActivity
import com.smart.printer.print.photos.documents.printing.pictures.utils.BillingModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensMainActivity() {
        // Cleared first so the later check proves this launch loaded offerings, not an earlier
        // test in the same JVM.
        Utils.mOfferings = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The billing stand-in answers unpaid: the plan falls back to MainActivity's isMailPrem (true).
        assertTrue(BillingModel(main).isBasicPlan())
        assertNotNull(Utils.mOfferings)

        val pager = main.findViewById<ViewPager2>(R.id.navigationViewPager)
        val toolbar = main.findViewById<View>(R.id.layoutToolbar)
        // Goes to Recents, Settings and back to Home, so each item is tapped from a different
        // page; the toolbar shows only on Home.
        for ((item, page) in listOf(R.id.menu_recents to 1, R.id.menu_settings to 2, R.id.menu_home to 0)) {
            main.findViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertEquals(if (page == 0) View.VISIBLE else View.GONE, toolbar.visibility)
        }

        // Back does not finish at once: it shows a bottom sheet, and only its Exit finishes the
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.textExit)!!.performClick()
        assertTrue(main.isFinishing)
    }
}
