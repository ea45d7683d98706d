/*
 * Carries the URL of an uploaded document as one string.
 */
package co.dorrotro.pojos

data class UploadDocumentResponse(
    var documentURL: String
)
