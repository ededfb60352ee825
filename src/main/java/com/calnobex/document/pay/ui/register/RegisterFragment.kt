/*
 * Drives the registration screen: clicks read the phone, code, password and user-name fields and
 * pass them to RegisterViewModel, or navigate to the forget, login and protocol screens.
 * initialSubscribe observes the view model's LiveData, shows messages as toasts, restyles the
 * send-code text for each countdown state, and moves to the user-info screen after a successful
 * registration. Both hooks look up views through requireView, so they must only run while the
 * fragment's view exists.
 */
package com.calnobex.document.pay.ui.register

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment :BaseFragment(){

    private val viewModel : RegisterViewModel by viewModel()
    override fun getLayout(): Int =R.layout.fragment_register
    override fun getTitle(): String  = getString(R.string.title_register)

    override fun initialView() {
        // The phone field's raw text at click time is passed on unchecked; an empty field is sent
        // as an empty string.
        requireView().findViewById<TextView>(R.id.senCodeText).setOnClickListener {
            viewModel.sendCode(requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString())
        }
        requireView().findViewById<Button>(R.id.registerButton).setOnClickListener {
            // The argument order is phone, code, password, user name, matching register's
            // parameters; swapping two of them would send the wrong field.
            viewModel.register(
                requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.codeEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.pswEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.userNameEditText).text.toString())
        }
        requireView().findViewById<TextView>(R.id.forgetButton).setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_forgetFragment)
        }
        requireView().findViewById<TextView>(R.id.signText).setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
        }
        requireView().findViewById<TextView>(R.id.protocolText).setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_protocolFragment)

        }
    }
    override fun initialSubscribe() {
        viewModel.run {
            // Observing with viewLifecycleOwner stops the observers when the view is destroyed,
            // and stops them piling up when the view is recreated.
            messageLiveData.observe(viewLifecycleOwner, Observer {message ->
                toast(message)
            })
            // sendState.first sets both the enabled state and the colour, and second is the label.
            // For example, (false, "42s") shows a disabled countdown in the #cccccc colour.
            sendBtnLiveData.observe(viewLifecycleOwner, Observer {sendState ->
              requireView().findViewById<TextView>(R.id.senCodeText)
                  .setTextColor(Color.parseColor(if (sendState.first) "#FF547C" else "#cccccc"))
                requireView().findViewById<TextView>(R.id.senCodeText).text = sendState.second
                requireView().findViewById<TextView>(R.id.senCodeText).isEnabled = sendState.first})

            // Any posted value triggers the navigation; the Unit payload is ignored.
            registerLiveData.observe(viewLifecycleOwner, Observer {
                findNavController().navigate(R.id.action_registerFragment_to_userInfoFragment)
            })
        }
    }
}
