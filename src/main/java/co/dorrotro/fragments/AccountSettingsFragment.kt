package co.dorrotro.fragments

import androidx.fragment.app.Fragment
import co.dorrotro.R

/**
 * The account's settings page, pushed over the account tab; tapping the account tab again pops it.
 * Nothing opens it: the profile's settings entry opens SettingsActivity, which holds the code this
 * layout's rows need (this fragment has none of it, so shown it would be a page of dead rows).
 */
class AccountSettingsFragment : Fragment(R.layout.activity_settings)
