/*
 * Fetches paged duration usage details through the repository and turns them into rows for a list
 * adapter. reqDurationDetails collects the repository flow inside viewModelScope, switches the
 * base class's loading or content state, and posts a success or error StateData to
 * durationDetailsLiveData. convertToAdapterData is called separately with a received bean and
 * groups its items by day into header rows and item rows.
 */
package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.module_mine.bean.DurationDetailsBean
import com.rendania.module_mine.bean.DurationDetailsBeanItem
import com.rendania.module_mine.bean.DurationDetailsRecordBean
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showDebugToast
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MineDurationDetailsViewModel @Inject constructor(
    private val mineRepository: MineRepository
) : BaseViewModel() {
    /**
     * Holds the latest page result, set with postValue from the flow, so observers get it
     * asynchronously and only the newest value if several are posted quickly.
     */
    val durationDetailsLiveData = MutableLiveData<StateData<DurationDetailsBean>>()

    /**
     * 转换成adapter列表数据
     */
    fun convertToAdapterData(
        detailsBean: DurationDetailsBean,
        hasHistory: Boolean
    ): MutableList<DurationDetailsRecordBean> {
        val dataList = mutableListOf<DurationDetailsRecordBean>()
        // hasHistory only decides whether the first day's group gets a header row; once the first
        // item is handled, every change of day adds a header.
        var needAddHeader = hasHistory
        detailsBean.forEachIndexed { index, item ->
            if (index == 0) {
                // 只要有一组数据 就需要add整一个列表item（带了两组/三组以及更多的item）
                if (needAddHeader)
                    dataList.add(
                        DurationDetailsRecordBean(
                            dateTitle = item.startTime,
                        )
                    )
                dataList.add(
                    DurationDetailsRecordBean(
                        dateTitle = item.startTime,
                        durationDetailsItemBean = item
                    )
                )
                // From here on, each new day starts with a header row.
                needAddHeader = true
                return@forEachIndexed
            }

            // Compares against the last row, which always carries an item because each branch ends
            // by adding one. Example with hasHistory false and items on days A, A, B: rows are A
            // item, A item, B header, B item.
            if (!DateUtils.isSameDay(DateUtils.getDateFromDateString(item.startTime), DateUtils.getDateFromDateString(
                    dataList[dataList.size - 1].durationDetailsItemBean?.startTime))) {
                // 不是同一天的数据 需要新增一组data item
                if (needAddHeader)
                    dataList.add(
                        DurationDetailsRecordBean(
                            dateTitle = item.startTime,
                        )
                    )
                dataList.add(
                    DurationDetailsRecordBean(
                        dateTitle = item.startTime,
                        durationDetailsItemBean = item
                    )
                )
            } else if (DateUtils.isSameDay(DateUtils.getDateFromDateString(item.startTime), DateUtils.getDateFromDateString(
                    dataList[dataList.size - 1].durationDetailsItemBean?.startTime))) {
                // 多加一条children data
                dataList.add(
                    DurationDetailsRecordBean(
                        dateTitle = item.startTime,
                        durationDetailsItemBean = item
                    )
                )
            }
        }
        return dataList
    }

    /**
     * 请求时长使用明细列表
     * @param pageNum
     */
    fun reqDurationDetails(pageNum: Int) {
        viewModelScope.launch {
            mineRepository.requestDurationDetails(pageNum)
                .onStart {
                    // Only the first page shows the full loading view; later pages load without
                    // it.
                    if (pageNum == 1)
                        changeStateView(showLoading = true)
                }
                .catch {
                    logD("error = $it")
                    // On failure the content view comes back and observers receive an error
                    // StateData with a fixed message instead of the exception.
                    changeStateView(showContent = true)
                    durationDetailsLiveData.postValue(StateData.error(msg = "error"))
                    showDebugToast("请求出错" + it.message)
                }.collect { bean ->
                    changeStateView(showContent = true)
                    // Each emitted bean is posted as it is; turning it into rows is left to
                    // convertToAdapterData.
                    durationDetailsLiveData.postValue(StateData.success(bean))
                }
        }

    }
}
