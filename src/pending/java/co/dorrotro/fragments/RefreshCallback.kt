package co.dorrotro.fragments

import app.home.ItemSelectionCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler

internal class RefreshCallback(private val fragment: Any) : ItemSelectionCallback<Any>, OnSuccessListener<Any?> {
    override fun onItemSelected(i: Any) {
        val pageObjectFragment = fragment as PageObjectFragment
        pageObjectFragment.adapter!!.notifyDataSetChanged()
    }

    override fun onSuccess(o: Any?) {
        EmailLinkSignInHandler.d(fragment as EmailLinkSignInHandler, o as AuthResult?)
    }
}
