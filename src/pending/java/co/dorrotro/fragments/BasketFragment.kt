package co.dorrotro.fragments

class BasketFragment : app.ui.base.NavBarFragment(co.dorrotro.base.fragment.FragmentTypes.HOME) {
    lateinit var binding: co.dorrotro.databinding.BasketFragmentBinding
}
