/*
 * Keeps the SQLite file that holds full-text search tables for brands, products, categories and,
 * unless the app runs in single-store mode, stores. A version change in either direction drops
 * every table and rebuilds them empty, so the tables act only as a search index that can be
 * refilled.
 */
package co.dorrotro.ui.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private fun createTables(db: SQLiteDatabase) {
        // FTS4 keeps id UNINDEXED, so it is stored for lookup but search terms never match against
        // it.
        db.execSQL("CREATE VIRTUAL TABLE brands USING FTS4(id UNINDEXED, brand)")
        db.execSQL("CREATE VIRTUAL TABLE products USING FTS4(id UNINDEXED, label, keywords)")
        db.execSQL("CREATE VIRTUAL TABLE categories USING FTS4(id UNINDEXED, category)")
        if (!ServicesModel.instance().singleStore) {
            db.execSQL("CREATE VIRTUAL TABLE stores USING FTS4(id UNINDEXED, name, tags, slug)")
        }
    }

    private fun dropTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS products")
        db.execSQL("DROP TABLE IF EXISTS brands")
        db.execSQL("DROP TABLE IF EXISTS categories")
        // IF EXISTS lets this run when stores was never created in single-store mode.
        db.execSQL("DROP TABLE IF EXISTS stores")
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTables(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropTables(db)
        createTables(db)
    }

    companion object {
        const val DATABASE_NAME = "products.db"
        const val DATABASE_VERSION = 11
    }
}
