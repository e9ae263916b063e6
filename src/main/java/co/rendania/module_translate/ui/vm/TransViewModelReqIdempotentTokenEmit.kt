/*
 * Hands a fetched idempotent token to tokenLiveData observers as a success state.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData

internal fun TransViewModel.reqIdempotentTokenEmit(it: String) {
    tokenLiveData.postValue(StateData.success(it))
}
