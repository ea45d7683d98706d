package co.dorrotro.activities

class EditEddressActivity : co.dorrotro.base.activity.MyAppCompatActivity() {
    lateinit var binding: Any
}
