/*
 * Contract for JSON request parameters: a mutable operation id and a locale-setting hook.
 */
package co.dorrotro.pojos

interface IJsonParam{
    var operationUid: String?

    fun setLocale();
}
