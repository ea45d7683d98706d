/*
 * Builds SQLite full-text tables of products, brands, categories and stores from the maps held by
 * ServicesModel, then turns search text into ordered lists of menu items or services.
 * prepareProductsDatabase and prepareStoresDatabase each clear and refill their tables inside one
 * transaction, guarded by flags in the companion object. searchProducts runs three prefix MATCH
 * queries through findInCategories, findInBrands and findInProducts, removes overlapping ids,
 * resolves ids through getItems and sorts each group. One DbHelper is created lazily by the
 * database getters and shared by every call, and searches only see what the latest preparation
 * inserted.
 */
package co.dorrotro.ui.model

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ServiceObject
import logging.ErrorLogger
import org.apache.commons.text.similarity.LevenshteinDistance
import java.util.Locale
import java.util.TreeSet

class SqlDatabase {

    /**
     * Pairs a matched word with the distance value that getMatchingWords sorts by.
     */
    class ResultItem(var id: String, var distance: Int)

    companion object {

        /**
         * Re-entry guards: a call made while its flag is true returns at once without touching the
         * tables; each flag is reset in finally so a thrown exception does not leave it set.
         */
        var preparingProductsDatabase = false
        var preparingStoresDatabase = false

        /**
         * Cleaned, lowercased names gathered while products are indexed; LinkedHashSet drops
         * duplicates and keeps first-insertion order, and prepareProductsDatabase adds to these
         * sets without clearing them, so names from earlier runs stay.
         */
        var brands: MutableSet<String> = LinkedHashSet()
        var categories: MutableSet<String> = LinkedHashSet()

        /**
         * Created on first use by either getter from the ServicesModel application context, then
         * reused for all reads and writes.
         */
        private var helper: DbHelper? = null

        private val database: SQLiteDatabase
            get() {

                if (helper == null) {
                    helper = DbHelper(ServicesModel.instance().appContext)
                }

                return helper?.readableDatabase ?: throw IllegalArgumentException("Database not readable!")
            }

        private val writableDatabase: SQLiteDatabase
            get() {

                if (helper == null) {
                    helper = DbHelper(ServicesModel.instance().appContext)
                }

                return helper?.writableDatabase ?: throw IllegalArgumentException("Database not readable!")
            }

        /**
         * With singleStore set, every product in productsMap is indexed; otherwise only products
         * whose service id equals serviceId.
         */
        fun prepareProductsDatabase(serviceId: String?) {

            if (preparingProductsDatabase) {
                return
            }

            preparingProductsDatabase = true

            ErrorLogger.log("PREPARING_DB")

            var writableDatabase: SQLiteDatabase? = null

            // If anything throws before setTransactionSuccessful, endTransaction rolls back, so
            // the deletes below are undone and the previous rows remain.
            try {

                writableDatabase = SqlDatabase.writableDatabase

                writableDatabase.beginTransaction()

                // All three tables are emptied first so the index holds only the products present
                // in this pass.
                writableDatabase.execSQL("delete from products")
                writableDatabase.execSQL("delete from brands")
                writableDatabase.execSQL("delete from categories")

                for (o in ServicesModel.instance().productsMap.values) {

                    if (ServicesModel.instance().singleStore || serviceId == o.service.id) {

                        if (o.brandName != null && !o.brandName.isBlank()) {
                            // The same character class is stripped from search strings in
                            // searchProducts, so stored and queried text are cleaned alike;
                            // Locale.ROOT keeps lowercasing independent of the device locale, e.g.
                            // "Ben & Jerry's" becomes "ben  jerrys".
                            val brandName: String = o.brandName!!.replace("[;/:*?\"<>|&\']".toRegex(), "").lowercase(Locale.ROOT)
                            val brandContentValues = ContentValues()
                            brandContentValues.put("id", o.id)
                            brandContentValues.put("brand", brandName)
                            writableDatabase.insert("brands", null, brandContentValues)
                            brands.add(brandName)
                        }

                        val label = o.searchLabel

                        val contentValues = ContentValues()
                        contentValues.put("id", o.id)
                        contentValues.put("label", label)

                        if (o.searchKeywords != null && !o.searchKeywords.isBlank()) {
                            // Commas become spaces so each keyword is a separate token, e.g.
                            // "vegan,gluten free" is stored as "vegan gluten free".
                            val keywords = o.searchKeywords!!.replace(",", " ")
                            contentValues.put("keywords", keywords)
                        }

                        writableDatabase.insert("products", null, contentValues)

                        if (o.category != null && !o.category.isBlank()) {
                            val category = o.category?.replace("[;/:*?\"<>|&\']".toRegex(), "")?.lowercase(Locale.ROOT)
                            val categoryContentValues = ContentValues()

                            categoryContentValues.put("id", o.id)
                            categoryContentValues.put("category", category)
                            writableDatabase.insert("categories", null, categoryContentValues)
                            categories.add(category!!)
                        }
                    }
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                preparingProductsDatabase = false
                writableDatabase?.endTransaction()
            }
        }

        /**
         * Indexes every service in servicesMap by name and tags; does nothing in single-store mode
         * or while another preparation is running.
         */
        fun prepareStoresDatabase() {
            if (ServicesModel.instance().singleStore) {
                return
            }

            if (preparingStoresDatabase) {
                return
            }

            preparingStoresDatabase = true

            var writableDatabase: SQLiteDatabase? = null

            try {
                writableDatabase = SqlDatabase.writableDatabase

                writableDatabase.beginTransaction()

                if (!ServicesModel.instance().singleStore) {

                    writableDatabase.execSQL("delete from stores")

                    for (serviceObject in ServicesModel.instance().servicesMap.values) {

                        val contentValues = ContentValues()
                        contentValues.put("id", serviceObject.id)
                        contentValues.put("name", serviceObject.name)

                        if (serviceObject.storeTags != null) {

                            // joinToString uses its default ", " separator, so tags ["pizza",
                            // "pasta"] are stored as "pizza, pasta".
                            val tags = serviceObject.storeTags.joinToString()
                            contentValues.put("tags", tags)
                        }

                        writableDatabase.insert("stores", null, contentValues)
                    }
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                preparingStoresDatabase = false
                writableDatabase?.endTransaction()
            }
        }

        /**
         * A null search string yields an empty list; otherwise ids are collected per table, made
         * disjoint and returned as three sorted groups in a fixed group order.
         */
        fun searchProducts(_searchString: String?): Collection<MenuItemObject> {
            var searchString = _searchString ?: return ArrayList()

            searchString = searchString.replace("[;/:*?\"<>|&\']".toRegex(), "")

            val db = database

            // Category matches take priority: ids also found as categories are dropped from the
            // brand and product lists, and product ids found as brands are dropped too, so an id
            // matching a category and a product appears only in the category group.
            val categoryIds: Set<String> = findInCategories(db, searchString)
            val brandIds: MutableCollection<String> = ArrayList<String>()

            for (strings in findInBrands(db, searchString)) {
                if (!categoryIds.contains(strings)) {
                    brandIds.add(strings)
                }
            }

            var productIds: Collection<String> = findInProducts(db, searchString)

            val filtered: MutableCollection<String> = ArrayList<String>()

            for (strings in productIds) {
                if (!categoryIds.contains(strings)) {
                    filtered.add(strings)
                }
            }

            productIds = filtered

            val cleanedProductIds = ArrayList<String>()

            for (id in productIds) {
                if (!brandIds.contains(id)) {
                    cleanedProductIds.add(id)
                }
            }

            val collection = ArrayList<MenuItemObject>()

            // The innermost key puts items whose label contains the search string, ignoring case,
            // before the others; the enclosing comparator objects wrap that key.
            if (categoryIds.isEmpty()) {//No category detected

                if (brandIds.isEmpty()) {//No brand detected

                    val products = getItems(cleanedProductIds)

                    val comparator = SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure5<MenuItemObject>(
                            SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure4<MenuItemObject>(
                                    SqlDatabaseCompanionSearchProductsInlinedThenByClosure7<MenuItemObject>(
                                            SqlDatabaseCompanionSearchProductsInlinedThenByClosure6<MenuItemObject>(
                                                    compareByDescending<MenuItemObject> { it.label.contains(searchString, true) }
                                            )
                                    )
                            )
                    )

                    val sorted = products.sortedWith(comparator)

                    collection.addAll(sorted)

                } else {//Brand detected

                    // categoryIds is empty in this branch, so categoryItems is empty and the
                    // result is brand matches followed by product matches.
                    val categoryItems = getItems(categoryIds)
                    val brands = getItems(brandIds)
                    val products = getItems(cleanedProductIds)

                    // The innermost key orders by brandRecommendationLevel, highest first, and the
                    // same comparator is applied to each group.
                    val comparator = SqlDatabaseCompanionSearchProductsInlinedThenByClosure5<MenuItemObject>(
                            SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure3<MenuItemObject>(
                                    SqlDatabaseCompanionSearchProductsInlinedThenByClosure4<MenuItemObject>(
                                            SqlDatabaseCompanionSearchProductsInlinedThenByClosure3<MenuItemObject>(
                                                    compareByDescending<MenuItemObject> { it.brandRecommendationLevel }
                                            )
                                    )
                            )
                    )

                    val sortedCategoryItems = categoryItems.sortedWith(comparator)
                    val sortedBrands = brands.sortedWith(comparator)
                    val sortedProducts = products.sortedWith(comparator)

                    collection.addAll(sortedBrands)
                    collection.addAll(sortedCategoryItems)
                    collection.addAll(sortedProducts)
                }

            } else {//Category detected

                // Output order is category matches, then brand matches, then product matches, with
                // the innermost key sorting by category ascending.
                val products = getItems(categoryIds)
                val brands = getItems(brandIds)
                val items = getItems(cleanedProductIds)

                val comparator = SqlDatabaseCompanionSearchProductsInlinedThenByClosure2<MenuItemObject>(
                        SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure2<MenuItemObject>(
                                SqlDatabaseCompanionSearchProductsInlinedThenByClosure<MenuItemObject>(
                                        SqlDatabaseCompanionSearchProductsInlinedThenByDescendingClosure<MenuItemObject>(
                                                compareBy<MenuItemObject> { it.category }
                                        )
                                )
                        )
                )

                val sortedProducts = products.sortedWith(comparator)

                val sortedBrands = brands.sortedWith(comparator)

                val sortedItems = items.sortedWith(comparator)

                collection.addAll(sortedProducts)
                collection.addAll(sortedBrands)
                collection.addAll(sortedItems)
            }

            return collection
        }

        /**
         * Returns an empty list in single-store mode or for a null string; otherwise returns the
         * services whose stores row matches.
         */
        fun searchStores(_searchString: String?): Collection<ServiceObject>? {
            if (ServicesModel.instance().singleStore) {
                return ArrayList<ServiceObject>()
            }

            if (_searchString == null) {
                return ArrayList<ServiceObject>()
            }

            val cleanedString = _searchString.replace("[;/:*?\"<>|&\']".toRegex(), "")

            val database = database

            val stores: MutableCollection<ServiceObject> = ArrayList<ServiceObject>()

            // A single word becomes a quoted prefix query, e.g. "pizza" is bound as "'pizza*'";
            // text containing a space is passed as typed, e.g. "pizza bar", without a prefix
            // wildcard. Quotes were stripped from cleanedString above, so the added ones are the
            // only quotes in the argument.
            val matchString = if (cleanedString.contains(" ", false)) {
                cleanedString
            } else {
                "'$cleanedString*'"
            }

            // MATCH on the table name searches every column (id, name, tags), and GROUP BY id
            // returns each store once.
            val storesCursor = database.rawQuery("SELECT id FROM stores WHERE stores MATCH ? GROUP BY id", arrayOf<String>(StringBuilder(matchString).toString()))

            while (storesCursor.moveToNext()) {

                val serviceId = storesCursor.getString(storesCursor.getColumnIndexOrThrow("id"))

                // Ids with no entry in servicesMapById are skipped.
                ServicesModel.instance().servicesMapById[serviceId]?.let { stores.add(it) }
            }

            storesCursor.close()

            return stores
        }

        /**
         * Binds the query as a quoted prefix term, e.g. "choc" becomes "'choc*'" and matches
         * "chocolate"; the TreeSet removes duplicate ids and returns them sorted.
         */
        private fun findInBrands(db: SQLiteDatabase, query: String): Collection<String> {

            val ids = TreeSet<String>()

            val cursor = db.rawQuery("SELECT id FROM brands WHERE brand MATCH ?", arrayOf("'$query*'"))

            while (cursor.moveToNext()) {

                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))

                ids.add(id)
            }

            cursor.close()

            return ids
        }

        /**
         * Same prefix query as findInBrands, run against the category column; the Set return type
         * lets searchProducts test membership.
         */
        private fun findInCategories(db: SQLiteDatabase, query: String): Set<String> {

            val ids = TreeSet<String>()

            val cursor = db.rawQuery("SELECT id FROM categories WHERE category MATCH ?", arrayOf("'$query*'"))

            while (cursor.moveToNext()) {

                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))

                ids.add(id)

            }

