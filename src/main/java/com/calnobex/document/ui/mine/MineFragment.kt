/*
 * Shows a fixed list of menu labels bound through BR.content and turns each tap into a navigation
 * action or a store-page intent. The tapped position alone picks the action, so the label order in
 * menuArray and the branches of the when block must stay in step. When showSub is set, the first
 * label is dropped from the shown list and positions are shifted back up by one before matching.
 */
package com.calnobex.document.ui.mine

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.recycler.deployAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {
    override fun getTitle(): String {
        return resources.getString(R.string.title_mine)
    }

    override fun initialView() {
        quick.decodeBoolean("pay_switch", false)
        val showSub = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_mine, brId = BR.content) {
            val menuArray = arrayListOf("个人中心", "我的收藏", "帮助与反馈", "给我们好评", "关于我们")
            setDataList(menuArray)
            // Drops the first label from the adapter's list, so the shown rows start at the second
            // menu entry.
            if (showSub) dataList?.removeAt(0)
            onItemClick { _ , _ , position ->
                // Shift back to the full menu index when the first entry was removed
                val nextPos = if (showSub) position + 1 else position
                // For example, with showSub set, tapping the third shown row gives position 2,
                // which becomes 3 and opens the store page.
                when (nextPos) {
                    0 -> {
                        // Entry 0 goes to the user info screen when quick.isLogin() is true and to
                        // the login screen otherwise.
                        val id =  if(quick.isLogin()) R.id.action_mainFragment_to_userInfoFragment
                        else R.id.action_mainFragment_to_loginFragment
                        findNavController().navigate(id)
                    }
                    1 -> findNavController().navigate(R.id.action_mainFragment_to_collectFragment)
                    2 -> findNavController().navigate(R.id.action_mainFragment_to_opinionFragment)
                    // Opens this app's store page through the market scheme, with NEW_TASK so it
                    // starts in its own task; runCatching keeps a missing store app from crashing the tap.
                    3 -> kotlin.runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context?.packageName}"))
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    ) }
                    4 -> findNavController().navigate(R.id.action_mainFragment_to_aboutFragment)
                }
            }
        }


    }

    private fun clearCache() {
        // Waits one second on the main dispatcher and then shows a confirmation dialog; context!!
        // throws if the fragment is no longer attached by then.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            AlertDialog.Builder(context!!)
                .setMessage("清理缓存完成")
                .setPositiveButton("确认", null)
                .show()
        }
    }

    override fun getLayout(): Int {
        return R.layout.mine_fragment
    }

}
