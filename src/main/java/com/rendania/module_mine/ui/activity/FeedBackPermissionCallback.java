/*
 * Bridges permission results and adapter item clicks to MineFeedBackActivity. Item clicks always
 * go to the activity's handleItemClick, whatever classId holds. Granted-permission results go to
 * the album-choosing handler when classId is 0 and to the activity's own handler otherwise.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class FeedBackPermissionCallback implements OnPermissionCallback, BaseQuickAdapter.OnItemClickListener {
   // Selects which permission handler this callback forwards to
   public final int classId;
   public final MineFeedBackActivity activity;

   public FeedBackPermissionCallback(MineFeedBackActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public void onClick(BaseQuickAdapter adapter, View view, int position) {
      // classId is not read here, so every instance handles item clicks the same way.
      MineFeedBackActivity.handleItemClick(this.activity, adapter, view, position);
   }

   @Override
   public void onGranted(List permissions, boolean all) {
      // The all flag passes through as the permission library reports it, telling whether every
      // requested permission was granted.
      switch (this.classId) {
         case 0:
            MineFeedBackActivity$chooseFromAlbum$1.handlePermissionGranted(this.activity, permissions, all);
            break;
         default:
            MineFeedBackActivity.handlePermissionGranted(this.activity, permissions, all);
      }

   }
}
