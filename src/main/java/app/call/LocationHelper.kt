package app.call

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.util.Locale

/**
 * Last known device location and its street address. One instance per process; the caller asks for
 * the location permission before getLastLocation.
 */
class LocationHelper private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    companion object {
        @Volatile private var instance: LocationHelper? = null

        @JvmStatic
        fun getInstance(context: Context): LocationHelper =
            instance ?: synchronized(this) { instance ?: LocationHelper(context).also { instance = it } }
    }

    /** The newest last-known fix over all enabled providers, or null when there is none (or no permission). */
    @SuppressLint("MissingPermission")
    fun getLastLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** The first address line the geocoder knows for the point, else "lat, lng". */
    fun getAddress(latitude: Double, longitude: Double): String? {
        val line = try {
            @Suppress("DEPRECATION")
            Geocoder(appContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            null
        }
        return line ?: "$latitude, $longitude"
    }
}
