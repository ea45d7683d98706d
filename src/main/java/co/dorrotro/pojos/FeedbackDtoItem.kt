/*
 * Holds one item in a feedback form: an id, a label and an optional image URL.
 */
package co.dorrotro.pojos

class FeedbackDtoItem(var id: String, var label: String, var imageUrl: String?)
