/*
 * Adapts one activity reference to three callback interfaces. Adapter item clicks go to
 * MineTransRecordActivity, while product-details and purchase-update results from the billing
 * client go to MinePayActivity. The activity is cast on each call, so an instance should be
 * registered only for the callbacks that match the activity it was built with.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.rendania.upup.comm.base.BaseActivity;

import java.util.List;

public final class BillingCallback implements PurchasesUpdatedListener, ProductDetailsResponseListener, BaseQuickAdapter.OnItemClickListener {
   public final BaseActivity activity;

   public BillingCallback(BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(BaseQuickAdapter adapter, View view, int position) {
      // Adapter, view and position pass through unchanged; the cast fails if the held activity is
      // not a MineTransRecordActivity.
      MineTransRecordActivity.handleItemClick((MineTransRecordActivity)this.activity, adapter, view, position);
   }

   @Override
   public void onProductDetailsResponse(BillingResult billingResult, List list) {
      // The billing result and the returned product list go straight to MinePayActivity.
      MinePayActivity.handleProductDetailsResponse((MinePayActivity)this.activity, billingResult, list);
   }

   @Override
   public void onPurchasesUpdated(BillingResult billingResult, List list) {
      // Purchase updates and their result code go straight to MinePayActivity.
      MinePayActivity.handlePurchasesUpdated((MinePayActivity)this.activity, billingResult, list);
   }
}
