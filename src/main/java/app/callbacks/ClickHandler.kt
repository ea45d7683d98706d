package app.callbacks

import android.view.View
import co.dorrotro.MainActivity
import co.dorrotro.activities.TimePickerActivity
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.SearchFragment
import co.dorrotro.ui.model.ViewRouter

/**
 * kind decides what target must be: 0 a TimePickerActivity, 1 a BasketFragment, 2 a
 * SearchFragment. A mismatched pair throws ClassCastException, and any other kind does nothing.
 */
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as TimePickerActivity
                val selectedDay = activity.selectedDay
                if (selectedDay != null) activity.returnResult(
                    selectedDay,
                    selectedDay.date != null
                )
                // This runs after returnResult and also when no day is selected. It copies the
                // radio button's selected state.
                activity.confirmed = activity.binding.radioButtonStoreTiming.isSelected
            }

            1 -> ViewRouter.getInstance().suggestItems((target as BasketFragment).activity as MainActivity?)

            2 -> (target as SearchFragment).handleClick()

            // The Facebook login-button case is left out: it calls Facebook SDK internals (FacebookButtonBase) and the Facebook SDK is not in the build.
        }
    }

}
