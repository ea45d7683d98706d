package co.dorrotro.fragments

/** Run when a fragment's exit animation ends. */
typealias FragmentExitAction = () -> Unit
