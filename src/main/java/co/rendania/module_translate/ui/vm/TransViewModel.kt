package co.rendania.module_translate.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.rendania.module_translate.ui.repo.MsgBeanRepository
import co.rendania.module_translate.ui.repo.TranslateRepository
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.EngineHost
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.repo.CommRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * View model of the translate fragment: the engine routes the server offers, the fastest one
 * chosen for the speech engine, and a route the user picks.
 */
@HiltViewModel
class TransViewModel @Inject constructor(
    private val translateRepo: TranslateRepository,
    private val commRepository: CommRepository,
    private val msgBeanRepo: MsgBeanRepository,
) : BaseViewModel() {

    val durationInfoLiveData = MutableLiveData<StateData<DurationInfoBean>>()
    val tokenLiveData = MutableLiveData<StateData<String>>()
    val routesInfoLiveData = MutableLiveData<StateData<IpRouteBean>>()
    val playLiveData = MutableLiveData<StateData<TranslateSessionBean>>()
    val timeReportLiveData = MutableLiveData<StateData<Boolean>>()
    val timeReportEndLiveData = MutableLiveData<StateData<Boolean>>()

    /** Asks the server for the engine routes, then points the engine at the fastest of them. */
    fun reqRoutesInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            translateRepo.getRoutesInfo()
                .catch { reqRoutesInfoError(it) }
                .collect {
                    chooseBestHost(it)
                    reqRoutesInfoEmit(it)
                }
        }
    }

    fun setSpecificHost(host: EngineHost) {
        AiSpeechManager.shareInstance().setSpecificHost(host)
    }
}
