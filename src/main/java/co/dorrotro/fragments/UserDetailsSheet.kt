/*
 * A bottom sheet that cannot be cancelled, used to confirm the user's account details. In
 * `onViewCreated` it logs the start event and pre-fills phone, email and name from `UserInfo`,
 * splitting the phone into a country code and a national number. It shows the terms link and the
 * opt-in section according to resource flags. It then wires the confirm, gender and birthdate
 * fields to shared click handlers and posts a deferred action. `show` is overridden to add the
 * sheet with a state-loss-tolerant commit.
 */
package co.dorrotro.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.callbacks.ClickHandler2
import app.callbacks.MultiClickListener
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.databinding.UserInfoFragmentBinding
import co.dorrotro.pojos.UserInfo
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import otp.OtpDialogFragment

class UserDetailsSheet : BottomSheetDialogFragment() {

    init {
        // Cancel is blocked here and again on the dialog itself, so back presses and outside
        // touches do not dismiss the sheet.
        isCancelable = false
    }

    lateinit var binding: UserInfoFragmentBinding
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * This loads on first use and needs an attached context at that moment.
     */
    val animation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_info_fragment, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Segment.accountConfirmationStarted()

        val dialog = OtpDialogFragment()


        if (!UserInfo.phone.isBlank()) {
            var countryCode: Int? = null
            var phone: Long? = null
            try {
                // With an empty default region, only numbers in international form with a leading
                // "+" and a country code can parse. Other numbers throw and are caught, so the raw
                // stored phone is shown instead.
                val phoneNumber = phoneNumberUtil.parse(UserInfo.phone, "")
                countryCode = phoneNumber.countryCode
                phone = phoneNumber.nationalNumber
            } catch (ex: Exception) {
                // an unparsable number falls back to the stored raw value below
            }
            // If parsing failed, the country picker keeps its current country.
            if (countryCode != null) binding.ccp.setCountryForPhoneCode(countryCode)
            if (phone != null) binding.phoneNumberField.setText(phone.toString())
            else binding.phoneNumberField.setText(UserInfo.phone)
        }

        binding.emailField.setText(UserInfo.email)
        binding.nameField.setText(UserInfo.name)

        // The privacy URL is used only when `config_termsAndConditions` is true. A null or blank
        // URL hides the whole terms layout.
        val url = if (resources.getBoolean(R.bool.config_termsAndConditions)) ServicesModel.instance().privacyUrl else null
        if (url != null && !url.isBlank()) {
            binding.termsLayout.visibility = View.VISIBLE
            binding.termsText.setClickable(true)
            binding.termsText.setText(Utilities.fromHtml(String.format(getString(R.string.by_continuing),
                    ServicesModel.instance().privacyUrl)))
            // `LinkMovementMethod` makes the links in the HTML terms text respond to taps.
            binding.termsText.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            binding.termsLayout.visibility = View.GONE
        }

        // Users who signed in by phone do not see the phone field.
        if (UserInfo.authProvider == "phone")
            binding.phoneField.visibility = View.GONE

        if (resources.getBoolean(R.bool.promotionalEnabled)) {
            binding.optInLayout.visibility = View.VISIBLE
        } else {
            binding.optInLayout.visibility = View.GONE
        }

        binding.confirmButton.setOnClickListener(ClickHandler2(this, 3))

        // A `Handler` with no arguments uses the current thread's looper. The deferred action runs
        // only after the current message, which includes this view setup, has finished.
        Handler().post(DeferredActionRunnable(this, 0))

        // This must be set before any gender tap, because reading the `lateinit` property earlier
        // throws.
        genderOptions = arrayOf<CharSequence>(
                resources.getString(R.string.option_male),
                resources.getString(R.string.option_female),
                resources.getString(R.string.option_non_binary)
        )

        binding.genderField.setOnClickListener(MultiClickListener(this, 2))

        binding.birthdateField.setOnClickListener(DialogClickListener(this, 1))

    }

    lateinit var genderOptions: Array<CharSequence>

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // `commitAllowingStateLoss` lets the sheet be shown even after the activity state has been
        // saved. In that case, the added fragment may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

}
