/*
 * Holds document request parameters as an IJsonParam. setLocale copies the language of the
 * ServicesModel singleton's default locale into locale.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ServicesModel

class DocumentParams: IJsonParam {
    var documentType: String? = null
    var locale: String? = null
    var documentPath: String? = null

    override var operationUid: String? = null

    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language

    }
}
