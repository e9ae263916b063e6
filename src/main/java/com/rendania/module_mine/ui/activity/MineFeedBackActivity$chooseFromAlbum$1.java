package com.rendania.module_mine.ui.activity;

import java.util.List;

/**
 * The album permission's answer for MineFeedBackActivity.chooseFromAlbum: once reading images is
 * allowed, the system picker opens.
 */
public final class MineFeedBackActivity$chooseFromAlbum$1 {
   private MineFeedBackActivity$chooseFromAlbum$1() {
   }

   public static void handlePermissionGranted(MineFeedBackActivity activity, List permissions, boolean all) {
      if (all) {
         activity.openAlbum();
      }
   }
}
