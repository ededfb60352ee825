/*
 * Shows the login screen, sends the phone and password fields to LoginViewModel on button press,
 * and reacts to what the view model posts back by navigating or showing a toast. initialView wires
 * click handlers and initialSubscribe observes two LiveData streams; both use requireView or
 * viewLifecycleOwner, so they need the fragment's view to exist.
 */
package com.calnobex.document.pay.ui.login

import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {

    private val model: LoginViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.fragment_login
    }

    override fun getTitle(): String = getString(R.string.title_login)

    override fun initialView() {

        // Field text is read when the button is clicked, so the latest input is sent; nothing is
        // validated here, and empty strings reach the view model as they are.
        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener {
            model.login(
                requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.pswEditText).text.toString()
            )
        }

        requireView().findViewById<TextView>(R.id.registerText)
            .setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_registerFragment))

        requireView().findViewById<TextView>(R.id.forgetText)
            .setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_forgetFragment))

        requireView().findViewById<TextView>(R.id.protocolText)
            .setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_protocolFragment))
    }

    override fun initialSubscribe() {
        // The view model posts here only after a successful sign-in, and the Unit value is
        // ignored; the fragment just moves to the user info screen.
        model.loginLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_loginFragment_to_userInfoFragment)
        }
        model.messageLiveData.observe(viewLifecycleOwner, {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
    }
}
