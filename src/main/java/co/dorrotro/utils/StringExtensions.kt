package co.dorrotro.utils

/** True when the text holds at least one character. */
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
