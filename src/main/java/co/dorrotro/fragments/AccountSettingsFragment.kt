package co.dorrotro.fragments

import androidx.fragment.app.Fragment
import co.dorrotro.R

/** The account's settings page, pushed over the account tab; tapping the account tab again pops it. */
class AccountSettingsFragment : Fragment(R.layout.activity_settings)
