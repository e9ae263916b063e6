/*
 * Backs the home screen: it loads translation history records and VIP status into LiveData, turns
 * history entities into list models and detail payloads for the Flutter pages, and deletes
 * records. Each call launches a coroutine in viewModelScope, so the work is cancelled when the
 * ViewModel is cleared. Results reach observers through postValue. The card conversion request
 * runs on the IO dispatcher and reports loading, success and error through changeStateView plus
 * convertCardResult.
 */
package com.rendania.module_home.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.ConvertCardResult
import com.rendania.upup.comm.bean.FlutterHistoryData
import com.rendania.upup.comm.bean.Message
import com.rendania.upup.comm.bean.P1VipData
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.flutter_boost.data.HistoryHomeModel
import com.rendania.upup.comm.net.helper.ReasonException
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val commRepository: CommRepository
) : BaseViewModel() {

    val recordLiveData = MutableLiveData<List<TranslateHistoryEntity>>()
    /**
     * Holds the detail data together with the route name that queryHistoryByDate picks for it.
     */
    val recordDetailLiveData = MutableLiveData<Pair<FlutterHistoryData,String>>()
    val vipStatusLiveData = MutableLiveData<P1VipData>()
    val convertCardResult = MutableLiveData<StateData<ConvertCardResult>>()

    /**
     * Returns rawDate unchanged unless it splits on "-" into at least three parts. In that case it
     * joins the second and third parts and appends the localized detail_record string, so "a-b-c"
     * becomes "b-c " followed by that text.
     */
    private fun getRecordTitle(rawDate : String) : String {
        var result = rawDate
        val list = rawDate.split("-")
        if (list.size > 2)
            result = "${list[1]}-${list[2]} " + "${BaseApp.context().getString(R.string.detail_record)}"
        return  result
    }

    // 删除历史记录
    fun deleteHistory(historyId: Long?,endAction : () -> Unit) {
        // The null check runs inside the coroutine, so endAction is never called when historyId is
        // null.
        viewModelScope.launch {
            if (historyId == null) {
                logE("deleteHistory historyId is null")
                return@launch
            }
            TransServiceImplWrap.deleteDataByDate(historyId)
            endAction()
        }
    }

    /**
     * The end time is startDate plus durationTime, and the last field is durationTime divided by
     * 1000.
     */
    fun getFlutterHistoryData(data: List<TranslateHistoryEntity>): List<HistoryHomeModel> {
        return data.map {
            HistoryHomeModel(
                it.startDate,
                getRecordTitle(it.title),
                it.startDate + it.durationTime,
                it.durationTime / 1000
            )
        }
    }

    fun getRecordData() {
        viewModelScope.launch {
            // A null result posts nothing, so observers keep their previous list.
            TransServiceImplWrap.getAllHistory()?.let {
                recordLiveData.postValue(it)
            }
        }
    }

    fun getVipStatus() {
        viewModelScope.launch {
            // Flow errors are only logged, and vipStatusLiveData keeps its old value on failure.
            commRepository.getP1VipStatus().catch {
                logE("getVipStatus error: $it")
            }.collect { vipStatus ->
                vipStatusLiveData.postValue(vipStatus)
            }
        }
    }

    fun queryHistoryByDate(historyId: Long?) {
        // Unlike deleteHistory, this null check runs before any coroutine is launched.
        if (historyId == null) {
            logE("queryHistoryByDate historyId is null")
            return
        }
        viewModelScope.launch {
            val result = TransServiceImplWrap.getSingleResultByStartTime(historyId)
            if (result == null) {
                logE("queryHistoryByDate result is null")
                return@launch
            }
            // Null texts and language codes become empty strings. The fourth Message argument and
            // the second FlutterHistoryData argument are always empty.
            val flutterHistoryData = FlutterHistoryData(
                result.messages.map { msg ->
                    Message(
                        msg.session,
                        msg.translateResult.text ?: "",
                        msg.dstCode ?: "",
                        "",
                        msg.srcCode ?: "",
                        msg.isSelf,
                        msg.recognizeResult.text ?: ""
                    )
                },
                "",
                result.translateType,
                result.startDate + result.durationTime,
                result.durationTime.toInt(),
                historyId
            )
            // Only INTERACTION records open interaction_detail_page; every other translateType
            // opens translate_record_page.
            val route = if (result.translateType == TranslateHistoryEntity.TranslateType.INTERACTION.type) {
                "interaction_detail_page"
            } else {
                "translate_record_page"
            }
            recordDetailLiveData.postValue(flutterHistoryData to route)
        }
    }

    fun reqConvertCard(cardId: String) {
        viewModelScope.launch (Dispatchers.IO) {
            // When there is no user info, the owner id falls back to -1 and is sent as the string
            // "-1".
            val ownerId = LoginServiceImplWrap.getUserInfo()?.id ?: -1L
            commRepository.requestConvertCard(ownerId.toString(), cardId)
                .catch {
                    // Every failure switches the state view, but only a ReasonException posts an
                    // error StateData. Other exceptions leave convertCardResult unchanged.
                    changeStateView(false, false, true)
                    if (it is ReasonException) {
                        convertCardResult.postValue(StateData.error(it.reasonCode, it.reason, null))
                    }
                }.onStart {
                    // onStart runs before the upstream request starts, so the loading state shows
                    // first.
                    changeStateView(false, true)
                }.collect {
                    changeStateView(true)
                    convertCardResult.postValue(StateData.success(it))
                }
        }
    }
}
