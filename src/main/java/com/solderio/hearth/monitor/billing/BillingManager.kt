/*
 * Singleton for Play Billing setup around one in-app product: its ID, a nullable BillingClient
 * slot, a purchase-update listener and a product-details query built for that ID as an INAPP
 * product.
 */
package com.solderio.hearth.monitor.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

object BillingManager {

    const val PREMIUM_IN_APP_ID = "product_id_example"

    private var billingClient: BillingClient? = null

    fun initBilling(context: Context) {
    }

    val purchasesUpdateListener = PurchasesUpdatedListener { billingResult, list ->

    }

    /**
     * Built once, when the object is first accessed, and lists only PREMIUM_IN_APP_ID.
     */
    private var queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                mutableListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PREMIUM_IN_APP_ID)
                        .setProductType(BillingClient.ProductType.INAPP).build()
                )
            ).build()
}
