package notifications

/** A piece of notification work, run when it is invoked. */
fun interface NotificationTask {
    /**
     * A fun interface, so a lambda can stand for it and it is called as task().
     */
    operator fun invoke()
}
