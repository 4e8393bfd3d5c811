// Stand-in for the RevenueCat billing SDK's customer-info callback, which is not available here
// (see com/revenuecat/purchases/Purchases.kt: the stand-in answers unpaid).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
