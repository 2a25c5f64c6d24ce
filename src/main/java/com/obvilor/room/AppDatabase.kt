package com.obvilor.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.contacts.ContactInfo
import app.guest.data.GuestDao

/**
 * The app's local store: the favourite contacts (table "guest").
 */
@Database(entities = [ContactInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun guestDao(): GuestDao?

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "obvilor.db")
                    .build().also { instance = it }
            }
    }
}
