package com.rendania.module_mine.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineScanCodeBinding
import com.rendania.module_mine.ui.vm.MineViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.net.helper.ResponseCodeEnum
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import dagger.hilt.android.AndroidEntryPoint
import com.rendania.upup.comm.R as CommR

/**
 * Desktop-client login by QR code: the camera preview with zxing-lite's viewfinder; a decoded code
 * is first reported to the server as scanned, then the confirm layout asks the user, and
 * "continue" verifies the login for the signed-in user.
 */
@AndroidEntryPoint
class MineScanCodeActivity : Hilt_MineScanCodeActivity() {

    val mViewModel: MineViewModel by viewModels()

    lateinit var mBinding: ActivityMineScanCodeBinding
        private set

    /** The code last scanned, verified by "continue". */
    var qrCode: String? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_mine_scan_code

    override fun initUI() {
        mBinding = ActivityMineScanCodeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        super.initUI()
        mBinding.vTitleTv.setText(CommR.string.mine_scan_qr_login)
        mBinding.vTitleRightTv.gone()
        mBinding.vConfirmLayout.gone()
        mBinding.ivQrErrorTip.gone()
        mBinding.vBackIv.setOnClickListener(ScanCodeClickListener(this, 0))
        mBinding.vCancelBtn.setOnClickListener(ScanCodeClickListener(this, 1))
        mBinding.vContinueBtn.setOnClickListener(ScanCodeClickListener(this, 2))
        initObserve()
    }

    private fun initObserve() {
        mViewModel.isVerifyQrScanningSuccess.observe(this) { code ->
            if (code == ResponseCodeEnum.SUCCESS.code || code == ResponseCodeEnum.QR_SUCCESS.code) {
                mBinding.ivQrErrorTip.gone()
                mBinding.vConfirmLayout.visible()
            } else {
                mBinding.ivQrErrorTip.visible()
                cameraScan.setAnalyzeImage(true)
            }
        }
        mViewModel.isVerifyQrCodeSuccess.observe(this) { ok ->
            showToast(getString(if (ok) CommR.string.mine_login_success else CommR.string.mine_login_fail))
            if (ok) finish()
        }
    }

    /** zxing-lite's answer for a decoded frame: the code goes to the server as scanned. */
    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        cameraScan.setAnalyzeImage(false)
        val code = result.result.text
        qrCode = code
        mViewModel.reqQrScanning(userId(), code)
    }

    private fun userId(): Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L

    companion object {
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineScanCodeActivity, view: View) {
            activity.finish()
        }

        /** Cancel: back to scanning. */
        @JvmStatic
        fun `initListener$lambda$1`(activity: MineScanCodeActivity, view: View) {
            activity.mBinding.vConfirmLayout.gone()
            activity.qrCode = null
            activity.cameraScan.setAnalyzeImage(true)
        }

        /** Continue: the server logs the desktop client in as this user. */
        @JvmStatic
        fun `initListener$lambda$2`(activity: MineScanCodeActivity, view: View) {
            val code = activity.qrCode ?: return
            activity.mViewModel.reqVerifyCode(activity.userId(), code)
        }
    }
}
