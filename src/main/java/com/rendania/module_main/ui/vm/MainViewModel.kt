package com.rendania.module_main.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.rendania.module_main.R
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.repo.CommRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The tab screen's state: the selected tab (kept across process death) and the free duration a
 * new user receives.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val commRepository: CommRepository
) : BaseViewModel() {

    /** Minutes of the free duration a new user just received. */
    val newUserDurationLiveData = MutableLiveData<Float>()

    var selectedTab: Int
        get() = savedStateHandle[KEY_SELECTED_TAB] ?: R.id.item_home
        set(itemId) {
            savedStateHandle[KEY_SELECTED_TAB] = itemId
        }

    /** Claims the new user's free duration; the minutes are those of the card it adds. */
    fun newUserGetDurationFree() {
        viewModelScope.launch {
            commRepository.newUserGetDurationFree()
                .catch { logE(it, "newUserGetDurationFree") }
                .collect {
                    commRepository.requestAllDurationInfoBean()
                        .catch { e -> logE(e, "requestAllDurationInfoBean") }
                        .collect { info ->
                            info?.noExpiredDto?.maxByOrNull { card -> card.id }?.let { card ->
                                newUserDurationLiveData.value = card.totalDuration
                            }
                        }
                }
        }
    }

    private companion object {
        const val KEY_SELECTED_TAB = "selected_tab"
    }
}
