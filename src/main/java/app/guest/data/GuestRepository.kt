/*
 * Saves, deletes and loads guests through the Room guest table on an io thread, then reports each
 * outcome to a caller-supplied Callback on the main thread. setDatabase must be called before any
 * operation, because every DAO access asserts that the database is non-null. Results arrive as
 * positional arguments: the caller's position, a success flag, and then either an error message or
 * the loaded list.
 */
package app.guest.data

import android.util.Log
import app.contacts.ContactInfo
import app.util.requireTitleAndMessage
import com.obvilor.room.AppDatabase
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GuestRepository{


    /**
     * The callback of the latest call. Each call reports to its own callback, so a result arriving
     * after a later call still reaches its caller.
     */
    private var callback: Callback? = null
    private var database:AppDatabase? = null

    fun getCallback(): Callback? {
        return callback
    }

    /**
     * Must run before save, delete or fetchAll, or their database access throws.
     */
    fun setDatabase(database: AppDatabase?) {
        this.database = database
    }

    fun save(guest: ContactInfo?, position: Int, callback: Callback?) {
        this.callback = callback
        Completable.fromAction {
            // Any throw here, including a missing database, reaches onError below. Because insert
            // replaces on conflict, saving a guest whose id already exists overwrites that row.
            database!!.guestDao()!!.insert(guest!!)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe (object : CompletableObserver{
                    override fun onComplete() {
                        // Success reports (position, true). On failure, a third argument carries
                        // the error message, which may be null.
                        callback!!.onResult(position,true)
                    }

                    override fun onError(e: Throwable) {
                        callback!!.onResult(position, false,e.message)
                        Log.e("erroorrrrrrrr", e.message ?: e.toString())
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                })
    }

    fun delete(data: ContactInfo, position: Int, callback: Callback?) {

        this.callback= callback
        Completable.fromAction {
            // A null id matches no row, so nothing is deleted and the call still completes.
            database!!.guestDao()!!.deleteById(data.id)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe (object : CompletableObserver{
                    override fun onComplete() {
                        callback!!.onResult(position,true)
                    }

                    override fun onError(e: Throwable) {
                        callback!!.onResult(position, false,e.message)
                        "error_delete".requireTitleAndMessage(message = e.message ?: e.toString())
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                })
    }
    /**
     * Unlike save and delete, this method reaches the DAO on the calling thread. A missing
     * database therefore lands in the catch block and is only logged, and the callback is never
     * invoked.
     */
    fun fetchAll(position: Int, callback: Callback?){
        try {
            this.callback = callback
            database!!.guestDao()!!
                    .getAll()!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : SingleObserver<List<ContactInfo>>{
                        override fun onSuccess(guestData: List<ContactInfo>) {
                            // The list is empty when the table has no rows.
                            callback!!.onResult(position,true,guestData)
                        }

                        override fun onError(e: Throwable) {
                            callback!!.onResult(position, false,e.message)
                            Log.e("eroooooorrrrrr", e.message ?: e.toString())
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                    })
        }catch (e:Throwable){
            Log.e("get error", e.message ?: e.toString())
        }
    }

    interface Callback {
        /**
         * Receivers should check the flag in the second argument before casting the third.
         */
        fun onResult(vararg args: Any?)
    }

    companion object {
        private var instance: GuestRepository? = null

        /**
         * Creates the shared repository on the first call and returns that same instance
         * afterwards.
         */
        fun getInstance(): GuestRepository? {
            if (instance == null) setInstance(GuestRepository())
            return instance
        }

        private fun setInstance(repository: GuestRepository?) {
            instance = repository

        }
    }
}
