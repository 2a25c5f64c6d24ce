package models

import android.os.Parcel
import android.os.Parcelable

/** value written to a parcel and read back with creator. */
fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    value.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    return creator.createFromParcel(parcel).also { parcel.recycle() }
}

/** The bytes writeToParcel writes. */
fun Parcelable.parcelBytes(): ByteArray {
    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    return parcel.marshall().also { parcel.recycle() }
}
