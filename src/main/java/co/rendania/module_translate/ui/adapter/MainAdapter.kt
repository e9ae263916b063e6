/*
 * Lists MsgBean rows through a ListAdapter diffed by MsgBeanDiffCallback, showing one text per row
 * picked by the Type given at construction. Before each bind, every TextView in the row is resized
 * by one of two schemes: when setNewFont is true, setLineHeightExact is called with a fixed pair
 * of values per NewFontSize; otherwise a text size of 14, 16 or 18 sp per FontSize is set. The
 * starting sizes come from TranslateManager, and changeFontSize or changeNewFontSize update them
 * and rebind all rows. submitList calls a stored callback once each diff has been applied.
 */
package co.rendania.module_translate.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.rendania.module_translate.tools.TranslateManager

import com.rendania.module_translate.R
import com.rendania.upup.base.ktx.getSp2px
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.base.ktx.setLineHeightExact
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.NewFontSize

class MainAdapter(private val type: Type) : ListAdapter<MsgBean, RecyclerView.ViewHolder>(
    MsgBeanDiffCallback()
) {
    private val VIEW_TYPE_ITEM = 1
    private var VIEW_TYPE_EMPTY = 0


    /**
     * Read once at construction; afterwards only changeFontSize and changeNewFontSize change these
     * values.
     */
    private var currentFontSize = TranslateManager.getCurrentFontSize()
    private var currentNewFontSize = TranslateManager.getCurrentNewFontSize()
    /**
     * Picks the scheme used by the view-tree walk; changing it rebinds nothing, so rows pick it up
     * on their next bind.
     */
    var setNewFont = false

    /**
     * Depth-first walk: nested ViewGroups recurse, TextView children are resized, and other views
     * are skipped; a row whose root is itself a TextView is handled by the outer else branch.
     */
    private fun changeTextSizeByTraverseGroup(view: View) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                if (childAt is ViewGroup) {
                    changeTextSizeByTraverseGroup(view.getChildAt(i))
                } else if (childAt is TextView) {
                    if (setNewFont) {
                        when (currentNewFontSize) {
                            NewFontSize.Small -> childAt.setLineHeightExact(20f, 24f)
                            NewFontSize.Default -> childAt.setLineHeightExact(24f, 31f)
                            NewFontSize.Large -> childAt.setLineHeightExact(30f, 35f)
                        }
                    } else {
                        when (currentFontSize) {
                            FontSize.Small -> {
                                // The sp value is converted with getSp2px and applied as pixels,
                                // giving 14, 16 and 18 for Small, Default and Large.
                                childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(14f))
                            }

                            FontSize.Default -> {
                                childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(16f))
                            }

                            FontSize.Large -> {
                                childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(18f))
                            }
                        }
                    }

                }
            }
        } else if (view is TextView) {
            if (setNewFont) {
                when (currentNewFontSize) {
                    NewFontSize.Small -> view.setLineHeightExact(20f, 24f)
                    NewFontSize.Default -> view.setLineHeightExact(24f, 31f)
                    NewFontSize.Large -> view.setLineHeightExact(30f, 35f)
                }
            } else {
                when (currentFontSize) {
                    FontSize.Small -> {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(14f))
                    }

                    FontSize.Default -> {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(16f))
                    }

                    FontSize.Large -> {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(18f))
                    }
                }
            }
        }
    }

    fun changeFontSize(fontSize: FontSize) {
        // An unchanged size returns early and avoids rebinding every row.
        if (fontSize == currentFontSize) return
        currentFontSize = fontSize
        // A full rebind is needed because the list itself has not changed, so diffing would not
        // rebind any row and the walk would not run.
        notifyDataSetChanged()

    }

    fun changeNewFontSize(fontSize: NewFontSize) {
        if (fontSize == currentNewFontSize) return
        currentNewFontSize = fontSize
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM && holder is MyViewHolder) {
            val itemView = holder.itemView
            // Runs on every bind, before the text is set, because recycled holders may still carry
            // the sizes of an older scheme.
            changeTextSizeByTraverseGroup(itemView)
            val item = getItem(position)
            if (item != null) {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.translate_item_result_single, parent, false)


        // Every row uses the same layout, since getItemViewType only returns VIEW_TYPE_ITEM.
        return MyViewHolder(view, type)
    }


    class MyViewHolder(itemView: View, private val type: Type) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById yields null if the layout has no tv_content, which is why the calls below
         * are null-safe.
         */
        private var tvContent = itemView.findViewById<TextView>(R.id.tv_content)

        fun bind(item: MsgBean) {
            if (type == Type.Source) {
                tvContent?.text = item.translateResult.text
            } else if (type == Type.Target) {
                tvContent?.text = item.recognizeResult.text
            }
            tvContent?.scrollToBottom()
        }
    }

    /**
     * Holds a single callback; each call to setCommitCallback replaces the previous one.
     */
    private var commitCallback: (() -> Unit)? = null

    fun setCommitCallback(callback: () -> Unit) {
        commitCallback = callback
    }

    override fun submitList(list: List<MsgBean>?) {
        // The callback runs only after the new list has been diffed and applied, so it sees the
        // updated rows; with no callback set, nothing runs.
        super.submitList(list) {
            commitCallback?.invoke()
        }
    }

    enum class Type {
        Source,
        Target

    }


}
