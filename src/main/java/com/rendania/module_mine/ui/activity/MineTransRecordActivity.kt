/*
 * Loads the translation history through the view model and gives the adapter the converted list
 * with its header rows. It shows or hides an empty placeholder and the toolbar's right text
 * depending on whether any records came back. The selecting flag and setSelecting keep the toolbar
 * label, the bottom bar and the row checkboxes in step. Deleting removes the checked rows from the
 * adapter and then hands the adapter's delete list to the view model. A TranslateRecordDeleteEvent
 * with delete set to true reloads the history.
 */
package com.rendania.module_mine.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.TranslateRecordBean
import com.rendania.module_mine.databinding.ActivityMineTransRecordBinding
import com.rendania.module_mine.ui.adapter.TranslateRecordAdapter
import com.rendania.module_mine.ui.vm.MineTransRecordViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.dialog.DialogFactory
import com.rendania.upup.comm.model.TranslateRecordDeleteEvent
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.rendania.upup.comm.R as CommR

/**
 * The translation records (route /module_mine/MineTransRecordActivity): the sessions of the local
 * history under their title headers; the toolbar's text switches to multi-select, where "select
 * all" and "delete" work on the checked rows; a row opens its detail page.
 */
@AndroidEntryPoint
@EventBusRegister
class MineTransRecordActivity : Hilt_MineTransRecordActivity<ActivityMineTransRecordBinding, MineTransRecordViewModel>() {

    override val mViewModel: MineTransRecordViewModel by viewModels()

    /**
     * Created with an empty mutable list, which each load replaces through submitList.
     */
    val adapter = TranslateRecordAdapter(mutableListOf())

    /** Whether the rows show their checkboxes. */
    var selecting = false
        private set

    override fun ActivityMineTransRecordBinding.initView() {
        toolbar.changeTitleText(getString(R.string.mine_translate_record))
        toolbar.changeRightText(getString(CommR.string.common_delete))
        toolbar.setOnBackClick { finish() }
        // The toolbar's right text is the only switch between normal and multi-select mode.
        toolbar.setOnFunctionTextClick { setSelecting(!selecting) }
        rvRecordData.layoutManager = LinearLayoutManager(this@MineTransRecordActivity)
        rvRecordData.adapter = adapter
        // The select-all and delete bar stays hidden until multi-select starts.
        clBottomContainer.gone()
    }

    override fun initListener() {
        mBinding.tvSelectAll.setOnClickListener(TransRecordClickListener(this, 0))
        mBinding.tvDelete.setOnClickListener(TransRecordClickListener(this, 1))
        // The Java listener implements the raw interface.
        @Suppress("UNCHECKED_CAST")
        adapter.setOnItemClickListener(BillingCallback(this) as BaseQuickAdapter.OnItemClickListener<TranslateRecordBean>)
    }

    override fun initObserve() {
        mViewModel.translateRecordLiveData.observe(this) { list ->
            adapter.submitList(mViewModel.transformEntityToAdapter(list.orEmpty()).toMutableList())
            val empty = list.isNullOrEmpty()
            if (empty) mBinding.tvEmptyPlaceholder.visible() else mBinding.tvEmptyPlaceholder.gone()
            mBinding.toolbar.changeRightTextVisible(!empty)
            // Leaves multi-select once no records remain, because the toolbar toggle that would
            // end it is hidden at that point.
            if (empty) setSelecting(false)
        }
    }

    override fun initRequestData() {
        mViewModel.getTranslateResult()
    }

    fun setSelecting(on: Boolean) {
        selecting = on
        mBinding.toolbar.changeRightText(getString(if (on) CommR.string.common_finish else CommR.string.common_delete))
        if (on) mBinding.clBottomContainer.visible() else mBinding.clBottomContainer.gone()
        // Checks are cleared only when leaving multi-select, before the checkboxes are hidden.
        if (!on) adapter.changeCheckBoxCheckedStatus(false)
        adapter.changeCheckBoxStatus(on)
    }

    /** The records were deleted from the history: read it again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordsDeleted(event: TranslateRecordDeleteEvent) {
        // Events with delete set to false are ignored.
        if (event.delete) mViewModel.getTranslateResult()
    }

    companion object {
        /** Select all (or, when all are checked, none). */
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineTransRecordActivity, view: View) {
            activity.adapter.selectAll()
        }

        /** Delete the checked records once the user confirms. */
        @JvmStatic
        fun `initListener$lambda$1`(activity: MineTransRecordActivity, view: View) {
            // Header rows never count, so at least one checked record row is needed before the
            // dialog opens. For example, a list whose only checked rows are headers shows the
            // toast instead.
            if (activity.adapter.items.none { !it.isHeader() && it.checked }) {
                showToast(activity.getString(CommR.string.trans_please_select_content_first))
                return
            }
            // Inside the confirm callback the adapter drops its rows first. getDeleteList is then
            // copied with toList before it goes to the view model, and multi-select ends last.
            DialogFactory.createConfirmCancelDialog(
                activity,
                content = activity.getString(CommR.string.trans_do_you_want_delete_records),
                confirmCall = {
                    activity.adapter.deleteData()
                    activity.mViewModel.deleteSelectedData(activity.adapter.getDeleteList().toList())
                    activity.setSelecting(false)
                }
            ).show()
        }

        /** A record row opens its detail page. */
        @JvmStatic
        fun handleItemClick(activity: MineTransRecordActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast assumes every item is a TranslateRecordBean. A row without allTranslateData
            // opens nothing.
            val record = (adapter.items[position] as TranslateRecordBean).allTranslateData ?: return
            // The detail page is identified only by the session's startDate, passed as the long
            // extra named "created".
            TheRouter.build(RouteUrl.Mine.MineTransRecordDetailActivity)
                .withLong("created", record.startDate)
                .navigation(activity)
        }
    }
}
