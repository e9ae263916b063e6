/*
 * newInstance packs the type, current code and home flag into the fragment arguments, and the
 * getters read them back on every access. onViewCreated parses the language list, marks the
 * current code, builds the in-use list from it and wires both lists plus the search box. Both
 * adapters share the same LanguageData objects, and a tap in either list goes to onLanguagePicked,
 * which saves, notifies and dismisses. The keyboard listener is registered on the dialog window in
 * onViewCreated and removed in onDestroyView.
 */
package com.rendania.upup.comm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.LanguageData
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.TransManager
import java.util.Locale

/**
 * Bottom sheet to pick a language: the languages in use on top, all languages (assets/language.json)
 * below, and a search box that filters both. The picked language is stored as the own (type 1001)
 * or the other (type 1000) language of the home page (isHome) or of the translate screens, then
 * reported to the listener as (name, code).
 */
class ChangeLanguageBottomDialog : BottomSheetDialogFragment() {

    /**
     * Kept only in this field, not in the arguments, so it must be set on each instance before a
     * language is picked.
     */
    private var onLanguageChange: ((name: String, code: String) -> Unit)? = null

    /**
     * requireArguments throws if the fragment was created without arguments, so instances should
     * come from newInstance.
     */
    private val type: Int get() = requireArguments().getInt(KEY_TYPE)
    private val currentCode: String get() = requireArguments().getString(KEY_CODE, "")
    private val isHome: Boolean get() = requireArguments().getBoolean(KEY_IS_HOME)

    fun setOnLanguageChangeListener(listener: (name: String, code: String) -> Unit) {
        onLanguageChange = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.comm_layout_change_language_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than TYPE_SELF, not only TYPE_OTHER, gets the other-language title.
        view.findViewById<TextView>(R.id.tv_title).text =
            getString(if (type == TYPE_SELF) R.string.my_language else R.string.other_language)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        val all = loadLanguages()
        // Only the entry whose code equals currentCode is checked, and since the in-use list
        // reuses these objects, the mark shows in both lists.
        all.forEach { it.isChecked = it.code == currentCode }
        // The current code comes first, followed by recent and last-used codes. distinct keeps
        // first occurrences and mapNotNull drops codes absent from the file. For example, [en, zh,
        // en, ja, xx] becomes [en, zh, ja, xx], then [en, zh, ja] if xx is not listed.
        val inUse = listOf(
            currentCode,
            TransManager.getRecentlyUseMotherLanguage(), TransManager.getRecentlyUseForeignLanguage(),
            TransManager.getLastlyUseLanguageMother(), TransManager.getLastlyUseLanguageOther()
        ).distinct().mapNotNull { code -> all.firstOrNull { it.code == code } }
        val commonAdapter = LanguageAdapter(inUse)
        val allAdapter = LanguageAdapter(all)
        view.findViewById<RecyclerView>(R.id.rv_comm_use).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commonAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_all_use).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = allAdapter
        }

        val search = view.findViewById<AppCompatEditText>(R.id.edt_search)
        val commonViews = listOf(view.findViewById<View>(R.id.tv_comm_use), view.findViewById<View>(R.id.rv_comm_use))
        // For example, typing " eng " searches for "eng", while clearing the box restores the full
        // list and the in-use section.
        search.doAfterTextChanged { text ->
            val word = text?.toString()?.trim().orEmpty()
            // While searching, only the filtered full list shows.
            commonViews.forEach { it.isVisible = word.isEmpty() }
            allAdapter.submit(if (word.isEmpty()) all else all.filter { it.matches(word) })
        }
        // The same window is used in onDestroyView to unregister, so the listener does not outlive
        // the view.
        dialog?.window?.let { window ->
            KeyboardUtils.registerSoftInputChangedListener(window) { height -> onKeyboardHeightChanged(search, height) }
        }
    }

    override fun onDestroyView() {
        dialog?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    /**
     * The file is parsed again each time the view is created, and a missing or malformed file
     * throws here.
     */
    private fun loadLanguages(): List<LanguageData> =
        requireContext().assets.open(LANGUAGE_FILE).bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<List<LanguageData>>() {}.type)
        }

    private fun onLanguagePicked(language: LanguageData) {
        val code = language.code
        // The home page saves through LanguageUtil by type, while other screens write KEY_SOURCE
        // for the own language or KEY_TARGET for the other one.
        if (isHome) {
            LanguageUtil.saveHomeLanguageByType(
                code, if (type == TYPE_SELF) LanguageUtil.LanguageType.TYPE_SELF else LanguageUtil.LanguageType.TYPE_OTHER
            )
        } else {
            SpUtils.putString(if (type == TYPE_SELF) LanguageUtil.KEY_SOURCE else LanguageUtil.KEY_TARGET, code)
        }
        // The listener gets the name in the UI language, not the area text shown on the row's
        // second line.
        onLanguageChange?.invoke(language.shownName(), code)
        dismiss()
    }

    private inner class LanguageAdapter(private var items: List<LanguageData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun submit(list: List<LanguageData>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The holder keeps no view references, so each bind looks its views up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val language = items[position]
            holder.itemView.findViewById<TextView>(R.id.tv_language).text = language.shownName()
            holder.itemView.findViewById<TextView>(R.id.tv_language_local_name).text = language.area
            // INVISIBLE keeps the check mark's space, so names line up whether or not a row is
            // checked.
            holder.itemView.findViewById<ImageView>(R.id.iv_check).visibility =
                if (language.isChecked) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener { onLanguagePicked(language) }
        }
    }

    companion object {
        /** The other (target, foreign) language. */
        const val TYPE_OTHER = 1000

        /** The own (source, mother) language. */
        const val TYPE_SELF = 1001

        private const val KEY_TYPE = "type"
        private const val KEY_CODE = "currentCode"
        private const val KEY_IS_HOME = "isHome"
        private const val LANGUAGE_FILE = "language.json"

        /** [type] is [TYPE_OTHER] or [TYPE_SELF]; [currentCode] is marked as chosen. */
        fun newInstance(type: Int, currentCode: String, isHome: Boolean = false) = ChangeLanguageBottomDialog().apply {
            // isHome defaults to false, so the pick goes to the translate-screen keys unless the
            // caller passes true.
            arguments = bundleOf(KEY_TYPE to type, KEY_CODE to currentCode, KEY_IS_HOME to isHome)
        }

        /** The soft keyboard's height changed to [height]; once it is closed the search box gives up focus. */
        @JvmStatic
        fun onKeyboardHeightChanged(editText: AppCompatEditText, height: Int) {
            // A height of zero or less counts as closed.
            if (height <= 0) editText.clearFocus()
        }

        /** The name in the UI language: Chinese, Korean, else English. */
        private fun LanguageData.shownName(): String = when (Locale.getDefault().language) {
            "zh" -> zh_area
            "ko" -> ko_area
            else -> en_area
        }

        /**
         * Case-insensitive substring match on the shown name, area, English name or code; for
         * example, "ZH" matches a language whose code contains "zh".
         */
        private fun LanguageData.matches(word: String): Boolean =
            listOf(shownName(), area, en_area, code).any { it.contains(word, ignoreCase = true) }
    }
}
