/*
 * Returns the version exactly as ResourceIds.version() gives it.
 */
package version

import app.firebase.util.ResourceIds

object VersionHolder {

    fun getVersion(): Int {
        return ResourceIds.version()
    }
}
