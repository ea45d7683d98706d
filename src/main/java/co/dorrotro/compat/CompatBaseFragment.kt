package co.dorrotro.compat

import androidx.fragment.app.Fragment

/** Base of the plain fragments of this package. */
open class CompatBaseFragment : Fragment()
