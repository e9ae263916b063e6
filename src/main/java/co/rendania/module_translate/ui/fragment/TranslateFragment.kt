/*
 * Hosts the translate entry buttons and the engine route popup. On view creation it wires the
 * buttons, asks the view model for the routes and passes each successful result to routesAdapter.
 * showRoutesPopup shows that same adapter in a popup built on first use, and a click on a row's
 * route text sets that route as the engine host. The static click helpers reach this from views:
 * one navigates, the other finds the fragment that holds the view.
 */
package co.rendania.module_translate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.rendania.module_translate.ui.adapter.TranslateRoutesInfoAdapter
import co.rendania.module_translate.ui.vm.TransViewModel
import co.rendania.speech.EngineHost
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.TranslateFragmentHomeBinding
import com.rendania.module_translate.databinding.TranslatePopupRoutesInfoBinding
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The translate entry page: one button opens the conversation translation, the other the engine
 * route chooser, a popup listing the routes the server offers (the checked one is in use).
 */
@AndroidEntryPoint
class TranslateFragment : Hilt_TranslateFragment() {

    private val mViewModel: TransViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView, which is why the calls are null-safe.
     */
    private var binding: TranslateFragmentHomeBinding? = null
    /**
     * Outlives the view, so routes already loaded stay in the popup when the view is recreated.
     */
    private val routesAdapter = TranslateRoutesInfoAdapter()
    private var routePopupWindow: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TranslateFragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.openModePage?.setOnClickListener(FragmentClickListener(0))
        binding?.openSamplePage?.setOnClickListener(FragmentClickListener(1))
        routesAdapter.addOnItemChildClickListener(R.id.tv_routes) { adapter, _, position ->
            adapter.getItem(position)?.let { mViewModel.setSpecificHost(EngineHost(it.ip, it.port)) }
        }
        // Observed with the view lifecycle, so updates stop at onDestroyView. States other than
        // SUCCESS leave the list as it was, and a success without routes submits null.
        mViewModel.routesInfoLiveData.observe(viewLifecycleOwner) { state ->
            if (state.status == StateData.DataStatus.SUCCESS) routesAdapter.submitList(state.data?.routes?.map { it.copy() })
        }
        mViewModel.reqRoutesInfo()
    }

    /** Shows the engine routes under [anchor]. */
    fun showRoutesPopup(anchor: View) {
        // Built on the first call and kept; later calls show the same window.
        val popup = routePopupWindow ?: TranslatePopupRoutesInfoBinding.inflate(layoutInflater).let { popupBinding ->
            popupBinding.rvRoutesInfo.layoutManager = LinearLayoutManager(requireContext())
            popupBinding.rvRoutesInfo.adapter = routesAdapter
            PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }.also { routePopupWindow = it }
        popup.showAsDropDown(anchor)
    }

    override fun onDestroyView() {
        // Closes the popup along with the view, so it does not stay on screen after its anchor is
        // gone.
        routePopupWindow?.dismiss()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Opens the conversation translation. */
        @JvmStatic
        fun onTranslateItemClick(view: View) {
            TheRouter.build(RouteUrl.Translate.TranslateInteractionActivity).navigation(view.context)
        }

        /** Opens the engine route chooser of the fragment that holds [view]. */
        @JvmStatic
        fun onSettingItemClick(view: View) {
            // findFragment throws if the view does not belong to a fragment, and the result must
            // be a TranslateFragment.
            FragmentManager.findFragment<TranslateFragment>(view).showRoutesPopup(view)
        }
    }
}
