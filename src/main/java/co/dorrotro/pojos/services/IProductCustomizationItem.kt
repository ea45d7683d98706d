package co.dorrotro.pojos.services

import java.io.Serializable

/** A row of a product's customization list: a group header or one of its items. */
interface IProductCustomizationItem : Serializable
