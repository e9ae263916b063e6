/*
 * Shows the translated text of each message, with the newest message in a highlight color and the
 * rest in a dark one. Font size handling is left to the base adapter, whose bind runs first.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_translate.databinding.TranslateItemTranslateSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor

class TranslateTextAdapter: BaseChangeFontSizeAdapter<MsgBean, TranslateItemTranslateSingleBinding>(){
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TranslateItemTranslateSingleBinding {
        return TranslateItemTranslateSingleBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(holder: CommonAdapter.BindingViewHolder<TranslateItemTranslateSingleBinding>, position: Int, item: MsgBean?) {
        super.onBindViewHolder(holder, position, item)
        item?.let {
            holder.binding.text.text = it.translateResult.text
            // The last item is found by comparing the item's first equal index with lastIndex.
            // With three messages, only index 2 gets color_FF097AEC.
            holder.binding.text.setTextColor(if(items.lastIndex == items.indexOf(it)){
                getColor(R.color.color_FF097AEC)
            }else{
                getColor(R.color.color_FF262626)
            })
            holder.binding.root.scrollToBottom()
        }
    }
}
