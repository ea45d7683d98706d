package co.dorrotro.activities

class MyPaymentMethodsActivity : co.dorrotro.base.activity.MyAppCompatActivity() {
    lateinit var binding: co.dorrotro.databinding.ActivityMyPaymentMethodsBinding
}
