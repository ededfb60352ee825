/*
 * Shows the signed-in user's name, membership label and remaining days, and lets the user sign out
 * or open the pay screen. initialView starts the profile fetch through UserInfoViewModel and wires
 * both buttons. initialSubscribe observes the results with viewLifecycleOwner, so updates stop
 * when the view is destroyed. Each user-info emission re-renders the view, and a sign-out emission
 * navigates up.
 */
package com.calnobex.document.pay.ui.info

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.extensions.hide
import com.calnobex.document.pay.eneity.UserInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoFragment : BaseFragment() {
    private val viewModel: UserInfoViewModel by viewModel()

    override fun getTitle(): String {
        return getString(R.string.title_info)
    }

    override fun initialView() {
        viewModel.getUserInfo()
        requireView().findViewById<Button>(R.id.signOutButton).setOnClickListener {
            viewModel.signOut()
        }
        requireView().findViewById<TextView>(R.id.payButton).setOnClickListener {
            findNavController().navigate(R.id.action_global_payFragment)
        }
    }

    override fun initialSubscribe() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            updateView(it)
        }
        viewModel.signOutLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    private fun updateView(userInfo: UserInfo) {
        requireView().findViewById<TextView>(R.id.nickNameText).text = userInfo.user_name
        val vipType = userInfo.vip_info.vip_type
        // The status is checked first: only status 1 looks at vip_type, and any other status gives
        // the ordinary-user label whatever the type is.
        requireView().findViewById<TextView>(R.id.vipTypeText).text = if (userInfo.vip_info.status == 1) {
            when (vipType) {
                1 -> {
                    // Type 1 also hides the pay button, as a side effect run while the label is
                    // chosen.
                    requireView().findViewById<TextView>(R.id.payButton).hide()
                    "永久VIP"
                }
                2 -> {
                    "年度VIP"
                }
                3 -> {
                    "半年度VIP"
                }
                4 -> {
                    "季度VIP"
                }
                5 -> {
                    "月度VIP"
                }
                6 -> {
                    "一周VIP"
                }
                else -> {
                    "VIP"
                }
            }
        } else {
            "普通用户"
        }
        // Negative day counts are clamped to zero, so days = -3 shows "0天" and days = 12 shows
        // "12天".
        requireView().findViewById<TextView>(R.id.vipDaysText).text =
            "${if (userInfo.vip_info.days < 0) 0 else userInfo.vip_info.days}天"
    }

    override fun getLayout(): Int {
        return R.layout.fragment_user_info
    }
}
