package co.dorrotro.activities

class CreateEddressActivity : co.dorrotro.base.activity.MyAppCompatActivity() {
    lateinit var binding: co.dorrotro.databinding.ActivityCreateEddressBinding
}
