package user

import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity

/** Loads the signed-in user's details (`public/users`) into the preferences, then runs [onLoaded]. */
class UserDetailsLoader(val activity: MyAppCompatActivity, val onLoaded: () -> Unit) {
    companion object {
        @JvmStatic
        fun userDetailsRequest(loader: UserDetailsLoader) {
            // The loader's activity and callback are passed unchanged to getProfile.
            Api.getInstance().getProfile(loader.activity, loader.onLoaded)
        }
    }
}
