/*
 * Holds the figures of a basket calculation as one immutable value: prices, VAT, discount, wallet
 * deductions, amount due, item count and delivery details, with no logic of its own.
 */
package co.dorrotro.pojos.services

import co.dorrotro.pojos.WalletDeduction

/**
 * Five trailing nullable properties default to null and may be omitted, but deliveryCharges has no
 * default, so it must always be given, by name when any of those five are skipped; exchangeRate is
 * nullable yet still required.
 */
data class CalculateBasketResponseBean(

	val subtotalPrice: Double,

	val surcharge: Double,

	val deliveryVatAmount: Double,

	val deliveryVatPercent: Double,

	val discount: Double,

	val discountDescription: String,

	val totalPrice: Double,

	val amountDue: Double,

	val deductionFromWalletInServiceCurrency: Double,

	val itemCount: Int,

	val itemsVatAmount: Double,

	val itemsVatPercent: Double,

	val totalVatAmount: Double,

	val deliveryPrice: Double,

	val deliveryDistance: Double,

	val deliveryDistanceLabel: String,

	val isPricingValid: Boolean,

	val pricingDescription: String,

	val exchangeRate: Double?,

	val deductionFromWallets: List<WalletDeduction>? = null,

	val commissionOnInternationalCards: Double? = null,

	val onlinePaymentSurcharge: Double? = null,

	val boatDeliveryCharge: Double? = null,

	val items: List<CalculateBasketProductItem>? = null,

	val deliveryCharges: DeliveryCharges
)
