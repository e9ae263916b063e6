/*
 * Loads the full translation history into LiveData, deletes selected records and then posts a
 * delete event, and turns a flat history list into adapter rows. Loading and deletion run in
 * coroutines; the row transform works only on the list it is given.
 */
package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.module_mine.bean.TranslateRecordBean
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.model.TranslateRecordDeleteEvent
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MineTransRecordViewModel @Inject constructor() : BaseViewModel() {
    private val TAG = "MineTransRecordViewModel"
    val translateRecordLiveData = MutableLiveData<List<TranslateHistoryEntity>>()

    /**
     * 删除选中的翻译记录
     */
    fun deleteSelectedData(deleteList:List<Long>) {
        if (deleteList.isEmpty()) return
        // MainScope is not cancelled with the ViewModel, so deletion continues after the screen
        // closes.
        MainScope().launch {
            deleteList.forEach { TransServiceImplWrap.deleteDataByDate(it) }
            // Posted only after every delete call in the loop returns, so listeners see the
            // finished state.
            EventBusUtils.postEvent(TranslateRecordDeleteEvent(true))
        }
    }

    fun getTranslateResult() {
        viewModelScope.launch {
            val list = TransServiceImplWrap.getAllHistory()
            logD("all translate record = $list", TAG)
            // postValue delivers the list to observers on the main thread.
            translateRecordLiveData.postValue(list)
        }
    }

    //转换成适配器数据：每组相同标题前插入一个标题项
    fun transformEntityToAdapter(dataList: List<TranslateHistoryEntity>): List<TranslateRecordBean> {
        val list = mutableListOf<TranslateRecordBean>()
        for ((index, entity) in dataList.withIndex()) {
            if (index == 0) {
                list.add(TranslateRecordBean(entity.title))
                list.add(TranslateRecordBean(entity.title, allTranslateData = entity))
            } else {
                // The last row always holds an entity, since each header is followed at once by
                // one. Titles A, A, B, A give: header A, A, A, header B, B, header A, A.
                if (entity.title == list[list.size - 1].allTranslateData?.title &&
                    entity.title == list[list.size - 1].allTranslateData?.title) {
                    list.add(TranslateRecordBean(entity.title, allTranslateData = entity))
                } else {
                    list.add(TranslateRecordBean(entity.title))
                    list.add(TranslateRecordBean(entity.title, allTranslateData = entity))
                }
            }
        }
        return list
    }


}
