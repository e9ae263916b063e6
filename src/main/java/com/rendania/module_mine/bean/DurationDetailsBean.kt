/*
 * Typed list of DurationDetailsBeanItem; every override just delegates to ArrayList, so it behaves
 * like a plain ArrayList.
 */
package com.rendania.module_mine.bean

class DurationDetailsBean : ArrayList<DurationDetailsBeanItem>(){
    override fun contains(element: DurationDetailsBeanItem) = super.contains(element)

    override fun indexOf(element: DurationDetailsBeanItem) = super.indexOf(element)

    override fun lastIndexOf(element: DurationDetailsBeanItem) = super.lastIndexOf(element)

    override fun remove(element: DurationDetailsBeanItem) = super.remove(element)

    override val size: Int get() = super.size

    /**
     * Returns the removed item; later items shift down one index.
     */
    override fun removeAt(index: Int) = super.removeAt(index)
}
