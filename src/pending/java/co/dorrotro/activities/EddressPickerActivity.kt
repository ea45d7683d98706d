package co.dorrotro.activities

class EddressPickerActivity : co.dorrotro.base.activity.MyAppCompatActivity() {
    lateinit var binding: Any
}
