/*
 * Hosts a Flutter home page inside an Android fragment and bridges events both ways between the
 * Flutter page and native code. Flutter sends maps on the "eventToNewHomeNative" channel. The
 * listener dispatches each map value through dealFlutterEvent, which opens native screens, shows
 * dialogs or asks the view model for data. View model LiveData flows back: history lists and the
 * AI model type are wrapped in FlutterNewHomeModel JSON and sent on "eventToFlutterNewHome". The
 * shared DeviceManager.addedObserver flag is set in onViewCreated and cleared in onDestroyView, so
 * registration happens only while no fragment holding the flag is alive. When a device is
 * connected, a VIP status check runs, and a null status opens the redeem dialog whose results
 * later update or replace it.
 */
package com.rendania.module_home.ui.flutter

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.ListenerRemover
import com.therouter.TheRouter
import com.rendania.module_home.tool.DeviceManager
import com.rendania.module_home.tool.HomeManager
import com.rendania.module_home.ui.dialog.SelectAiModelDialog
import com.rendania.module_home.ui.vm.HomeFragmentViewModel
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.clickDelay
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.invisible
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.ConvertCardResult
import com.rendania.upup.comm.bean.RedeemErrorStatus
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.databinding.CommConnectDialogTipsBinding
import com.rendania.upup.comm.databinding.CommDialogPicTipsBinding
import com.rendania.upup.comm.databinding.CommDialogTipsBinding
import com.rendania.upup.comm.databinding.CommIntroDialogTipsBinding
import com.rendania.upup.comm.edittext.XEditText
import com.rendania.upup.comm.flutter_boost.FlutterService
import com.rendania.upup.comm.flutter_boost.data.AiModelType
import com.rendania.upup.comm.flutter_boost.data.FlutterNewHomeModel
import com.rendania.upup.comm.model.P1VipRedeemEvent
import com.rendania.upup.comm.service.mine.MineServiceImplWrap
import com.rendania.upup.comm.utils.DebounceUtil
import com.rendania.upup.comm.utils.DeviceHelper
import com.rendania.upup.comm.utils.getHighLightText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeNewPageFlutterFragment : Hilt_HomeNewPageFlutterFragment() {

    /**
     * Scoped to this fragment. Every LiveData observed in initObserve comes from it, and its
     * request methods are called from the Flutter event handlers and the dialogs.
     */
    private val viewModel: HomeFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Non-null only when this instance registered the FlutterBoost listener, so onDestroyView
     * unregisters and clears the shared flag only for the registration it made.
     */
    private var remover: ListenerRemover? = null

    /**
     * Lazy, so every registration of this fragment uses the same listener object. Only the
     * "eventToNewHomeNative" event is handled, and its arguments must be non-null. Every entry's
     * value, never its key, is dispatched as the method, and the whole map goes along as params.
     * For a map holding "delete" and a "created" entry of 5, dealFlutterEvent runs twice: "delete"
     * reads created from the map, and 5 only reaches the logging branch. Each value must also be
     * non-null.
     */
    private val listener by lazy {
        EventListener { name, arguments ->
            logD("Flutter EventListener: $name, $arguments", "HomeNewPageFlutterFragment")
            if (name == "eventToNewHomeNative") {
                val map = arguments!!
                map.entries.forEach {
                    val method = it.key
                    val value = it.value
                    logD("Flutter New Common event: $method, $value", "HomeNewPageFlutterFragment")
                    dealFlutterEvent(value!!, map)
                }
            }
        }
    }

    /**
     * The removal and the flag reset are tied to remover, so destroying a fragment that never
     * registered leaves another instance's listener in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (remover != null){
            remover?.remove()
            remover = null
            DeviceManager.addedObserver = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag lives outside this fragment, which keeps a second instance from adding a
        // duplicate listener while the first one still holds it. Observers are set up on every
        // view creation regardless.
        if (DeviceManager.addedObserver.not()){
            remover = FlutterBoost.instance().addEventListener("eventToNewHomeNative", listener)
            DeviceManager.addedObserver = true
        }
        initObserve()
    }

    private fun initObserve() {
        // Each new record list, whether from the "getHistoryList" request or the refresh after
        // "delete", is pushed straight to Flutter.
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            sendHistoryListToFlutter(it)
        }
        viewModel.vipStatusLiveData.observe(viewLifecycleOwner){
           // A null VIP status is the only case that opens the redeem dialog. Any non-null status
           // is ignored here.
           if (it == null){
               showVipRedeemDialog()
           }
        }
        viewModel.convertCardResult.observe(viewLifecycleOwner){
            // Each redeem response either closes the redeem dialog or writes an error into it. See
            // updateRedeemDialog.
            updateRedeemDialog(it)
        }
        //记录详情
        viewModel.recordDetailLiveData.observe(viewLifecycleOwner) {
            // The detail object (first) goes through a Gson round-trip to become a plain
            // Map<String, Any> for the Flutter route arguments. Gson decodes untyped numbers as
            // Double, so numeric fields arrive as doubles.
            val map: Map<String, Any> = Gson().run {fromJson(toJson(it.first), object: TypeToken<Map<String, Any>>(){}.type)}
            // The second value of the pair is the Flutter page name to open.
            val options: FlutterBoostRouteOptions = FlutterBoostRouteOptions.Builder()
                .pageName(it.second)
                .arguments(map)
                .build()
            FlutterBoost.instance().open(options)
        }
        DeviceHelper.setDeviceConnectedCallback {
            // Only a connect event reacts: it reloads the VIP status and closes the connect guide
            // opened by "addP1". Disconnects do nothing.
            if (it) {
                viewModel.getVipStatus()
                introDialog?.dismiss()
            }
        }
        getInitVipStatus()
    }

    /**
     * Checks the VIP status once when the page is set up, but only if a device is already
     * connected. Later connections are handled by the callback above.
     */
    private fun getInitVipStatus(){
        val isDeviceConnect = DeviceHelper.isDeviceConnected()
        logD("进入首页check连接状态 = $isDeviceConnect")
        if (isDeviceConnect) {
            viewModel.getVipStatus()
        }
    }

    private fun showVipRedeemDialog() {
        // Returns early when the fragment is detached or its activity is finishing or destroyed,
        // because a Dialog needs a live activity window.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // Keeps a second redeem dialog from stacking on top of one already visible.
        if (vipStatusDialog?.isShowing == true) return
        val title = getString(R.string.vip_redeem)
        val btnText = getString(R.string.redeem_titles)
        val closeDialog = false
        val dialog = Dialog(activity, R.style.comm_transparent_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val binding = CommIntroDialogTipsBinding.inflate(dialog.layoutInflater)
        binding.vSureBtn.text = btnText
        binding.vTitleTv.text = title
        binding.vSureBtn.visibility = View.VISIBLE
        binding.vSureBtn.clickDelay {
            // Sends the trimmed code only when the network is connected; offline, a toast is shown
            // instead. The dialog stays open so the result can show an error in it or close it on
            // success.
            val cy = binding.etCode.textTrimmed
            when {
                !NetworkUtils.isConnected() ->
                    getString(R.string.common_network_error_check_it).showToast()

                else -> viewModel.reqConvertCard(cy)
            }
            if (closeDialog) {
                dialog.dismiss()
            }
        }
        // Closing only hides the dialog. vipStatusDialog still points to it, so the isShowing
        // check stays the guard against duplicates.
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        with(binding.lottieIntro) {
            val lottieRes = "ani_time_guaka.json"
            if (lottieRes.isNotEmpty()) {
                setAnimation(lottieRes)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
        binding.etCode.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener{
            // Any edit hides the previous failure message, so a stale error never shows next to a
            // new code.
            override fun afterTextChanged(editable: Editable?) {
                binding.tvRedeemFail.invisible()
            }
        })
        binding.etCode.visibility = View.VISIBLE
        binding.vTitleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        dialog.setContentView(binding.root)
        // Stored so updateRedeemDialog and the duplicate guard can reach the dialog later.
        vipStatusDialog = dialog
        dialog.show()
    }

    private var vipStatusDialog: Dialog? = null

    /**
     * SUCCESS closes the redeem dialog and shows the success flow. Every other status writes a
     * message into tv_redeem_fail of the stored dialog. An error code that is not listed gets the
     * same text as NoDataByCard. If no redeem dialog was ever shown, a failure changes nothing on
     * screen.
     */
    private fun updateRedeemDialog(redeemResult: StateData<ConvertCardResult>){
        when(redeemResult.status){
            StateData.DataStatus.SUCCESS -> {
                vipStatusDialog?.dismiss()
                showRedeemSuccessDialog(redeemResult.data)
            }
            else -> {
                vipStatusDialog?.let { dialog ->
                    dialog.findViewById<TextView>(R.id.tv_redeem_fail)!!.apply {
                        this.visible()
                        this.text = when(redeemResult.errCode){
                            RedeemErrorStatus.CardIsUsed.code -> BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip_is_use)
                            RedeemErrorStatus.P1VipInActive.code -> BaseApp.context().getString(R.string.already_redeem)
                            RedeemErrorStatus.NoDataByCard.code -> BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip)
                            else -> BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, the activity is finishing or destroyed, or the
     * result carries no data.
     */
    private fun showRedeemSuccessDialog(cardResult: ConvertCardResult?){
        val activity = activity ?: return
        logD("cardResult = $cardResult", "HomeNewPageFlutterFragment")
        if (activity.isFinishing || activity.isDestroyed) return
        cardResult ?: return
        // Card types 19 and 18 show a local notice and post P1VipRedeemEvent for other
        // subscribers. Any other type is passed with its totalDuration to
        // MineServiceImplWrap.showDialog.
        if(cardResult.cardType == 19 || cardResult.cardType == 18){
            val title = getString(R.string.common_alert_tip)
            val content = getString(R.string.already_get_vip)
            val sureText = getString(com.example.module_international.R.string.lt_sure)
            val dialog = Dialog(activity, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            val binding = CommDialogTipsBinding.inflate(dialog.layoutInflater)
            binding.vContentTv.text = content
            binding.vContentTv.gravity = Gravity.CENTER
            binding.vContentTv.textSize = 13f
            binding.vSureBtn.text = sureText
            binding.vTitleTv.text = title
            binding.vSureBtn.visibility = View.VISIBLE
            binding.vSureBtn.setOnClickListener {
                dialog.dismiss()
            }
            if (title.isNotEmpty()) {
                binding.vTitleTv.visible()
            } else {
                binding.vTitleTv.gone()
            }
            dialog.setContentView(binding.root)
            dialog.show()
            EventBusUtils.postEvent(P1VipRedeemEvent())
        } else {
            MineServiceImplWrap.showDialog(activity, cardResult.totalDuration)
        }
    }

    /**
     * The connect guide dialog from "addP1". It is kept so the connect callback can dismiss it and
     * "addP1" can refuse to open a second one.
     */
    private var introDialog: Dialog? = null

    /**
     * Opens the store page through the market: scheme. NEW_TASK allows starting it from a
     * non-activity context. When no app handles the intent, the error is logged and nothing else
     * happens.
     */
    private fun openAppMarket(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            logE("openAppMarket error, e = $e")
        }
    }

    /**
     * Both steps are asynchronous. The review panel is launched only after requestReviewFlow
     * succeeds, and a failed request opens the store web page in a browser instead.
     */
    private fun showInAppReview(activity: Activity){
        // 打开GooglePlay里的评论
        val manager = ReviewManagerFactory.create(activity)
        val reviewFlow = manager.requestReviewFlow()
        reviewFlow.addOnCompleteListener { reviewRequestTask ->
            if (reviewRequestTask.isSuccessful) {
                val reviewInfo = reviewRequestTask.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { logD("rate us complete.") }
            } else {
                // 如果 GooglePlay 商店中评论不可用，您需要重定向至您网站或 APP 其他地方的评论页面。
                val reviewUrl = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reviewUrl))
                activity.startActivity(intent)
            }
        }
    }

    /**
     * With BLUETOOTH_CONNECT already granted, confirmAction runs at once. Otherwise a
     * non-cancelable dialog appears: its confirm button starts the permission request, and the
     * action runs only if that request is granted. Cancel closes the dialog and drops the action.
     */
    private fun showPermissionDialog(confirmAction: () -> Unit = {}) {
        if (!XXPermissions.isGranted(context, Permission.BLUETOOTH_CONNECT)) {
            val activity = context
            val sureText = getString(R.string.trans_go_to_open)
            val color = Color.parseColor("#262626")
            val tipContent = ""
            val title = ""
            val dialog = Dialog(activity!!, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val binding = CommDialogPicTipsBinding.inflate(dialog.layoutInflater)

            if (tipContent.isNotEmpty()){
                binding.tvPermission.text = tipContent
            }

            binding.tvPermission.gravity = Gravity.CENTER
            binding.tvPermission.setTextColor(color)

            binding.vSureBtn.text = sureText

            if (title.isNotEmpty()) {
                binding.vTitleTv.text = title
            }

            binding.vSureBtn.setOnClickListener {
                // The request starts before the dismiss. Its callbacks come later, from the
                // permission flow, not from this dialog.
                requestPermission(confirmAction)
                dialog.dismiss()
            }

            binding.vCancelTv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            dialog.show()
        } else {
            confirmAction()
        }
    }

    /**
     * DebounceUtil.runWithDebounce with 1000 limits how often rapid taps open the picker.
     * Confirming a model saves it through HomeManager and immediately pushes it to Flutter. A
     * failure while showing the dialog is caught and logged.
     */
    private fun showSelectAiModelDialog() {
        DebounceUtil.runWithDebounce(1000) {
            val selectAiModelDialog = SelectAiModelDialog.newInstance("")
            selectAiModelDialog.setOnConfirmListener {
                HomeManager.saveAiModel(it)
                sendAiModelType(it)
            }
            val fragmentManager: FragmentManager = childFragmentManager
            val isDialogShowing = selectAiModelDialog.dialog?.isShowing ?: false
            if (!isDialogShowing) {
                try {
                    selectAiModelDialog.show(fragmentManager, "SelectAiModelDialog")
                } catch (e: Exception) {
                    logE(e, "BottomSheetDialogFragment show error tag = ${"SelectAiModelDialog"}")
                }
            }
        }
    }

    /**
     * method is compared against string literals, so non-string values fall to the logging branch.
     * params is always the full argument map, which is where the branches read extra fields such
     * as "created".
     */
    private fun dealFlutterEvent(method: Any, params: Any) {
        when (method) {
            "aiSummary" -> {
                TheRouter.build("/module_mine/MineTransRecordActivity").navigation()
            }
            "pushToFloatTranslate" -> {
                TheRouter.build("/module_translate/TranslateFloatActivity").navigation()
            }
            "pushToLiveTranslate" -> {
                TheRouter.build("/module_translate/Lingcast").navigation()
            }
            "pushToHistoryList" -> {
                TheRouter.build("/module_mine/MineTransRecordActivity").navigation()
            }
            "getHistoryList" -> viewModel.getRecordData()
            "rateUs" -> {
                // The Google channel uses the in-app review flow. Every other channel opens the
                // device's app market.
                val activity = activity ?: return
                if (ChannelHelper.isGoogle()) {
                    showInAppReview(activity)
                } else {
                    openAppMarket(activity)
                }
            }
            "pushToFeedback" -> {
                TheRouter.build("/module_mine/MineFeedBack").navigation(this@HomeNewPageFlutterFragment)
            }
            "pushToRecordDetail" -> {
                // "created" has to arrive as a Long in the map for the detail screen to receive an
                // id.
                val id = (params as Map<*, *>)["created"] as? Long
                MineServiceImplWrap.startHistoryDetailActivity(
                    requireActivity(), id as Long
                )
            }
            "p1ChatTranslate" -> {
                // Chat translation first needs BLUETOOTH_CONNECT. SINGLE_TOP reuses the activity
                // if it is already at the top of its task.
                showPermissionDialog {
                    TheRouter.build("/module_translate/TranslateInteractionActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                }
            }
            "addP1" -> {
                // The guards here run before the permission step, so a guide already on screen
                // blocks a second one even while the permission dialog would be pending.
                val activity = activity ?: return
                if (activity.isFinishing || activity.isDestroyed) return
                if (introDialog?.isShowing == true) return
                showPermissionDialog {
                    val title = getString(R.string.common_connect_title)
                    val tips = getString(R.string.common_connect_tips)
                    val highLightContent = tips.getHighLightText(
                        listOf(
                            getString(R.string.common_connect_tips_highlight_key1),
                            getString(R.string.common_connect_tips_highlight_key2),
                            getString(R.string.common_connect_tips_highlight_key3)
                        ))
                    val btnName = getString(R.string.connect_p1)
                    val imgRes = R.mipmap.home_img_link_guide_p1
                    val animRes = ""
                    val dialog = Dialog(activity, R.style.comm_transparent_dialog)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    val binding = CommConnectDialogTipsBinding.inflate(dialog.layoutInflater)
                    binding.tvTipsInfo.text = highLightContent
                    binding.vSureBtn.text = btnName
                    binding.vTitleTv.text = title
                    binding.vSureBtn.visibility = View.VISIBLE
                    binding.vSureBtn.setOnClickListener {
                        // This only opens the system Bluetooth settings. The guide stays open
                        // until the user closes it or the connect callback dismisses it.
                        DeviceHelper.startBluetoothSetting(activity)
                    }
                    binding.ivClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    // imgRes is a real mipmap id, so this check always passes and the static guide
                    // image is shown.
                    if (imgRes != -1) {
                        binding.lottieIntro.setImageResource(imgRes)
                    }
                    if (animRes.isNotEmpty()) {
                        binding.lottieIntro.setAnimation(animRes)
                        binding.lottieIntro.repeatCount = ValueAnimator.INFINITE
                        binding.lottieIntro.playAnimation()
                    }
                    binding.vTitleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                    dialog.setContentView(binding.root)
                    introDialog = dialog
                    introDialog?.show()
                }
            }
            "onPageShow" -> {
                // Each time the Flutter page becomes visible, the current connection state and
                // stored AI model are pushed again, so Flutter matches native state after
                // returning from other screens.
                DeviceHelper.sendP1ConnectChangeStatus(DeviceHelper.isDeviceConnected())
                sendAiModelType(HomeManager.getAiModel())
            }
            "delete" -> {
                val id = (params as Map<*, *>)["created"] as? Long
                // Deletes by the "created" value, and the callback reloads the list. The reload
                // comes back through recordLiveData to sendHistoryListToFlutter, so Flutter sees
                // the updated history.
                viewModel.deleteHistory(id) {
                    viewModel.getRecordData()
                }
            }
            "selectAiModel" -> {
                showSelectAiModelDialog()
            }
            "pushToAudioConvert" -> {
                TheRouter.build("/module_translate/AudioConvert").navigation()
            }
            else -> {
                logD("Flutter New Common event: $method, $params", "HomeNewPageFlutterFragment")
            }
        }
    }

    /**
     * Converts the entities with the view model, then wraps them in FlutterNewHomeModel with type
     * 0. Flutter receives it as a JSON string on "eventToFlutterNewHome".
     */
    private fun sendHistoryListToFlutter(historyData: List<TranslateHistoryEntity>) {
        val flutterHistoryData = viewModel.getFlutterHistoryData(historyData)
        val json = Gson().toJson(
            FlutterNewHomeModel(0, flutterHistoryData),
            FlutterNewHomeModel::class.java
        )
        logD("Flutter sendHistoryListToFlutter: $json, data = $flutterHistoryData", "HomeNewPageFlutterFragment")
        FlutterService.sendEventToFlutter("eventToFlutterNewHome", json)
    }

    private fun sendAiModelType(modelType: Int) {
        // A stored value that maps to no AiModelType falls back to BABEL. The raw value is then
        // sent with type 2, so Flutter always receives a known model.
        val rawValue = AiModelType.fromRawValue(valueInt = modelType)?.rawValue ?: AiModelType.BABEL.rawValue
        val json = Gson().toJson(
            FlutterNewHomeModel(2, rawValue),
            FlutterNewHomeModel::class.java
        )
        FlutterService.sendEventToFlutter("eventToFlutterNewHome", json)
    }

    /**
     * Asks for BLUETOOTH_CONNECT from the current top activity. When granted, confirmAction runs.
     * A permanent denial opens this app's system settings page, and an ordinary denial does
     * nothing, leaving the action unrun.
     */
    private fun requestPermission(confirmAction: () -> Unit = {}){
        val permissionList = mutableListOf<String>()
        permissionList.addAll(
            listOf<String>(
                Permission.BLUETOOTH_CONNECT
            )
        )
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(permissionList)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    confirmAction()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", context?.packageName, null)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                    }
                }
            })
    }
    /**
     * The Flutter route loaded when this fragment's Flutter view starts.
     */
    override fun getInitialRoute(): String = "discover"
}
