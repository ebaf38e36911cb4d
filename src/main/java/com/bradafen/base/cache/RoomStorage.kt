package com.bradafen.base.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bradafen.base.utils.AppGlobals
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A key-value cache of objects stored as JSON in a local SQLite table. Calls do disk work, so
 * callers run them off the main thread.
 */
object RoomStorage {
    @PublishedApi
    internal val gson = Gson()

    private val db: SQLiteDatabase by lazy { CacheDbHelper(AppGlobals.get()!!).writableDatabase }

    /** The value saved under key, read back as T, or null if none. */
    inline fun <reified T> getCache(key: String): T? {
        val json = readJson(key) ?: return null
        return gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    }

    fun saveCache(key: String, value: Any?) {
        val row = ContentValues()
        row.put(COLUMN_KEY, key)
        row.put(COLUMN_DATA, gson.toJson(value))
        db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteCache(key: String) {
        db.delete(TABLE, "$COLUMN_KEY = ?", arrayOf(key))
    }

    @PublishedApi
    internal fun readJson(key: String): String? =
        db.query(TABLE, arrayOf(COLUMN_DATA), "$COLUMN_KEY = ?", arrayOf(key), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    private const val TABLE = "cache"
    private const val COLUMN_KEY = "cache_key"
    private const val COLUMN_DATA = "data"

    private class CacheDbHelper(context: Context) : SQLiteOpenHelper(context, "room_storage.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE ($COLUMN_KEY TEXT PRIMARY KEY, $COLUMN_DATA TEXT)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