            cursor.close()

            return ids
        }

        /**
         * Matching on the table name makes the prefix term match the id, label or keywords column.
         */
        private fun findInProducts(db: SQLiteDatabase, query: String): Collection<String> {

            val ids = TreeSet<String>()

            val cursor = db.rawQuery("SELECT id FROM products WHERE products MATCH ?", arrayOf("'$query*'"))

            while (cursor.moveToNext()) {

                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))

                ids.add(id)
            }

            cursor.close()

            return ids
        }

        /**
         * Keeps the input order and silently skips ids that are no longer in productsMap.
         */
        private fun getItems(productIds: Collection<String>): List<MenuItemObject> {
            val items = ArrayList<MenuItemObject>()

            for (s in productIds) {

                val menuItemObject: MenuItemObject =
                        ServicesModel.instance().productsMap[s] ?: continue

                items.add(menuItemObject)
            }

            return items
        }

        /**
         * Allows up to query.length / 4 edits, e.g. 1 for "choc" and 2 for "chocolate"; pass i
         * uses LevenshteinDistance(i), which returns -1 beyond i. Every pass sees all items, and
         * the loop stops after the first pass that collects any word, so only the closest tier is
         * returned.
         */
        private fun getMatchingWords(items: Collection<String>, query: String): Collection<String> {

            val threshold = query.length / 4
            val collection = HashSet<String>()
            val results = HashSet<ResultItem>()

            // Raise the allowed edit distance step by step until some word matches
            var i = 0
            while (collection.size == 0 && i <= threshold) {
                val str = LevenshteinDistance(i)
                for (page in items) {
                    val current = page.replace("[;/:*?\"<>|&\']".toRegex(), "")
                    // Only a prefix as long as the query is compared, e.g. "chicken" against
                    // "choc" compares "chic", which is 1 edit away and matches on the pass with i
                    // = 1.
                    val oldWord = if (current.length > query.length)
                        current.substring(0, query.length).toString()
                    else
                        current

                    val distance: Int = str.apply(oldWord, query)

                    if (distance >= 0) {
                        if (collection.add(current)) {
                            results.add(
                                    ResultItem(current, threshold)
                            )
                        }
                    }
                }
                i++
            }

            val list = results.sortedWith(
                    compareBy(nullsFirst()) { x ->
                        x.distance
                    }
            )

            return list.map { x -> x.id }
        }
    }
}
