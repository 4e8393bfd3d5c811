// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases), which is not available here:
// it answers unpaid. Only the members the app calls: configure, the shared instance, the customer
// info (no active subscription) and the offerings (no current offering, none at all). Results are
// delivered on the main thread.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /** Delivers a CustomerInfo without active subscriptions. */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        onMainThread { callback.onReceived(CustomerInfo(emptySet())) }
    }

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            sharedInstance = Purchases(configuration)
            return sharedInstance
        }
    }
}

/** Delivers Offerings with no current offering and an empty map; onError is never called. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit,
) {
    onMainThread { onSuccess(Offerings(null, emptyMap())) }
}

class CustomerInfo internal constructor(val activeSubscriptions: Set<String>)

class Offering internal constructor()

class Offerings internal constructor(val current: Offering?, val all: Map<String, Offering>)

class PurchasesError(val message: String)

private fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
