package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One record of the translate history, read through the translate module's TransService. */
@HiltViewModel
class MineTransRecordDetailViewModel @Inject constructor() : BaseViewModel() {

    /** The record, or null when the history has none started at the asked time. */
    val recordLiveData = MutableLiveData<TranslateHistoryEntity?>()

    fun getRecord(startDate: Long) {
        viewModelScope.launch {
            recordLiveData.postValue(TransServiceImplWrap.getSingleResultByStartTime(startDate))
        }
    }
}
