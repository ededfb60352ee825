/*
 * Implements the password-reset screen: click listeners read the phone, password and code fields
 * and pass them to ForgetViewModel, which sends the verification code or resets the password. The
 * fragment observes the view model's LiveData to show toast messages and to repaint the send-code
 * text during the resend countdown. Field text is read at click time, not when the screen is
 * built.
 */
package com.calnobex.document.pay.ui.forget

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_forget

    override fun getTitle(): String = getString(R.string.title_forget)

    override fun initialView() {
        // Only the phone field is sent here; the countdown that follows arrives through
        // sendBtnLiveData.
        view!!.findViewById<TextView>(R.id.senCodeText).setOnClickListener {
            viewModel.sendCode(view!!.findViewById<TextInputEditText>(R.id.phoneEditText).text.toString())
        }

        view!!.findViewById<Button>(R.id.editButton).setOnClickListener {
            // Arguments go in the order phone, password, code, matching the modifyPwd signature.
            viewModel.modifyPwd(
                view!!.findViewById<TextInputEditText>(R.id.phoneEditText).text.toString(),
                view!!.findViewById<TextInputEditText>(R.id.pswEditText).text.toString(),
                view!!.findViewById<TextInputEditText>(R.id.codeEditText).text.toString()
            )
        }

        view!!.findViewById<TextView>(R.id.protocolText).setOnClickListener {
            findNavController().navigate(R.id.action_forgetFragment_to_protocolFragment)
        }
    }

    override fun initialSubscribe() {
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            toast(it)
        }

        // Each (enabled, label) pair from the countdown repaints the send-code text.
        viewModel.sendBtnLiveData.observe(viewLifecycleOwner) {
            updateSendCode(it)
        }

        viewModel.resetLiveData.observe(viewLifecycleOwner) {

        }
    }

    /**
     * The first flag drives both the colour and isEnabled, so a greyed label also ignores taps;
     * for example, (false, "37s") shows a grey "37s" that cannot be clicked.
     */
    private fun updateSendCode(it: Pair<Boolean, String>) {
        view!!.findViewById<TextView>(R.id.senCodeText)
            .setTextColor(Color.parseColor(if (it.first) "#FD886A" else "#cccccc"))
        view!!.findViewById<TextView>(R.id.senCodeText).text = it.second
        view!!.findViewById<TextView>(R.id.senCodeText).isEnabled = it.first
    }

    private val viewModel: ForgetViewModel by viewModel()

}
