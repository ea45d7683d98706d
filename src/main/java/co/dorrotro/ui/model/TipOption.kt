package co.dorrotro.ui.model

import java.io.Serializable

/** A tip choice at checkout: its label ("5%", "Other"...) and amount. */
class TipOption(
    var tipLabel: String? = null,
    var tipValue: Double? = null,
    var isSelected: Boolean = false
) : Serializable
