package co.dorrotro

import s4.a_2

class InstallStateListener(val activity: MainActivity) : a_2 {

    override fun a(installState: s4.b_2) {
        when (installState.c()) {
            // nothing to do for this state
            11 -> {}
            4 -> activity.appUpdateManager.value.a(this)
            else -> d8.a_2.a.b("InstallStateUpdatedListener: state: %s", installState.c())
        }
    }
}
