package co.dorrotro.fragments

internal class DeferredActionRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // Only kind 0 acts: it focuses the name field of a UserDetailsSheet target. Every other
        // kind does nothing.
        when (kind) {
            0 -> {
                val binding = (target as UserDetailsSheet).binding
                binding.nameField.requestFocus()
            }

            // The Facebook app-events flush and Firebase Messaging bind-timeout cases are left out: they call Facebook SDK / Firebase Messaging internals no served library has.
        }
    }
}
