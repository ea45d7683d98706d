/*
 * Returns the build code exactly as BuildNumber.current() gives it.
 */
package version

object BuildInfo {

    fun getBuildCode(): Int {
        return BuildNumber.current()
    }
}
