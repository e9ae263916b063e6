/*
 * Hosts a Flutter audio conversion page inside this activity and turns Flutter messages into
 * native UI. initView adds a cached-engine Flutter fragment. initListener registers the listener
 * with FlutterBoost under "eventToAudioCovertNative", and the listener passes each received value
 * to dealFlutterEvent, which shows a lazily built duration dialog on "timeNotEnough". EventBus
 * loading events toggle the view model's loading state. onDestroy dismisses the dialog if it was
 * built and unregisters the Flutter listener.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import co.rendania.module_translate.ui.vm.AudioConvertViewModel
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.ActivityAudioConvertBinding
import com.rendania.upup.base.ktx.applyBottomNavPadding
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.startActivityByRoute
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.databinding.CommDialogNewStyleBinding
import com.rendania.upup.comm.flutter_boost.data.LoadingEvent
import com.rendania.upup.comm.flutter_boost.fragment.AudioConvertFragment
import com.rendania.upup.comm.utils.DeviceHelper
import com.rendania.upup.comm.utils.isMember
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@EventBusRegister
@AndroidEntryPoint
class AudioConvertActivity : Hilt_AudioConvertActivity<ActivityAudioConvertBinding, AudioConvertViewModel>() {

    private val TAG = "AudioConvertActivity"

    /**
     * Created on first access, which happens in initListener; params and every value must be
     * non-null, since the !! operators throw otherwise.
     */
    private val listener: EventListener by lazy {
        EventListener { name, params ->
            logD("Flutter EventListener: $name, $params",TAG)
            // Only this name triggers handling; any other event name is just logged.
            if (name == "eventToAudioCovertNative") {
                params!!.entries.forEach {
                    val key = it.key
                    val value = it.value
                    logD("eventToAudioCovertNative event: $key, $value",TAG)
                    // Values are matched regardless of their key, so for example {"type":
                    // "timeNotEnough"} or {"msg": "timeNotEnough"} both open the dialog.
                    dealFlutterEvent(value!!, params)
                }
            }
        }
    }

    /**
     * Null until initListener runs; kept so onDestroy can unregister from the FlutterBoost
     * singleton.
     */
    private var remover: ListenerRemover? = null

    override val mViewModel: AudioConvertViewModel by viewModels<AudioConvertViewModel>()

    override fun ActivityAudioConvertBinding.initView() {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        root.applyBottomNavPadding(this@AudioConvertActivity)
        // Registered disabled, so back presses keep their default handling unless this callback is
        // enabled.
        onBackPressedDispatcher.addCallback(this@AudioConvertActivity, false) {

        }
        // The connection flag is read once at creation and passed as a route parameter; it is not
        // refreshed later.
        val boostFragment =
            FlutterBoostFragment.CachedEngineFragmentBuilder(AudioConvertFragment::class.java).url("audio_convert_page")
                .urlParams(
                    mapOf(
                        "isConnectP1" to (DeviceHelper.isDeviceConnected()),
                    )
                ).build<FlutterBoostFragment?>() as FlutterBoostFragment

        // commitAllowingStateLoss does not throw if the state was already saved, but then the add
        // may be missing after a restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.main, boostFragment, "AudioConvertFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Unknown values are logged together with the whole params map for diagnosis.
     */
    private fun dealFlutterEvent(value: Any?, params: Map<*, *>?) {
        when (value){
            "timeNotEnough" ->{
                showDurationNotEnoughDialog()
            }
            else -> logD("AudioConvertActivity dealFlutterEvent other: $value, $params")
        }

    }

    override fun initListener() {
        remover = FlutterBoost.instance().addEventListener("eventToAudioCovertNative", listener)
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    override fun onDestroy() {
        // Checking isInitialized first avoids building the dialog only to dismiss it; dismissing
        // before destruction keeps the dialog window from outliving the activity.
        if (dialogLazy.isInitialized() && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
        // Without this, the singleton keeps a reference to this listener and, through it, to the
        // activity.
        remover?.remove()
    }


    /**
     * Built once on first show, so the title reflects membership at that moment, while the confirm
     * click re-checks isMember when pressed.
     */
    private val dialogLazy = lazy {
        val title = if (isMember()) getString(R.string.translate_pay_for_duration)
        else getString(com.rendania.upup.comm.R.string.modal_text_time_limit_reached)
        val customTitle: View? = LayoutInflater.from(this).inflate(R.layout.translate_duration_tips_layout, null)
        val confirmText: String? = getString(com.rendania.upup.comm.R.string.common_ok)
        Dialog(this, com.rendania.upup.comm.R.style.comm_transparent_dialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            val binding = CommDialogNewStyleBinding.inflate(layoutInflater)
            binding.ivClose.setOnClickListener { dismiss() }
            // Members buy more duration, others are sent to the subscription page
            binding.cbConfirm.setOnClickListener {
                if (isMember()) {
                    startActivityByRoute("/module_mine/MinePayActivity")
                } else {
                    startSubscriptionRecommendPage(0)
                }
                dismiss()
            }
            if (confirmText != null) {
                binding.cbConfirm.text = confirmText
            }
            if (customTitle != null) {
                binding.flTitleContainer.addView(customTitle)
            }
            binding.tvContent.text = title
            setContentView(binding.root)
        }
    }
    /**
     * Delegates to dialogLazy so onDestroy can test isInitialized without forcing creation.
     */
    private val dialog by dialogLazy

    private fun showDurationNotEnoughDialog() {
        // Repeated "timeNotEnough" events while the dialog is open do nothing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Delivered on the main thread because it changes the loading UI state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: LoadingEvent) {
        logD("AudioConvertActivity loadingEvent: $event")
        mViewModel.changeLoadingStateView(event.showLoading)
    }

    override fun setStatusBar() {
        // fitsSystemWindows(false) lets content draw under the transparent status bar; bottom
        // spacing comes from applyBottomNavPadding in initView.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .navigationBarColor("#ffffff")
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }
}
