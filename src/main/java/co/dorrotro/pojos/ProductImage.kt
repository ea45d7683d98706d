/*
 * Holds an image id with normal and thumbnail references, all nullable and mutable; Serializable
 * allows Java serialization.
 */
package co.dorrotro.pojos

import java.io.Serializable

class ProductImage(
    var uid: String?,
    var normal: String?,
    var thumbnail: String?
) : Serializable
