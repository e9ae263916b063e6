/*
 * Routes view clicks to one of four static handlers on MineAboutUsActivity, chosen by the classId
 * given at construction, so one listener class can serve several views of the same activity.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
   // Selects which handler of the activity this listener forwards to
   public final int classId;
   public final MineAboutUsActivity activity;

   public AboutUsClickListener(MineAboutUsActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Values 0, 1 and 2 each pick their own handler; every other value, negatives included,
      // falls through to initListener$lambda$3.
      switch (this.classId) {
         case 0:
            MineAboutUsActivity.initListener$lambda$0(this.activity, v);
            break;
         case 1:
            MineAboutUsActivity.initListener$lambda$1(this.activity, v);
            break;
         case 2:
            MineAboutUsActivity.initListener$lambda$2(this.activity, v);
            break;
         default:
            MineAboutUsActivity.initListener$lambda$3(this.activity, v);
      }
   }
}
