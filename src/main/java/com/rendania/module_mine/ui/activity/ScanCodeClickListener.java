/*
 * Routes view clicks to one of three static handlers on MineScanCodeActivity, chosen by the
 * classId given at construction, so one listener class serves several views.
 */
package com.rendania.module_mine.ui.activity;

import android.view.View;

public final class ScanCodeClickListener implements View.OnClickListener {
   // Selects which handler of the activity this listener forwards to
   public final int classId;
   public final MineScanCodeActivity activity;

   public ScanCodeClickListener(MineScanCodeActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // classId 0 and 1 pick their own handlers; any other value, negatives included, falls
      // through to initListener$lambda$2.
      switch (this.classId) {
         case 0:
            MineScanCodeActivity.initListener$lambda$0(this.activity, v);
            break;
         case 1:
            MineScanCodeActivity.initListener$lambda$1(this.activity, v);
            break;
         default:
            MineScanCodeActivity.initListener$lambda$2(this.activity, v);
      }

   }
}
