/*
 * Loads all duration cards once and shows them in one list: initRequestData asks the view model,
 * and the observer splits the answer between the two adapters and toggles the tips. ConcatAdapter
 * chains the active adapter before the expired one, so expired cards always follow the active ones
 * in a single RecyclerView. Both adapters are lazy and are first built when initView attaches
 * them.
 */
package com.rendania.module_mine.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendania.module_mine.databinding.ActivityMineDurationBinding
import com.rendania.module_mine.ui.adapter.DurationInfoAdapter
import com.rendania.module_mine.ui.adapter.DurationInfoExpiredAdapter
import com.rendania.module_mine.ui.vm.MineDurationViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.R as CommR
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's duration cards: the active ones first (the first of them is in use), then the
 * expired ones.
 */
@AndroidEntryPoint
class MineDurationActivity : Hilt_MineDurationActivity<ActivityMineDurationBinding, MineDurationViewModel>() {

    override val mViewModel: MineDurationViewModel by viewModels()

    private val activeAdapter by lazy { DurationInfoAdapter() }
    private val expiredAdapter by lazy { DurationInfoExpiredAdapter() }

    override fun ActivityMineDurationBinding.initView() {
        toolbar.changeTitleText(getString(CommR.string.mine_duration_items_title))
        rvDurationData.layoutManager = LinearLayoutManager(this@MineDurationActivity)
        rvDurationData.adapter = ConcatAdapter(activeAdapter, expiredAdapter)
    }

    override fun initObserve() {
        mViewModel.durationInfoLiveData.observe(this) { state ->
            val active = state.data?.noExpiredDto.orEmpty()
            val expired = state.data?.expiredDto.orEmpty()
            activeAdapter.submitList(active)
            expiredAdapter.submitList(expired)
            if (expired.isEmpty()) mBinding.tvExpireTips.gone() else mBinding.tvExpireTips.visible()
            // Example: 0 active and 3 expired hides the placeholder but shows the expiry tips; 0
            // and 0 shows only the placeholder and its tips.
            if (active.isEmpty() && expired.isEmpty()) {
                mBinding.tvEmptyPlaceholder.visible()
                mBinding.tvEmptyTips.visible()
            } else {
                mBinding.tvEmptyPlaceholder.gone()
                mBinding.tvEmptyTips.gone()
            }
        }
    }

    override fun initRequestData() {
        mViewModel.reqAllDurationInfo()
    }
}
