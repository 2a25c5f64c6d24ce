package com.obvilor.utils.extensions

import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import app.contacts.ContactInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's contacts off the main thread, one entry per contact and number, ordered by
 * name, and hands the list to onLoaded on the main thread. The photo is the contact's photo URI.
 */
suspend fun Fragment.getContacts(onLoaded: (List<ContactInfo>) -> Unit) {
    val resolver = requireContext().contentResolver
    val contacts = withContext(Dispatchers.IO) {
        val list = ArrayList<ContactInfo>()
        val seen = HashSet<String>()
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val number = cursor.getString(2) ?: continue
                // The same number stored twice for one contact is listed once.
                if (!seen.add("$id/${number.replace(" ", "")}")) continue
                val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                list.add(ContactInfo().apply {
                    setId(id)
                    name = cursor.getString(1) ?: number
                    setNumber(number)
                    photo = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY).toString()
                })
            }
        }
        list
    }
    onLoaded(contacts)
}
