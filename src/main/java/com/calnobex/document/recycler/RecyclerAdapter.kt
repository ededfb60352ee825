/*
 * Adapts a list to one data-bound row layout; deployAdapter builds it, runs a setup block on it
 * and attaches it to a RecyclerView or ViewPager2. The block registers onConvert, onItemClick and
 * optionally a layout manager, which deployAdapter reads only after the block has run. Binding and
 * click handling both read the shared dataList by position.
 */
package com.calnobex.document.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * One layout per list. Each item is inflated through data binding and, when brId > 0, its item is
 * set as the layout's variable brId before onConvert runs.
 */
class RecyclerAdapter<T>(private val layoutId: Int, private val brId: Int) :
    RecyclerView.Adapter<RecyclerAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val convertView: View = binding.root
    }

    /**
     * Callers may edit this list in place, but must then notify the adapter themselves; only
     * setDataList notifies.
     */
    var dataList: MutableList<T> = mutableListOf()

    internal var layoutManager: RecyclerView.LayoutManager? = null

    private var convert: ((Holder, T, Int) -> Unit)? = null

    private var itemClick: ((View, T, Int) -> Unit)? = null

    // Another JVM name, since dataList's setter is setDataList(List) on the JVM too.
    @JvmName("replaceDataList")
    fun setDataList(list: List<T>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter.
        dataList = list.toMutableList()
        notifyDataSetChanged()
    }

    fun onConvert(block: (holder: Holder, item: T, position: Int) -> Unit) {
        convert = block
    }

    fun onItemClick(block: (view: View, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    fun setLayoutManger(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        val holder = Holder(binding)
        // The position is read at click time because rows can move after binding; NO_POSITION, for
        // a row no longer in the adapter, skips the callback.
        holder.convertView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClick?.invoke(view, dataList[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        // brId 0 means no layout variable; executePendingBindings applies the item at once so the
        // views are current before convert runs.
        if (brId > 0) {
            holder.binding.setVariable(brId, item)
            holder.binding.executePendingBindings()
        }
        convert?.invoke(holder, item, position)
    }
}

/**
 * Builds the adapter, runs block on it, then attaches it; a list with no layout manager is vertical.
 */
fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    brId: Int = 0,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> {
    val recyclerAdapter = RecyclerAdapter<T>(layoutId, brId).apply(block)
    // A manager from the block replaces any the view already has; one already on the view is kept
    // when the block sets none.
    recyclerAdapter.layoutManager?.let { layoutManager = it }
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = recyclerAdapter
    return recyclerAdapter
}

fun <T> ViewPager2.deployAdapter(
    layoutId: Int,
    brId: Int = 0,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> {
    val recyclerAdapter = RecyclerAdapter<T>(layoutId, brId).apply(block)
    adapter = recyclerAdapter
    return recyclerAdapter
}
