/*
 * Each req method hands collect three things: a function that builds a repository flow, the
 * LiveData for its answer, and a loading flag. collect launches one coroutine in viewModelScope
 * per call. It posts every emitted value as success and any failure as error to that LiveData. It
 * drives the loading view through BaseViewModel's state only when the flag is set.
 */
package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.module_mine.bean.PayItemInfoList
import com.rendania.module_mine.bean.PayResultBean
import com.rendania.module_mine.bean.RemainBean
import com.rendania.module_mine.bean.wechat.WechatPreOrder
import com.rendania.module_mine.ui.bean.GoogleReceiptResult
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.repo.CommRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The pay screen's requests: duration goods, the fish-coin balance, paying a goods item with
 * coins, the coin goods and their WeChat or Google Play orders. Each answer (or its failure) is
 * posted as a StateData.
 */
@HiltViewModel
class MinePayViewModel @Inject constructor(
    private val mineRepository: MineRepository,
    private val commRepository: CommRepository
) : BaseViewModel() {
    /**
     * Each of these six is fed by exactly one req method below, and the screen observes them to
     * tell success from error.
     */
    val payItemsLiveData = MutableLiveData<StateData<PayItemInfoList>>()
    val fishCoinLiveData = MutableLiveData<StateData<RemainBean>>()
    val payResultLiveData = MutableLiveData<StateData<PayResultBean>>()
    val fishItemsLiveData = MutableLiveData<StateData<FishInfoBean>>()
    val wechatOrderLiveData = MutableLiveData<StateData<WechatPreOrder>>()
    val googleReceiptLiveData = MutableLiveData<StateData<GoogleReceiptResult>>()

    /**
     * The three listing and balance requests pass false and run with no loading view, while paying
     * and ordering pass true.
     */
    fun reqPayItems() = collect(mineRepository::requestGetAllPayItems, payItemsLiveData, false)

    fun reqCurrentFishCoin() = collect(mineRepository::requestCurrentFishCoin, fishCoinLiveData, false)

    /**
     * A lambda binds goodsId, so the repository call runs only once collect invokes it inside the
     * coroutine.
     */
    fun reqPayForDuration(goodsId: Long) = collect({ mineRepository.requestPayForDuration(goodsId) }, payResultLiveData, true)

    fun reqFishRechargeItems() = collect(mineRepository::requestGetAllFishRechargeItems, fishItemsLiveData, false)

    fun reqOrderByWechat(userId: Long, goodsId: Long) =
        collect({ mineRepository.requestOrderByWechat(userId, goodsId) }, wechatOrderLiveData, true)

    fun reqReceiptByGoogle(userId: Long, goodsId: Long, receipt: String, amountWithCurrency: String) =
        collect({ mineRepository.requestReceiptByGoogle(userId, goodsId, receipt, amountWithCurrency = amountWithCurrency) },
            googleReceiptLiveData, true)

    /** Runs [request] and posts its answer or failure to [target]; [loading] shows the loading view meanwhile. */
    private fun <T> collect(request: suspend () -> Flow<T>, target: MutableLiveData<StateData<T>>, loading: Boolean) {
        viewModelScope.launch {
            // onCompletion sits before catch yet runs on success, failure and cancellation alike,
            // so a loading view once shown is always set back to content.
            request()
                .onStart { if (loading) changeStateView(showLoading = true) }
                .onCompletion { if (loading) changeStateView(showContent = true) }
                .catch {
                    logE("pay request error = $it")
                    // A failure with no message gets an empty msg, and any values posted before
                    // the failure stay, with the error following them.
                    target.postValue(StateData.error(msg = it.message ?: ""))
                }
                .collect { target.postValue(StateData.success(it)) }
        }
    }
}
