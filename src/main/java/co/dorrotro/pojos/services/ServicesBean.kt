package co.dorrotro.pojos.services

import java.io.Serializable

/** Answer of the services requests (`public`, `services`, `services/store`): stores, their products and collection groups. */
class ServicesBean : Serializable {
    /**
     * These start empty rather than null, so Java callers can read the fields directly and iterate
     * them without a check. The nullable fields below are null when the answer leaves them out.
     */
    @JvmField var stores: List<ServiceObject> = emptyList()
    @JvmField var items: List<MenuItemObject> = emptyList()
    /**
     * The values are untyped, so a reader has to check each value's type before using it.
     */
    @JvmField var collectionGroups: Map<String, Any?> = emptyMap()
    /** The home page's blocks (`public`). */
    @JvmField var homePage: List<HomePageCategoryBean>? = null
    /** The home page's banners (`public`), shown above its blocks. */
    @JvmField var banners: List<co.dorrotro.pojos.BannerDto>? = null
    /** The market's tags (`public`): the cuisines and kinds of store that the stores carry. */
    @JvmField var tags: List<co.dorrotro.ui.model.MarketTag>? = null
    /** Places the market serves (`public`), offered when no store serves the point asked for. */
    @JvmField var defaultLocations: List<co.dorrotro.pojos.DefaultLocation>? = null
    /** The market's welcome text on home (`public`). */
    @JvmField var welcomeMessage: String? = null
    /** The markets' deals and discounts (`public`). */
    @JvmField var dealsAndDiscounts: List<co.dorrotro.dealdiscounts.model.DiscountModel>? = null
}
