/*
 * Shows a horizontal list of purchasable amounts, lets the user pick one amount and a payment
 * channel, and passes both to PayViewModel when the pay button is pressed. initialView sets up the
 * click handlers, requests the goods and registers a receiver. initialSubscribe sends the view
 * model's LiveData to toasts and to the list. The chosen goods_id and channel are kept in two
 * fields that list clicks, channel taps and goods updates all overwrite. A "weixin.pay" broadcast
 * whose "pay" extra is true triggers a user-info refresh.
 */
package com.calnobex.document.pay.ui.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.pay.eneity.AmountData
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.recycler.SpacesItemDecoration
import com.calnobex.document.recycler.deployAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayFragment : BaseFragment()
{
    override fun getTitle(): String
    {
        return getString(R.string.title_pay)
    }

    private val viewModel by viewModel<PayViewModel>()
    private lateinit var adapter: RecyclerAdapter<AmountData>
    /**
     * Channel code passed to pay: tapping the weixin image sets 1 and tapping the ali image sets
     * 2, so it stays 1 until a tap happens.
     */
    private var payChannel = 1
    /**
     * Replaced by the first item's goods_id when goods arrive and by the tapped item's on each
     * click, so 1 is used only if pay is pressed before either.
     */
    private var goodsId = 1

    override fun getLayout(): Int
    {
        return R.layout.fragment_pay
    }

    override fun initialView()
    {
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_pay_fragment, BR.amountItem)
        {

            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(16, 0))
            setLayoutManger(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            // Only position 0 shows the action text. The else branch hides it again because
            // holders are recycled, and a reused holder would otherwise keep it visible.
            onConvert { holder, _, position ->
                if (position == 0)
                {
                    holder.convertView.findViewById<TextView>(R.id.actionText).visibility = View.VISIBLE
                }
                else
                {
                    holder.convertView.findViewById<TextView>(R.id.actionText).visibility = View.GONE
                }
            }
            onItemClick { _, item, position ->
                goodsId = item.goods_id
                // Every entry is reset and only the clicked index is set, so exactly one item ends
                // up selected. The whole list is redrawn because two rows change.
                adapter.dataList.forEachIndexed { index, amountData ->
                    amountData.isSelected = index == position
                }
                adapter.notifyDataSetChanged()
                // For example, an item with amount 30 shows ￥30.
                requireView().findViewById<TextView>(R.id.amountText).text = "￥${item.amount}"
            }
        }
        requireView().findViewById<ImageView>(R.id.aliWayImage).setOnClickListener {
            payChannel = 2
            requireView().findViewById<ImageView>(R.id.aliWayImage).setImageResource(R.drawable.ic_zhifusel_sel)
            requireView().findViewById<ImageView>(R.id.weixinWayImage).setImageResource(R.drawable.ic_zhifusel_nor)
        }

        requireView().findViewById<ImageView>(R.id.weixinWayImage).setOnClickListener {
            payChannel = 1
            requireView().findViewById<ImageView>(R.id.aliWayImage).setImageResource(R.drawable.ic_zhifusel_nor)
            requireView().findViewById<ImageView>(R.id.weixinWayImage).setImageResource(R.drawable.ic_zhifusel_sel)
        }
        requireView().findViewById<Button>(R.id.payButton).setOnClickListener {
            viewModel.pay(payChannel, goodsId, activity)
        }
        requireView().findViewById<TextView>(R.id.noticeText).setOnClickListener {
            findNavController().navigate(R.id.action_payFragment_to_noticeFragment)
        }
        viewModel.getGoods()
        initialReceiver()
    }

    override fun initialSubscribe()
    {
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            toast(it)
        })
        viewModel.goodsLiveData.observe(viewLifecycleOwner, Observer { amounts ->
            updateGoods(amounts)
        })
        // Like messageLiveData, this only ends in a short toast.
        viewModel.dialogLiveData.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
        // A true value is reset to false, so the next true is seen as a change. Nothing else is
        // done with it.
        viewModel.activeLiveData.observe(viewLifecycleOwner, Observer {
            if (it)
            {
                viewModel.activeLiveData.postValue(false)
            }
        })
    }

    private fun updateGoods(amounts: List<AmountData>)
    {
        adapter.dataList.clear()
        adapter.dataList.addAll(amounts)
        // For an empty list, goodsId and the amount text keep their earlier values.
        if (adapter.dataList.isNotEmpty())
        {
            goodsId = adapter.dataList.first().goods_id
            // The first item is preselected so pay can be pressed without a tap.
            adapter.dataList.first().isSelected = true
            adapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.amountText).text = "￥${adapter.dataList.first().amount}"
        }
    }

    /** Registered with the view and unregistered when the view is destroyed. */
    private var receiver: BroadcastReceiver? = null

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Pairs with the registration made from initialView, which runs once per view. Clearing
        // the field prevents a second unregister.
        receiver?.let { context?.unregisterReceiver(it) }
        receiver = null
    }

    private fun initialReceiver()
    {
        val mReceiver = object : BroadcastReceiver()
        {
            override fun onReceive(context: Context?, intent: Intent?)
            {
                if (intent?.getBooleanExtra("pay", false) == true)
                {
                    // The token read and user-info update run off the main thread, on the IO
                    // dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val token = quick.decodeString("token")
                        viewModel.updateUserInfo(token)
                    }
                }
            }
        }
        val mFilter = IntentFilter("weixin.pay")
        context?.let {
            // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app. The field is
            // set only when a context was present, so onDestroyView unregisters only what was
            // registered.
            ContextCompat.registerReceiver(it, mReceiver, mFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiver = mReceiver
        }
    }
}
