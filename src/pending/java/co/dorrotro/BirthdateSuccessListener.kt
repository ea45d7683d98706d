package co.dorrotro

import android.view.View
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks
import com.webengage.sdk.android.x_2

class BirthdateSuccessListener(val target: Any, val kind: Int) : Runnable{

    override fun run() {
        if(kind==0){
            var activity = target as MainActivity
            activity.binding.navigationBar.visibility = View.GONE
        }else{
            x_2.d(target as LifeCycleCallbacks)
        }
    }

}
