package co.dorrotro

import android.view.View

/**
 * Only kind 0 does anything: it hides the MainActivity target's navigation bar.
 */
class BirthdateSuccessListener(val target: Any, val kind: Int) : Runnable{

    override fun run() {
        if(kind==0){
            var activity = target as MainActivity
            activity.binding.navigationBar.visibility = View.GONE
        }
        // The WebEngage lifecycle case (minified x_2) is left out: it calls WebEngage SDK internals no served library has.
    }

}
