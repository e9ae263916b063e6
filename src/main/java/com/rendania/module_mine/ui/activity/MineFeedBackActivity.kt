package com.rendania.module_mine.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.permissions.XXPermissions
import com.rendania.module_mine.MineUseCase
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineFeedbackBinding
import com.rendania.module_mine.ui.adapter.FeedbackImageAdapter
import com.rendania.module_mine.ui.adapter.QuestionListAdapter
import com.rendania.module_mine.ui.bean.QuestionCategory
import com.rendania.module_mine.ui.vm.MineViewModel
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import com.rendania.upup.comm.R as CommR

/**
 * Help and feedback (route /module_mine/MineFeedBack): a category, the text, an e-mail and up to
 * three images; the chosen images go to object storage as one zip whose key the feedback names.
 * With "upload log" on, the app's log files follow silently once the feedback is saved
 * (MineUseCase). A saved feedback opens the success page; the server's limit shows "too frequent".
 */
@AndroidEntryPoint
class MineFeedBackActivity : Hilt_MineFeedBackActivity<ActivityMineFeedbackBinding, MineViewModel>() {

    override val mViewModel: MineViewModel by viewModels()

    @Inject
    lateinit var mAdapterQuestion: QuestionListAdapter

    @Inject
    lateinit var mineUseCase: MineUseCase

    val imageAdapter = FeedbackImageAdapter()

    /** The "upload log" switch. */
    var uploadLog = false
        private set

    /** The log files found when the switch was turned on. */
    var logFiles: List<File> = emptyList()
        private set

    /** The form waiting for its attachment's storage key: e-mail, topic, content. */
    private var pending: Triple<String, String, String>? = null

    private val album = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(it) }?.let { imageAdapter.addImage(it.absolutePath) }
    }

    override fun ActivityMineFeedbackBinding.initView() {
        vTitleBar.vTitleTv.setText(CommR.string.mine_help_and_feedback)
        etFeedback.setMaxLength(500)
        etFeedback.setHintText(getString(R.string.mine_feedback_edit_text_hint))
        etEmail.setText(LoginServiceImplWrap.getUserInfo()?.email.orEmpty())
        vRecycleView.layoutManager = LinearLayoutManager(this@MineFeedBackActivity)
        vRecycleView.adapter = mAdapterQuestion
        rvImage.layoutManager = GridLayoutManager(this@MineFeedBackActivity, 3)
        rvImage.adapter = imageAdapter
        showUploadLog()
    }

    override fun initListener() {
        mBinding.vTitleBar.vBackIv.setOnClickListener { finish() }
        mBinding.vUploadLog.setOnClickListener(FeedBackClickListener(this, 0))
        mBinding.radioUploadLog.setOnClickListener(FeedBackClickListener(this, 0))
        mBinding.continueBtn.setOnClickListener(FeedBackClickListener(this, 1))
        // The Java listener implements the raw interface.
        @Suppress("UNCHECKED_CAST")
        mAdapterQuestion.setOnItemClickListener(FeedBackPermissionCallback(this, 1) as BaseQuickAdapter.OnItemClickListener<QuestionCategory>)
        @Suppress("UNCHECKED_CAST")
        imageAdapter.setOnItemClickListener(FeedBackPermissionCallback(this, 0) as BaseQuickAdapter.OnItemClickListener<String>)
    }

    override fun initObserve() {
        mViewModel.questionCategoryList.observe(this) {
            mAdapterQuestion.submitList(it)
            if (mAdapterQuestion.selectIndex < 0) mAdapterQuestion.selectIndex = 0
        }
        mViewModel.qiNiuToken.observe(this) { token ->
            mViewModel.reqQiNiuUpload(mineUseCase.zipAllFile(imageAdapter.images.toMutableList()) ?: return@observe, token)
        }
        mViewModel.qiNiuFileKey.observe(this) { key ->
            pending?.let { (email, topic, content) -> mViewModel.reqUploadFeedback(email, topic, content, key) }
        }
        mViewModel.feedbackResult.observe(this) {
            pending = null
            if (uploadLog && logFiles.isNotEmpty()) {
                val files = logFiles.toMutableList()
                BaseApp.mCoroutineScope.launch { mineUseCase.silentUploadLog(files) }
            }
            startActivity(Intent(this, MineFeedBackSuccessActivity::class.java))
            finish()
        }
    }

    override fun initRequestData() {
        mViewModel.reqFeedbackQuestionList()
    }

    private fun showUploadLog() {
        mBinding.radioUploadLog.setImageResource(
            if (uploadLog) CommR.mipmap.uikit_control_radio2_sel else CommR.mipmap.uikit_control_radio2_selction
        )
    }

    /** The album, once reading images is allowed. */
    fun chooseFromAlbum() {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        XXPermissions.with(this).permission(permission).request(FeedBackPermissionCallback(this, 0))
    }

    fun openAlbum() {
        album.launch("image/*")
    }

    private fun copyToCache(uri: Uri): File? = runCatching {
        val file = File(cacheDir, "feedback_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()

    /** Checks the form and sends it: the text is required, an e-mail must be one. */
    fun submit() {
        val content = mBinding.etFeedback.getText().trim()
        if (content.isEmpty()) {
            showToast(getString(R.string.mine_feedback_edit_text_hint))
            return
        }
        val email = mBinding.etEmail.text.toString().trim()
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast(getString(CommR.string.common_wrong_email_format))
            return
        }
        val topic = mAdapterQuestion.items.getOrNull(mAdapterQuestion.selectIndex)?.topic.orEmpty()
        if (imageAdapter.images.isEmpty()) {
            mViewModel.reqUploadFeedback(email, topic, content, "")
        } else {
            pending = Triple(email, topic, content)
            mViewModel.reqQiNiuToken()
        }
    }

    companion object {
        /** The log files the app writes (the speech layer's and the engine client's file loggers). */
        fun findLogFiles(activity: MineFeedBackActivity): ArrayList<File> =
            listOfNotNull(activity.cacheDir, activity.externalCacheDir)
                .flatMap { File(it, "Log").walkTopDown().filter { f -> f.isFile }.toList() }
                .toCollection(ArrayList())

        /** The "upload log" switch: on, it finds the log files first. */
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineFeedBackActivity, view: View) {
            if (activity.uploadLog) {
                activity.uploadLog = false
                activity.showUploadLog()
            } else {
                handlePermissionGranted(activity, emptyList<String>(), true)
            }
        }

        @JvmStatic
        fun `initListener$lambda$1`(activity: MineFeedBackActivity, view: View) {
            activity.submit()
        }

        /** A category row selects it; the image grid's "add" cell opens the album. */
        @JvmStatic
        fun handleItemClick(activity: MineFeedBackActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (adapter === activity.mAdapterQuestion) {
                activity.mAdapterQuestion.selectIndex = position
            } else if (adapter.items[position] == FeedbackImageAdapter.ADD) {
                activity.chooseFromAlbum()
            }
        }

        /** Lists the log files off the main thread, then hands them to [onFileListLoaded]. */
        @JvmStatic
        fun handlePermissionGranted(activity: MineFeedBackActivity, permissions: List<*>, all: Boolean) {
            thread {
                val files = findLogFiles(activity)
                activity.runOnUiThread { onFileListLoaded(files, activity) }
            }
        }

        @JvmStatic
        fun onFileListLoaded(files: ArrayList<*>, activity: MineFeedBackActivity) {
            activity.logFiles = files.filterIsInstance<File>()
            activity.uploadLog = true
            activity.showUploadLog()
        }
    }
}
