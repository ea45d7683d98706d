/*
 * Lists exactly two values: SCROLL and SWIPE.
 */
package co.dorrotro.pojos

enum class CategoryViewType {
    SCROLL, SWIPE
}
