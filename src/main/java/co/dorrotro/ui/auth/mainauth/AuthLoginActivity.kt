/*
 * Shows a login screen whose layout is picked from the device's primary language, sets up Google
 * Sign-In to request an ID token, and wires the phone and Google buttons. A phone click goes
 * through PhoneAuthClickListener to AuthLoginViewModel. The activity collects that view model's
 * event flow and opens PhoneAuthActivity on a PhoneAuth event. A result with request code 123 that
 * holds a successful Google account opens BaseActivity with the ID token and callbackCode.
 * getAuthViewModel is set in onCreate before any click listener is attached.
 */
package co.dorrotro.ui.auth.mainauth

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.ClickListener
import app.callbacks.SignInResultHandler
import co.dorrotro.R
import co.dorrotro.activities.BaseActivity
import co.dorrotro.ui.auth.phoneAuth.PhoneAuthActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class AuthLoginActivity : AppCompatActivity() {

    lateinit var phoneAuthBtn: ImageButton

    lateinit var googleSignInClient: GoogleSignInClient

    lateinit var getAuthViewModel: AuthLoginViewModel
    /**
     * Passed to BaseActivity under the "CallBack" extra, together with the Google ID token.
     */
    val callbackCode = 1002 // Callback code to identify the request

    companion object {
        const val ZERO = 0
    }

    /**
     * This is a property initializer, so registration happens while the activity is being
     * constructed. The Activity Result API needs registration before the activity is started.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            SignInResultHandler(this, 1)
        )


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 is handled here. Any other code is ignored after the superclass
        // call.
        when(requestCode){
            123 -> {
                // Google
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // The result is read only on success, because a failed task's result would throw.
                // On failure nothing starts and the user stays on this screen.
                if (task.isSuccessful) {
                    startActivity(Intent(this, BaseActivity::class.java).apply {
                        putExtra("googleIdToken",  task.result.idToken)
                        putExtra("CallBack", callbackCode)
                    })
                }
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // locales[0] is the primary locale and can be null. For example, "pt" selects the pt
        // layout, while "en" or null falls through to the fa layout.
        val locales = ConfigurationCompat.getLocales(resources.configuration)
        val currentLocale = locales[0]

        // Use the retrieved locale to set the content view
        val layoutResId = when (currentLocale?.language) {
            "pt" -> R.layout.act_frag_auth_login_pt
            "es" -> R.layout.act_frag_auth_login_es
            "de" -> R.layout.act_frag_auth_login_de
            "ar" -> R.layout.act_frag_auth_login_ar
            else -> R.layout.act_frag_auth_login_fa // Default layout
        }
        setContentView(layoutResId)
        // Scoped to this activity, so the same instance survives configuration changes.
        // PhoneAuthClickListener reads this instance through getAuthViewModel.
        getAuthViewModel = ViewModelProvider(this)[AuthLoginViewModel::class.java]

        val webClientId = getString(R.string.default_web_client_id)

// Configure Google Sign-In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .apply {
                webClientId.let {
                    requestIdToken(it)
                }
            }
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

// Initialize FirebaseAuth
        FirebaseAuth.getInstance()

        // Phone Authentication

        phoneAuthBtn = findViewById(R.id.btnPhoneAuth)
        lateinit var googleButton: ImageButton
        // These lookups run after setContentView, so every language variant of the layout must
        // contain btnPhoneAuth and btnGoogleAuth.
        googleButton = findViewById(R.id.btnGoogleAuth)

        // Button Click Listeners
        googleButton.setOnClickListener(ClickListener(this,2))
        phoneAuthBtn.setOnClickListener(PhoneAuthClickListener(this))
        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed. Idle
        // is ignored.
        lifecycleScope.launch {
            getAuthViewModel.authEvents.collect{
                when (it){
                    AuthLoginViewModel.AuthEvent.Idle ->{

                    }
                    AuthLoginViewModel.AuthEvent.PhoneAuth -> {

                        startActivity(Intent(this@AuthLoginActivity, PhoneAuthActivity::class.java))
                    }
                }
            }
        }
    }


}
