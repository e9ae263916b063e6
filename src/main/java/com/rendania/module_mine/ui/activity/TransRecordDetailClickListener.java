/*
 * Routes view clicks to one of four static handlers on MineTransRecordDetailActivity, chosen by
 * the classId given at construction, so one listener class serves several views of that activity.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

public final class TransRecordDetailClickListener implements View.OnClickListener {
   // Selects which handler of the activity this listener forwards to
   public final int classId;
   public final MineTransRecordDetailActivity activity;

   public TransRecordDetailClickListener(MineTransRecordDetailActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Values 0, 1 and 2 each select their own handler; every other value, including negatives,
      // falls through to initListener$lambda$3.
      switch (this.classId) {
         case 0:
            MineTransRecordDetailActivity.initListener$lambda$0(this.activity, v);
            break;
         case 1:
            MineTransRecordDetailActivity.initListener$lambda$1(this.activity, v);
            break;
         case 2:
            MineTransRecordDetailActivity.initListener$lambda$2(this.activity, v);
            break;
         default:
            MineTransRecordDetailActivity.initListener$lambda$3(this.activity, v);
      }

   }
}
