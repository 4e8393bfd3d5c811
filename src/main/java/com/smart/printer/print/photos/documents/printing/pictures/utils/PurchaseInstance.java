/*
 * Configures the RevenueCat Purchases SDK when an instance is created and later asks it for the
 * customer's active subscriptions, passing a plan flag to a BillingModel built from the same
 * context. The SDK answers through a callback, so the flag is set when that callback runs, not
 * when checkActivePurchase returns.
 */
package com.smart.printer.print.photos.documents.printing.pictures.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class PurchaseInstance {
    public static Offering offering;
    Context context;
    BillingModel billingModel;
    public PurchaseInstance(Context context){
        this.context=context;
        billingModel=new BillingModel(context);
        // The SDK is configured on every construction, so getSharedInstance in checkActivePurchase
        // finds a configured instance.
        getOrSetRevenueCatSdk();

    }

    public void getOrSetRevenueCatSdk(){
        Purchases.configure(new PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY_PLACEHOLDER").build());
       }

    public void checkActivePurchase(Context context, Boolean isMailPrem){
        // The result arrives later through one of the two callback methods below.
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {

                if(customerInfo.getActiveSubscriptions().isEmpty()){
                    System.out.print("subsc::: null  ");

                        // With no active subscription, the caller's isMailPrem decides the flag.
                        billingModel.setBasicPlan(isMailPrem);

                }else{
                    System.out.print("subsc:::: not null "+customerInfo.getActiveSubscriptions());

                    // Any active subscription sets the flag to true, whatever isMailPrem is.
                    billingModel.setBasicPlan(true);

                }


            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
                // On an error the flag falls back to isMailPrem, the same as when there is no
                // active subscription.
                billingModel.setBasicPlan(isMailPrem);
            }


        });

    }

}
