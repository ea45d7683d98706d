/*
 * Wallet tab fragment with a data-bound layout. onCreateView inflates fragment_wallet and keeps
 * the binding, and onViewCreated wires this fragment in as the callback and the shared
 * ServicesModel as the model.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentWalletBinding
import co.dorrotro.libs.alertdialog.TextInputDialog
import co.dorrotro.ui.model.ServicesModel

class WalletFragment : NavBarFragment(FragmentTypes.WALLET, true, 2) {
    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentWalletBinding
    var dialog: TextInputDialog? = null

    override fun getLabel(): String = "Wallet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<FragmentWalletBinding>(inflater, R.layout.fragment_wallet, container, false, null)
        binding = dataBinding
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setCallback(this)
        binding.setModel(ServicesModel.instance())
        // Applies the new callback and model at once rather than on the next frame.
        binding.executePendingBindings()
    }
}
