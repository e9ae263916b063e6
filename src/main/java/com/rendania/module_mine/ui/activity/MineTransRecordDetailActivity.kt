/*
 * Loads one translation record by its start time and shows it as a summary and a transcript, which
 * the user can then export. initRequestData passes the "created" extra, or -1 when it is absent,
 * to getRecord. The recordLiveData observer stores the entity in record and fills the summary and
 * content views. export needs that stored record and writes the text currently shown in tvContent,
 * so it does nothing until a record has arrived. The companion functions hold the actions for the
 * views wired in initListener, and each takes the activity explicitly.
 */
package com.rendania.module_mine.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineTransRecordDetailBinding
import com.rendania.module_mine.ui.vm.MineTransRecordDetailViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.FileUtil
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.utils.getShowDurationText
import com.rendania.upup.comm.widget.PopSelectViewHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.example.module_international.R as IntR

/**
 * One translation record (route /module_mine/MineTransRecordDetailActivity, extra "created": the
 * record's start time): its summary line and the transcript, each recognized sentence followed by
 * its translation; the "more" menu exports the transcript to a text file and opens it.
 */
@AndroidEntryPoint
class MineTransRecordDetailActivity :
    Hilt_MineTransRecordDetailActivity<ActivityMineTransRecordDetailBinding, MineTransRecordDetailViewModel>() {

    override val mViewModel: MineTransRecordDetailViewModel by viewModels()

    /**
     * The last value delivered by recordLiveData. It is null until the first delivery and after a
     * null delivery, and export returns early while it is null.
     */
    var record: TranslateHistoryEntity? = null
        private set

    /** The file the last export wrote. */
    var exported: File? = null
        private set

    /**
     * Created on first access. Its single export entry dismisses the popup before exporting.
     */
    private val moreMenu by lazy {
        PopSelectViewHelper(this).apply {
            addTextOnClickListener(getString(IntR.string.export_function)) {
                dismiss()
                export()
            }
        }
    }

    override fun ActivityMineTransRecordDetailBinding.initView() {
        // The export tip and the overlay start hidden. The overlay appears together with the menu
        // and hides itself when tapped.
        tvExportTip.gone()
        vShowSelect.gone()
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener(TransRecordDetailClickListener(this, 0))
        mBinding.ivToolbarMore.setOnClickListener(TransRecordDetailClickListener(this, 1))
        mBinding.vShowSelect.setOnClickListener(TransRecordDetailClickListener(this, 2))
        mBinding.tvExportTip.setOnClickListener(TransRecordDetailClickListener(this, 3))
    }

    override fun initObserve() {
        mViewModel.recordLiveData.observe(this) { entity ->
            record = entity
            // A null entity puts the no-details text in the content and leaves the summary as laid
            // out.
            if (entity == null) {
                mBinding.tvContent.setText(R.string.mine_no_record_details)
                return@observe
            }
            // The end time is startDate plus durationTime, formatted the same way as the start.
            // The line reads start to end, then two spaces, then the duration text.
            mBinding.tvSummary.text = getString(
                R.string.mine_record_detail,
                DateUtils.getHourAndMinutes(entity.startDate),
                DateUtils.getHourAndMinutes(entity.startDate + entity.durationTime)
            ) + "  " + entity.durationTime.getShowDurationText()
            // Each message becomes two lines, the recognized text and then its translation, with a
            // blank line between messages. A null text becomes an empty line, so messages A/A' and
            // B/B' give "A\nA'\n\nB\nB'".
            mBinding.tvContent.text = entity.messages.joinToString("\n\n") {
                it.recognizeResult.text.orEmpty() + "\n" + it.translateResult.text.orEmpty()
            }
        }
    }

    override fun initRequestData() {
        mViewModel.getRecord(intent.getLongExtra("created", -1L))
    }

    /** Writes the transcript to "<title>.txt" through FileUtil, which opens it and shows where it went. */
    fun export() {
        val entity = record ?: return
        // Backslash, slash, colon, asterisk, question mark, quote, angle brackets and bar each
        // become an underscore, so the title "a/b:c" gives the name "a_b_c".
        val name = entity.title.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // FileUtil reads the text straight from tvContent, so the file matches what is displayed.
        FileUtil.exportTextViewTextToFile(mBinding.tvContent, mBinding.tvExportTip, name)
        // exported is set only when "<name>.txt" exists under the folder FileUtil.createFile
        // returns afterwards. Otherwise it becomes null, and tapping the tip then does nothing.
        exported = File(FileUtil.createFile(), "$name.txt").takeIf { it.exists() }
    }

    companion object {
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineTransRecordDetailActivity, view: View) {
            // Closes the screen.
            activity.finish()
        }

        /** The "more" menu under its icon. */
        @JvmStatic
        fun `initListener$lambda$1`(activity: MineTransRecordDetailActivity, view: View) {
            // The overlay becomes visible before the popup drops down below the tapped view.
            activity.mBinding.vShowSelect.visible()
            activity.moreMenu.showAsDropDown(view)
        }

        @JvmStatic
        fun `initListener$lambda$2`(activity: MineTransRecordDetailActivity, view: View) {
            // Closes the menu and hides the tapped overlay itself.
            activity.moreMenu.dismiss()
            view.gone()
        }

        /** The export tip opens the exported file again. */
        @JvmStatic
        fun `initListener$lambda$3`(activity: MineTransRecordDetailActivity, view: View) {
            // Does nothing before an export has produced a file, because exported is still null.
            activity.exported?.let { FileUtil.openFile(activity, activity.mBinding.tvExportTip, it) }
        }
    }
}
