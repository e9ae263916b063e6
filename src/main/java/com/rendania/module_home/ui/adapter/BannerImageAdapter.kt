/*
 * Shows banner entries as pages of a carousel. onCreateHolder inflates one image layout per page.
 * onBindView loads the entry's trimmed image URL with Glide and, when the entry has a link, opens
 * it in a web page on tap.
 */
package com.rendania.module_home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendania.module_home.R
import com.rendania.module_home.ui.bean.BannerBean
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.ui.CommWebActivity
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(dataList: List<BannerBean>) :
    BannerAdapter<BannerBean, BannerImageAdapter.BannerViewHolder>(dataList) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_banner_bg)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        logD("current data = $data")
        Glide.with(holder.imageView)
            .load(data.image.trim())
            .into(holder.imageView)
        // Holders are reused, so a page with no link must have its listener cleared; otherwise a
        // tap would open the link of an entry bound earlier.
        if (!data.link.isNullOrEmpty()) {
            holder.imageView.setOnClickListener {
                // The title falls back to an empty string; the link is non-null here because of
                // the check above.
                CommWebActivity.start(data.title ?: "", data.link!!)
            }
        } else {
            holder.imageView.setOnClickListener(null)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_layout_banner_data, parent, false)
        return BannerViewHolder(view)
    }
}
