/*
 * Sends the user to a payment page from a dialog button, then closes the dialog. Members open the
 * MinePayActivity route, and everyone else gets the subscription recommendation page. There is no
 * debounce.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.utils.startActivityByRoute
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.utils.isMember

class MemberPayClickListener(
    private val dialog: Dialog
): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The route is chosen by the current membership state at the moment of the click.
        if (isMember()) {
            startActivityByRoute("/module_mine/MinePayActivity")
        } else {
            startSubscriptionRecommendPage(0)
        }
        // The dialog is dismissed in both branches, after navigation has started.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
