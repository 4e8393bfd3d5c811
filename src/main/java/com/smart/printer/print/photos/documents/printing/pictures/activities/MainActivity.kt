/*
 * Hosts the main screen: a three-page ViewPager2 driven only by the bottom navigation bar, a
 * toolbar shown only on the first page, and a bottom-sheet exit prompt on back press. onCreate
 * inflates the binding and pads it by the system bars. It then wires the back handler, the pager
 * and the navigation, and last starts the purchase check and the offerings fetch. Menu and pager
 * keep each other in sync: picking an item moves the pager, and each page change checks the
 * matching item.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.NavigationViewPagerAdapter
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityMainBinding
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ExitBottomSheetDialogBinding
import com.smart.printer.print.photos.documents.printing.pictures.fragments.RecentFragment
import com.smart.printer.print.photos.documents.printing.pictures.utils.PurchaseInstance
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var exitDialog: Dialog
    private lateinit var bottomSheetExitAppBinding: ExitBottomSheetDialogBinding

    private lateinit var purchaseInstance: PurchaseInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Assigns exitDialog and its binding before the back callback that reads them is
        // registered.
        setupWindowInsets()

        setupViewPagerAndNavigation()

        purchaseInstance = PurchaseInstance(this)
        purchaseInstance.checkActivePurchase(this,true)
        getOffers()

    }

    /**
     * Asynchronous: Utils.mOfferings stays unset until onSuccess stores the fetched offerings.
     */
    private fun getOffers() {
        Purchases.sharedInstance.getOfferingsWith(onError = {
        }, onSuccess = { offerings ->
            Utils.mOfferings = offerings
        })
    }

    private fun setupWindowInsets() {
        window.setIcon(R.drawable.ic_plus)

        // Set window insets for bottom navigation view
        binding.bottomNavigationView.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(
                view.paddingLeft,
                18,
                view.paddingRight,
                18
            )
            insets
        }

        bottomSheetExitAppBinding = ExitBottomSheetDialogBinding.inflate(layoutInflater)
        exitDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

        // The first back press shows the sheet and a press while it shows dismisses it, so the
        // activity closes only through the exit button.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!exitDialog.isShowing) {
                    bottomSheetExit()
                } else {
                    exitDialog.dismiss()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun bottomSheetExit() {
        exitDialog.setContentView(bottomSheetExitAppBinding.root)
        // The listener is set again on every show, and finishAffinity closes this activity and
        // those below it in the task.
        bottomSheetExitAppBinding.textExit.setOnClickListener {
            exitDialog.dismiss()
            finishAffinity()
        }
        exitDialog.show()
    }

    private fun setupViewPagerAndNavigation() {
        val adapter = NavigationViewPagerAdapter(this)
        val navigationViewPager = binding.navigationViewPager
        navigationViewPager.adapter = adapter
        // Swiping is disabled, so pages change only through the bottom navigation.
        navigationViewPager.isUserInputEnabled = false

        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_home -> binding.navigationViewPager.currentItem = 0
                R.id.menu_recents -> binding.navigationViewPager.currentItem = 1
                R.id.menu_settings -> binding.navigationViewPager.currentItem = 2
            }
            true
        }

        // Update bottom navigation when page is changed
        binding.navigationViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Assumes menu items are in page order, e.g. position 2 checks the third item,
                // menu_settings.
                binding.bottomNavigationView.menu.getItem(position).isChecked = true

                // Bumps the shared counter on every page change, e.g. 3 becomes 4, and a null
                // value posts null. postValue delivers it later on the main thread.
                RecentFragment.fileUpdate.postValue(RecentFragment.fileUpdate.value?.plus(1))
                if (position == 0){
                    binding.layoutToolbar.visibility = View.VISIBLE
                }else{
                    binding.layoutToolbar.visibility = View.GONE
                }
                if (position == 1){
                    // Runs on every move to page 1, not only the first.
                    RatingHandler(this@MainActivity).showRatingPopup()
                }
            }
        })
    }

}
