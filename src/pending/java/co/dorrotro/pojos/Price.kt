package co.dorrotro.pojos

data class Price(var price: Double, val currency: Currency)
