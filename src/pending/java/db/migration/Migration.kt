package db.migration

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: FrameworkSQLiteDatabase)
}
