package co.dorrotro.base.fragment

/** The kind of each screen shown in MainActivity's fragment container. */
enum class FragmentTypes {
    HOME,
    HOME_PAGE,
    STORE,
    STORE_GROUP,
    PRODUCT,
    PRODUCT_COLLECTION,
    BANNER,
    CUISINE,
    FAVORITES,
    FILTERS,
    PICK_DROP,
    RECENT_ORDERS,
    WEB_VIEW,
    DEALS,
    PROFILE,
    WALLET,
    SEARCH,
    ACCOUNT,
    ACCOUNT_INFO,
    ACCOUNT_SETTINGS,
    SERVICE_DETAIL,
    USER_ADDRESSES,
}
