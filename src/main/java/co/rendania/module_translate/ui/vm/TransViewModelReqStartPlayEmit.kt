/*
 * Hands the TranslateSessionBean from a successful start-play request to playLiveData observers as
 * a success state.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.TranslateSessionBean

internal fun TransViewModel.reqStartPlayEmit(it: TranslateSessionBean) {
    playLiveData.postValue(StateData.success(it))
}
