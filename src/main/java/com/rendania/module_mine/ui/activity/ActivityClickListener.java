/*
 * Forwards a view click to a static handler on either MineFeedBackSuccessActivity or
 * MinePayActivity, chosen by classId; the activity is held as BaseActivity and cast only when a
 * click arrives.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

import com.rendania.upup.comm.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
   // Selects which activity's handler this listener forwards to
   public final int classId;
   public final BaseActivity activity;

   public ActivityClickListener(BaseActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // The held activity must match the branch: classId 0 needs a MineFeedBackSuccessActivity and
      // any other value a MinePayActivity, or the cast throws ClassCastException.
      switch (this.classId) {
         case 0:
            MineFeedBackSuccessActivity.initListener$lambda$0((MineFeedBackSuccessActivity)this.activity, v);
            break;
         default:
            MinePayActivity.initListener$lambda$0((MinePayActivity)this.activity, v);
      }

   }
}
