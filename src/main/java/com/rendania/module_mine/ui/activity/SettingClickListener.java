/*
 * Sends view clicks to one of two static handlers on MineSettingActivity, chosen by the classId
 * fixed at construction.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
   // Selects which handler of the activity this listener forwards to
   public final int classId;
   public final MineSettingActivity activity;

   public SettingClickListener(MineSettingActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // classId 0 selects initListener$lambda$0; every other value selects initListener$lambda$1.
      switch (this.classId) {
         case 0:
            MineSettingActivity.initListener$lambda$0(this.activity, v);
            break;
         default:
            MineSettingActivity.initListener$lambda$1(this.activity, v);
      }

   }
}
