/*
 * Runs the profile screen's requests. Each req method launches a coroutine in viewModelScope that
 * collects a repository Flow, and passes the start, error, completion and emitted-value events to
 * separate handler objects. The public MutableLiveData fields carry results out to observers.
 * setLoading is the shared way to switch the loading view. Log upload has two steps: reqQiNiuToken
 * requests a token, then reqQiNiuUpload takes a token and posts the generated file name to
 * qiNiuFileKey. Only the user-info and duration jobs are stored, so reqAllCancel can stop only
 * those two.
 */
package com.rendania.module_mine.ui.vm

import android.app.Dialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qiniu.android.storage.UploadManager
import com.rendania.module_mine.bean.UserDurationBean
import com.rendania.module_mine.ui.bean.ConvertCardResult
import com.rendania.module_mine.ui.bean.FeedbackResult
import com.rendania.module_mine.ui.bean.QuestionCategory
import com.rendania.module_mine.ui.bean.QuestionList
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.bean.StorageData
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.SensorsUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class MineViewModel @Inject constructor(private val mineRepo: MineRepository, private val commRepo: CommRepository) : BaseViewModel() {
    /**
     * Stored so reqAllCancel can cancel it. A second reqUserInfo call overwrites it without
     * cancelling the earlier job, so only the latest job stays reachable.
     */
    var mUserReq: Job? = null
    var mDurationReq: Job? = null
    val isVerifyQrCodeSuccess = MutableLiveData<Boolean>()
    val isVerifyQrScanningSuccess = MutableLiveData<Int>()
    val durationLiveData = MutableLiveData<StateData<UserDurationBean>>()
    val userLiveData = MutableLiveData<StateData<UserBean>>()
    val benefitLiveData = MutableLiveData<StateData<BenefitData>>()

    var qiNiuToken = MutableLiveData<String>()
    var feedbackResult = MutableLiveData<FeedbackResult>()
    var convertCardResult = MutableLiveData<ConvertCardResult>()
    var questionCategoryList = MutableLiveData<QuestionList>()
    var qiNiuFileKey = MutableLiveData<String>()
    var myStorageLiveData = MutableLiveData<StateData<StorageData>>()

    fun reqUserInfo() {
        mUserReq = viewModelScope.launch(Dispatchers.IO) {
            // catch sits just before collect, so it handles only errors from the repository flow.
            // Exceptions thrown inside the collector are not routed to this handler.
            mineRepo.getUserInfo()
                .catch { ReqUserInfoErrorHandler()(this, it) }
                .collect(ReqUserInfoCollector(this@MineViewModel))
        }
    }

    fun reqUserDurationInfo() {
        mDurationReq = viewModelScope.launch(Dispatchers.IO) {
            mineRepo.requestGetUserDuration()
                .catch { userDurationError(this, it) }
                .collect(UserDurationCollector(this@MineViewModel))
        }
    }

    fun reqVerifyCode(userId: Long, qrCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // onStart and onCompletion come after catch. The start handler runs before the request
            // is collected. The completion handler receives a null cause when the error handler
            // has absorbed a failure, unless that handler rethrows.
            mineRepo.requestVerifyQrCode(userId, qrCode)
                .catch { ReqVerifyCodeErrorHandler(this@MineViewModel)(this, it) }
                .onStart { ReqVerifyCodeStartHandler(this@MineViewModel)(this) }
                .onCompletion { ReqVerifyCodeLoadingHandler(this@MineViewModel)(this, it) }
                .collect(ReqVerifyCodeCollector(this@MineViewModel))
        }
    }

    fun reqQrScanning(userId: Long, qrCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same operator order as reqVerifyCode: the start hook runs first, errors go to the
            // error handler, and completion runs last.
            mineRepo.requestGetScanning(userId, qrCode)
                .catch { qrScanningError(this, it) }
                .onStart { qrScanningStart(this) }
                .onCompletion { qrScanningCompletion(this, it) }
                .collect(QrScanningCollector(this@MineViewModel))
        }
    }

    fun reqFeedbackQuestionList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds a fixed list of four categories, numbered 1 to 4, without any network call.
            // postValue is needed because this runs on Dispatchers.IO.
            var questionList = QuestionList().apply {
                add(QuestionCategory(questionId = 1, desc = "QA01"))
                add(QuestionCategory(questionId = 2, desc = "QA02"))
                add(QuestionCategory(questionId = 3, desc = "QA03"))
                add(QuestionCategory(questionId = 4, desc = "QA04"))
            }
            questionCategoryList.postValue(questionList)
        }
    }

    /**
     * On error the server's reason is shown in the dialog, which stays open. On success it is left
     * open too, for whoever observes convertCardResult.
     */
    fun reqConvertCard(cardId: String, dialog: Dialog) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no logged-in user the id falls back to -1, which is sent as the string "-1".
            var userId = LoginServiceImplWrap.getUserInfo()?.id ?: -1L
            // onStart comes before catch here, so an exception thrown by the start handler also
            // reaches the error handler. The completion handler is not passed the cause.
            mineRepo.requestConvertCard("${userId}", cardId)
                .onStart { ReqConvertCardStartCollector(this@MineViewModel)(this) }
                .catch { ReqConvertCardErrorCollector(this@MineViewModel, dialog)(this, it) }
                .onCompletion { ReqConvertCardCompletionCollector(this@MineViewModel)(this) }
                .collect(ReqConvertCardResultCollector(this@MineViewModel))
        }
    }

    fun reqUploadFeedback(userEmail: String, topic: String, content: String, appendixUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = LoginServiceImplWrap.getUserInfo()?.id ?: -1L
            // onEmpty runs only when the request completes without emitting anything. Because
            // onStart comes later in the chain, its start hook still runs before the request
            // begins.
            mineRepo.requestUploadFeedback(userId, userEmail, topic, content, appendixUrl)
                .catch { uploadFeedbackError(this, it) }
                .onEmpty { uploadFeedbackLoading(this) }
                .onStart { uploadFeedbackStart(this) }
                .collect(UploadFeedbackCollector(this@MineViewModel))
        }
    }

    fun reqQiNiuUpload(file: File, token: String) {
        logD("上传文件到七牛")
        // With the default locale, a time of 09:05:07 produces a name ending in
        // 09_05_07_android.zip. Two uploads within the same second get the same name.
        val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val des = sdf.format(Date())
        val fileName = "0Livetranslator_Android/LTLog_${des}_android.zip"
        // A new UploadManager is created for each call. put returns at once and reports the
        // outcome through the callback, with no extra upload options passed.
        val uploadManager = UploadManager()
        //本地加载状态
        setLoading(true)
        // 上传七牛结果回调
        uploadManager.put(file, fileName, token, { key, info, response ->
            if (info.isOK) {
                logD("七牛文件上传完成！\n key:${key} \ninfo:$info \nresponse:$response")
                //上传成功，回传七牛key
                qiNiuFileKey.postValue(fileName)
            } else {
                setLoading(false)
                logD("七牛文件上传失败！\n key:${key} \ninfo:$info \nresponse:$response")
            }
        }, null)
    }


    fun reqQiNiuToken() {
        // The user id is read on the calling thread before the launch, whereas the other request
        // methods read it inside the coroutine.
        val userId = LoginServiceImplWrap.getUserInfo()?.id ?: -1L
        viewModelScope.launch(Dispatchers.IO) {
            mineRepo.requestOssToken(userId)
                .catch { ReqQiNiuTokenErrorCollector(this@MineViewModel)(this, it) }
                .onEmpty { setLoading(false) }
                .onStart { qiNiuTokenStart(this) }
                .collect(QiNiuTokenCollector(this@MineViewModel))
        }
    }

    /**
     * Other launched requests are not covered here. They end only when viewModelScope is
     * cancelled.
     */
    fun reqAllCancel() {
        mUserReq?.cancel()
        mDurationReq?.cancel()
    }

    // 获取权益
    fun reqBenefitData() {
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher. Any error
        // just turns loading off.
        viewModelScope.launch {
            commRepo.requestUserBenefitStatus()
                .catch { setLoading(false) }
                .collect(ReqBenefitDataCollector(this, this@MineViewModel))
        }
    }

    /**
     * 获取当前用户存储信息
     */
    fun reqCurrentStorage() {
        viewModelScope.launch {
            commRepo.getCurrentStorage()
                .catch { ReqCurrentStorageErrorCollector(this@MineViewModel)(this, it) }
                .collect(ReqCurrentStorageCollector(this@MineViewModel))
        }
    }


    /**
     * true maps to changeStateView(false, true) and false to changeStateView(true). Every loading
     * toggle in this class goes through here.
     */
    fun setLoading(status: Boolean)  {
        if (status){
            changeStateView(false, true)
        }else{
            changeStateView(true)
        }

    }

    /**
     * 弹窗是否上传日志的埋点逻辑
     */
    fun trackUploadLogEvent(confirm: Boolean, pageFrom: Int){
        logD("page from = $pageFrom")
        val resultLog = if (confirm) "上传" else "取消上传"
        // pageFrom 0 and -1 both report the home event. Values with no branch, such as 1, are
        // reported as "OtherPage". In every branch, confirm chooses which of the two label strings
        // is sent.
        when(pageFrom){
           0, -1 -> SensorsUtil.trackEvent("AskAboutTheOperationLogUploadPopupWindowFromHomePopover", hashMapOf("whether_to_upload" to resultLog))
           2 -> SensorsUtil.trackEvent("AskAboutTheOperationLogUploadPopupWindowFromDiscoveryPage", hashMapOf("whether_to_upload" to resultLog))
           3 -> SensorsUtil.trackEvent("AskAboutTheOperationLogUploadPopupFromProfilePopover", hashMapOf("whether_to_upload" to resultLog))
           4 -> SensorsUtil.trackEvent("AskAboutTheOperationLogUploadPopupFromSettingPage", hashMapOf("whether_to_upload" to resultLog))
           else -> SensorsUtil.trackEvent("OtherPage", hashMapOf("whether_to_upload" to resultLog))
        }
    }



}
