package co.dorrotro.pojos

/** What an item of a home page block points at (its `type`). */
enum class HPItemType {
    /**
     * Matched by name against HomePageItemBean.type, exact in spelling and case.
     */
    COLLECTION, STORE, PRODUCT
}
