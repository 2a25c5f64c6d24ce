/*
 * Room queries for the guest table: delete one row by id, insert or replace a contact, and read
 * every row with the largest id first.
 */
package app.guest.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.contacts.ContactInfo
import io.reactivex.Single

@Dao
interface GuestDao {

    @Query("delete from guest where id=:id")
    fun deleteById(id: Long?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(guest:ContactInfo)

    @Query("select * from guest order by id desc")
    fun getAll(): Single<List<ContactInfo>>?

}
