package app.utils

import android.media.MediaRecorder
import java.io.IOException

/**
 * Records the microphone into a 3GP (AMR) file: start(path) begins, stop() ends and frees the recorder.
 */
class AudioRecorder {
    private var recorder: MediaRecorder? = null

    @Throws(IOException::class)
    fun start(path: String) {
        val mediaRecorder = MediaRecorder()
        recorder = mediaRecorder
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder.setOutputFile(path)
        mediaRecorder.prepare()
        mediaRecorder.start()
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was captured yet (a press shorter than the first frame).
        }
        mediaRecorder.release()
    }
}
