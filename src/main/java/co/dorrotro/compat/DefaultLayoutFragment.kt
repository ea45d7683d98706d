/*
 * Declares an open subclass of CompatBaseFragment that adds no members.
 */
package co.dorrotro.compat

open class DefaultLayoutFragment : CompatBaseFragment()
