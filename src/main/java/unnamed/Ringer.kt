/*
 * Wraps a single MediaPlayer that loops a tone with ringtone audio attributes. player is non-null
 * exactly while a tone plays, which is what isRinging reports.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/** Plays a ringtone in a loop until stopped. */
class Ringer(private val context: Context) {
    private var player: MediaPlayer? = null

    val isRinging: Boolean
        get() = player != null

    /** Starts the tone at `uri` (e.g. RingtoneManager's default ringtone), replacing one already playing. */
    fun play(uri: String) {
        // A second play replaces the earlier tone rather than stacking a second player.
        stop()
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer.setDataSource(context, Uri.parse(uri))
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            // On any setup failure the half-built player is released and the error rethrown, and
            // player stays null.
            mediaPlayer.release()
            throw e
        }
        player = mediaPlayer
    }

    fun stop() {
        val mediaPlayer = player ?: return
        // Cleared before stop and release, so a throw from them still leaves isRinging false.
        player = null
        mediaPlayer.stop()
        mediaPlayer.release()
    }
}
