package com.rendania.upup.base.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendania.upup.base.utils.StateLayoutData
import com.rendania.upup.base.utils.StateLayoutEnum

/**
 * Base of the app's view models: [stateViewLD] tells the screen whether a request is loading,
 * done or failed (comm BaseActivity shows its loading dialog from it).
 */
abstract class BaseViewModel : ViewModel() {

    private val _stateViewLD = MutableLiveData<StateLayoutData>()
    val stateViewLD: LiveData<StateLayoutData> get() = _stateViewLD

    /**
     * Reports the request state; loading wins over error, error over content, and a call with
     * no flag set changes nothing. Callable from any thread.
     */
    fun changeStateView(
        showContent: Boolean = false,
        showLoading: Boolean = false,
        showError: Boolean = false,
        maskColor: Int = 0,
    ) {
        val state = when {
            showLoading -> StateLayoutEnum.LOADING
            showError -> StateLayoutEnum.ERROR
            showContent -> StateLayoutEnum.SUCCESS
            else -> return
        }
        _stateViewLD.postValue(StateLayoutData(state, maskColor))
    }

    /** Shows the loading state while [show], the content otherwise. */
    fun changeLoadingStateView(show: Boolean) = changeStateView(showContent = !show, showLoading = show)
}
