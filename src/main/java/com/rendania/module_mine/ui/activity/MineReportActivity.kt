package com.rendania.module_mine.ui.activity

import androidx.activity.viewModels
import com.rendania.module_mine.databinding.ActivityMineReportBinding
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.rendania.upup.comm.R as CommR

/**
 * The report page from About us: the app's icon and its maker's name under the title bar.
 */
@AndroidEntryPoint
class MineReportActivity : Hilt_MineReportActivity<ActivityMineReportBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    override fun ActivityMineReportBinding.initView() {
        vTitleBar.vTitleTv.setText(CommR.string.mine_about_company)
        ivIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        tvName.setText(CommR.string.mine_shenzhen_tmk_company)
    }
}
