/*
 * Drives the QR-scan login screen from the person tab. scanFromPersonTab opens MainTabActivity,
 * selects the person item, taps the scan icon and builds the screen from the intent the tabs
 * activity started. Scans are fed by calling onScanResultCallback with a frame whose result zxing
 * decoded from a generated QR bitmap; native graphics mode lets that bitmap be drawn and decoded.
 * The backend's "qr" option lists the codes the server knows. Each test asserts on the confirm
 * layout, the error tip, toasts and whether the screen finishes.
 */
package com.rendania.module_mine.ui.activity

import android.graphics.ImageFormat
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.king.zxing.util.CodeUtils
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.ui.fragment.MineFragment
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.StateLayoutEnum
import com.rendania.upup.comm.R as CommR
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Desktop login by QR code from the person tab's scan icon: the camera is a device, so the frame
 * zxing-lite would analyze is a QR image the desktop would show, decoded by zxing and handed to
 * the screen through zxing-lite's result callback.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineScanCodeActivityTest {
    private lateinit var backend: MineBackend
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()

    @After
    fun stop() = backend.close()

    private fun scanFromPersonTab(): MineScanCodeActivity {
        // Polls until the router can create MineFragment before the tabs activity that hosts it is
        // built.
        waitUntil { TheRouter.build(RouteUrl.Mine.MineFragment).createFragment<MineFragment>() != null }
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.mBinding.mBottomNavigationView.selectedItemId = com.rendania.module_main.R.id.item_person
        // Idling the main looper lets the person tab's fragment transaction commit before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper()
        tabs.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mBinding.ivScanCode.performClick()
        // The tabs activity started the scan screen, so its intent is read from that activity's
        // shadow.
        return Robolectric.buildActivity(MineScanCodeActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
    }

    /** A camera frame showing [code], as zxing decodes it. */
    private fun frame(code: String): AnalyzeResult<com.google.zxing.Result> {
        // A 300-pixel QR bitmap is decoded back by zxing; the !! fails the test if decoding yields
        // nothing.
        val bitmap = CodeUtils.createQRCode(code, 300)
        val result = CodeUtils.parseCodeResult(bitmap)!!
        // Only the decoded result carries the code. The frame bytes are empty, and the metadata
        // holds the bitmap's size with rotation 0.
        return AnalyzeResult(ByteArray(0), ImageFormat.NV21, FrameMetadata(bitmap.width, bitmap.height, 0), result)
    }

    /**
     * Toasts are posted through the main looper, so it is idled before the latest one is read.
     */
    private fun toast(): String? {
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun scannedDesktopCodeIsConfirmedAndVerifiedByTheServer() {
        // The server knows qr-1, and the QR text "scan/qr-1" is that code's scan path on the
        // server.
        backend = MineBackend(mapOf("qr" to "qr-1")).apply { logIn() }
        val scan = scanFromPersonTab()
        assertEquals(View.GONE, scan.mBinding.vConfirmLayout.visibility)

        scan.onScanResultCallback(frame("scan/qr-1"))
        waitUntil { scan.mBinding.vConfirmLayout.visibility == View.VISIBLE }
        // The screen keeps the raw scanned text in qrCode for the confirm step.
        assertEquals("scan/qr-1", scan.qrCode)

        // Continue sends the code for verification; success finishes the screen and toasts the
        // login-success string.
        scan.mBinding.vContinueBtn.performClick()
        waitUntil { scan.isFinishing }
        assertEquals(app.getString(CommR.string.mine_login_success), toast())
    }

    /** Continue while the server can't be reached: the login failed, the screen stays and its loading ends. */
    @Test
    fun failedVerifyEndsTheLoading() {
        backend = MineBackend(mapOf("qr" to "qr-1")).apply { logIn() }
        val scan = scanFromPersonTab()
        scan.onScanResultCallback(frame("scan/qr-1"))
        waitUntil { scan.mBinding.vConfirmLayout.visibility == View.VISIBLE }

        // Closing the backend before Continue makes the verify request fail.
        backend.close()
        scan.mBinding.vContinueBtn.performClick()
        // Both conditions are polled together, so the wait lasts until the failure toast has shown
        // and the state has left LOADING, in either order.
        waitUntil {
            ShadowToast.getTextOfLatestToast() == app.getString(CommR.string.mine_login_fail) &&
                scan.mViewModel.stateViewLD.value?.state != StateLayoutEnum.LOADING
        }
        assertTrue(!scan.isFinishing)
    }

    /**
     * A code the server doesn't know and a code another user has scanned show the error tip, and
     * scanning goes on; cancel on the confirm layout goes back to scanning.
     */
    @Test
    fun unknownOrTakenCodesShowTheTipAndCancelScansAgain() {
        backend = MineBackend(mapOf("qr" to "qr-1,qr-2")).apply { logIn("first@example.com") }
        // The first user claims qr-2 by calling its scan path, then a second user logs in, so qr-2
        // is already taken when the screen scans it.
        backend.call("GET", "scan/qr-2?userId=${backend.user.id}")
        backend.logIn("second@example.com")
        val scan = scanFromPersonTab()

        scan.onScanResultCallback(frame("scan/nope"))
        waitUntil { scan.mBinding.ivQrErrorTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, scan.mBinding.vConfirmLayout.visibility)
        // The tip is hidden by hand, so the next wait can only pass when the second scan shows it
        // again.
        scan.mBinding.ivQrErrorTip.visibility = View.GONE
        scan.onScanResultCallback(frame("scan/qr-2"))
        waitUntil { scan.mBinding.ivQrErrorTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, scan.mBinding.vConfirmLayout.visibility)

        // qr-1 is still unclaimed, so the confirm layout appears and the tip is hidden.
        scan.onScanResultCallback(frame("scan/qr-1"))
        waitUntil { scan.mBinding.vConfirmLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, scan.mBinding.ivQrErrorTip.visibility)
        // Cancel hides the confirm layout, sets qrCode to null and leaves the screen open for
        // another scan.
        scan.mBinding.vCancelBtn.performClick()
        assertEquals(View.GONE, scan.mBinding.vConfirmLayout.visibility)
        assertEquals(null, scan.qrCode)
        assertTrue(!scan.isFinishing)
    }
}
