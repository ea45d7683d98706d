package co.dorrotro.fragments

/** Run when the views of the age-consent prompt have been hidden. */
typealias PmiConsentCallback = () -> Unit
