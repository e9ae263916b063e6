/*
 * Pages through the duration history: loadNextPage requests page pageNum + 1, and the observer
 * appends each answer and advances pageNum. The loading and hasMore flags are shared by the scroll
 * listener, initRequestData and the observer. Together they keep at most one request in flight and
 * stop paging after a short page.
 */
package com.rendania.module_mine.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityDurationDetailsBinding
import com.rendania.module_mine.ui.adapter.DurationDetailsAdapter
import com.rendania.module_mine.ui.vm.MineDurationDetailsViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.ktx.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The history of minutes added and spent, grouped by day; the next page loads when the list is
 * scrolled to its end.
 */
@AndroidEntryPoint
class MineDurationDetailsActivity : Hilt_MineDurationDetailsActivity<ActivityDurationDetailsBinding, MineDurationDetailsViewModel>() {

    override val mViewModel: MineDurationDetailsViewModel by viewModels()

    private val adapter by lazy { DurationDetailsAdapter(mutableListOf()) }

    /** The last page loaded; 0 before the first. */
    private var pageNum = 0
    private var loading = false
    private var hasMore = true

    override fun ActivityDurationDetailsBinding.initView() {
        toolbar.changeTitleText(getString(R.string.mine_duration_detail))
        rvDurationDetailsData.layoutManager = LinearLayoutManager(this@MineDurationDetailsActivity)
        rvDurationDetailsData.adapter = adapter
        rvDurationDetailsData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires when the list cannot scroll further down; loadNextPage's guard drops the
                // repeats that arrive while a request is pending.
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
    }

    override fun initObserve() {
        mViewModel.durationDetailsLiveData.observe(this) { state ->
            loading = false
            val page = state.data ?: return@observe
            // Example: pages of 10, 10 and then 4 items leave pageNum at 3 and hasMore false,
            // since 4 is below PAGE_SIZE; an empty page also ends paging.
            pageNum++
            hasMore = page.size >= PAGE_SIZE
            // The page's first day gets a header unless it goes on with the last day shown.
            val lastShown = adapter.items.lastOrNull()?.durationDetailsItemBean?.startTime
            // Compares the day of the last item already shown with that of the first new item; an
            // empty page never starts a new day.
            val newDay = page.isNotEmpty() && !DateUtils.isSameDay(
                DateUtils.getDateFromDateString(lastShown), DateUtils.getDateFromDateString(page[0].startTime)
            )
            adapter.addAll(mViewModel.convertToAdapterData(page, newDay))
            if (adapter.items.isEmpty()) mBinding.tvEmptyPlaceholder.visible() else mBinding.tvEmptyPlaceholder.gone()
        }
    }

    override fun initRequestData() {
        loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || !hasMore) return
        loading = true
        mViewModel.reqDurationDetails(pageNum + 1)
    }

    companion object {
        /** The repository's page size. */
        private const val PAGE_SIZE = 10
    }
}
