/*
 * Holds the grid as a list of paths in which an empty string marks the trailing add cell. addImage
 * and the delete mark both rebuild the list from the non-empty paths and pass it through
 * setImages. setImages appends the add cell only while fewer than maxCount images are chosen.
 * images turns the non-empty paths into files.
 */
package com.rendania.module_mine.ui.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_mine.databinding.GvFilterImageBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.ui.CommonAdapter
import java.io.File

/**
 * The feedback form's image grid (gv_filter_image): the chosen images, each with its delete
 * mark, and while there is room an "add" cell (an empty path) at the end.
 */
class FeedbackImageAdapter(private val maxCount: Int = 3) : CommonAdapter<String, GvFilterImageBinding>() {

    /** The chosen image files. */
    val images: List<File> get() = items.filter { it.isNotEmpty() }.map { File(it) }

    init {
        // A fresh adapter shows only the add cell.
        submitList(listOf(ADD))
    }

    fun addImage(path: String) {
        setImages(items.filter { it.isNotEmpty() } + path)
    }

    private fun setImages(paths: List<String>) {
        // With maxCount 3, two images give [a, b, ADD], and adding a third gives [a, b, c] with no
        // add cell.
        submitList(if (paths.size < maxCount) paths + ADD else paths)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): GvFilterImageBinding =
        GvFilterImageBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BindingViewHolder<GvFilterImageBinding>, position: Int, item: String?) {
        // A null item leaves the cell unbound.
        val path = item ?: return
        with(holder.binding) {
            tvDuration.gone()
            if (path.isEmpty()) {
                llEmpty.visible()
                fiv.gone()
                ivDel.gone()
            } else {
                llEmpty.gone()
                fiv.visible()
                fiv.setImageBitmap(BitmapFactory.decodeFile(path))
                ivDel.visible()
                // Removes every entry equal to this path, so a path added twice disappears from
                // both cells. The add cell returns once the count drops below maxCount.
                ivDel.setOnClickListener { setImages(items.filter { it.isNotEmpty() && it != path }) }
            }
        }
    }

    companion object {
        const val ADD = ""
    }
}
