/*
 * Drives a voicemail greeting screen: a switch turns the greeting on or off, a choice picks the
 * default or a custom greeting, and the custom greeting can be recorded for up to 60 seconds,
 * played, deleted and uploaded. Fragment arguments read in onCreate seed the status, type and URL,
 * and setupListeners picks the default or custom layout from them. A record press goes through the
 * permission request to togglePlayback, which records, stops or plays depending on recordingPath
 * and recording. All paths share recordingPath, recording, isPlaying, player, recorder and
 * recordDeadline, and UI work from other threads is posted through handler. Setting changes and
 * uploads are enqueued with this fragment as callback and come back in onApiResponse.
 */
package app.voicemail

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.RecorderBinding
import app.network.ApiCall
import com.obvilor.R
import app.layout.LayoutIds
import app.util.ImageLoader
import org.json.JSONObject
import app.network.MultipartRequestBuilder
import app.network.RequestParams
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Random

/**
 * Acts as the binding's ClickHandler, so every bound click lands in onHandleClick; the item-click
 * callback is left empty.
 */
class VoiceMailFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener {
    /**
     * Survives view destruction, so onCreateView can hand back the same root instead of inflating
     * again.
     */
    private var binding: RecorderBinding? = null
    private var voiceMailUrl: String? = null
    /**
     * Sixteen letters that generateFileName draws from for recording names.
     */
    private val alphabet = "ABCDEFGHIJKLMNOP"
    /**
     * Length of the recording window; the progress thread sets the deadline to now plus 60 × 1000
     * = 60,000 ms.
     */
    private val maxRecordSeconds = 60
    /**
     * Null means there is no take. It otherwise holds either a local file under filesDir or the
     * server voiceMailUrl, and both playback and upload read it from here.
     */
    private var recordingPath: String? = null
    private var recording = false
    /**
     * A no-argument Handler takes the looper of the thread that builds the fragment; the progress
     * thread posts its UI updates and the final stop through it.
     */
    val handler = Handler()
    private var random: Random? = null
    private var isPlaying = false
    /**
     * Seek bar value saved at touch-down, written into progressSeekBar while the user drags.
     */
    private var seekPosition = 0
    private var defaultProgress = 0
    /**
     * Readable from outside but set only here; null whenever no prepared player exists, which
     * makes the play paths build a new one.
     */
    var player: MediaPlayer? = null
        private set
    private var recorder: MediaRecorder? = null
    private var voiceMailType: String? = null
    private var custom_selected = false
    private var uniqueCode: String? = null
    private var currency: String? = null
    private var deleteDialog: AlertDialog? = null
    private var recordDialog: AlertDialog? = null
    /**
     * Wall-clock end of the recording window in ms; setting it to 0 makes the progress loop exit
     * at its next check.
     */
    private var recordDeadline: Long = 0
    /**
     * A value of 1 means the greeting is switched on; anything else, null included, selects the
     * default layout.
     */
    private var voiceMailStatus: Int? = null
    private var checkFlag: Boolean? = false

    override fun onItemClick(vararg itemData: Any?) {}
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Bundle.getInt returns 0 for a missing key, so voiceMailStatus becomes non-null here
        // whenever arguments exist.
        if (arguments != null) {
            uniqueCode = requireArguments().getString("uniqueCode")
            currency = requireArguments().getString("currency")
            voiceMailStatus = requireArguments().getInt("voiceMailStatus")
            voiceMailType = requireArguments().getString("voiceMailType")
            voiceMailUrl = requireArguments().getString("voiceMailUrl")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        // A root kept from an earlier view can still sit in its old parent, and a view that
        // already has a parent cannot be added again, so it is detached first.
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            if (null != parent) {
                parent.removeView(binding!!.root)
            }
        }
        // Inflation and listener setup run only once per binding, so the switch state is not
        // re-applied on every view recreation.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_mail, container, false)
            setupListeners()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Routes the layout's click bindings to onHandleClick.
        binding!!.setHandler(this)
        // generateFileName dereferences random, so it must be created before the first recording
        // starts.
        random = Random()
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> {
                baseActivity!!.onBackPressed()
            }

            // Only swaps the stop icon; no player or recorder call is made.
            R.id.play -> {
                binding!!.stopIV.setImageResource(R.drawable.ic_baseline_pause_24)
            }

            R.id.save -> {
                // Nothing is left to upload after the take was deleted.
                if (recordingPath != null) saveRecording()
            }

            // Drives the preview player shown through nextIV, separate from the prevIV controls
            // used by togglePlayback.
            R.id.play1 -> {
                if (!isPlaying) {
                    playPreview()
                } else {
                    pausePlayback()
                }
            }

            R.id.cancel -> {
                // The path is cleared before stopRecorder, whose release runs later on the
                // handler, so no later press can play the discarded file.
                recordingPath = null
                stopRecorder()
                binding!!.prevIV.setImageResource(R.drawable.ic_record1)
                binding!!.seekBar.progress = defaultProgress
                // Setting a chronometer's base to the current elapsedRealtime makes it show zero
                // elapsed time.
                requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
                recording = false
                isPlaying = false
                player?.release()
                player = null // Reset player variable
                // Re-applies the default or custom layout from voiceMailStatus, which the switch
                // listener keeps current.
                setupListeners()
            }

            R.id.record -> {
                // togglePlayback only runs once microphone permission is granted.
                requestRecordPermission()
            }

            R.id.delete -> {
                // Playback is paused and its icon reset before the confirmation dialog, so nothing
                // keeps playing behind it.
                if (player != null) {
                    player!!.pause()
                    binding!!.prevIV.setImageResource(R.drawable.ic_play)
                    isPlaying = false
                }
                showDeleteDialog()
            }

            R.id.record_now -> {
                if (player != null) {
                    player!!.pause()
                    binding!!.nextIV.setImageResource(R.drawable.ic_play)
                    isPlaying = false
                }
                showRecordDialog()
            }

            R.id.customTextCL -> {
                // Repeated taps on an already chosen custom greeting send no further request.
                if (!custom_selected) {
                    updateGreetingStatus("Custom")
                    custom_selected = true
                    showCustomGreetingSetup()
                }
            }

            R.id.default_view -> {
                // Unlike the custom branch, this sends the request on every tap.
                updateGreetingStatus("Default")
                custom_selected = false
                resetRecordingUi()
            }
        }
    }

    /**
     * The player is released when the fragment pauses; the next play press builds a new one from
     * recordingPath, so playback restarts from the beginning.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
        }
        // A zero deadline ends the progress thread's loop on its next pass.
        recordDeadline = 0
        recorder?.release()
        recorder = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun saveRecording() {
        // Captured before stopRecorder because the flag is cleared further down.
        val wasRecording = recording
        if (wasRecording) {
            // The recorder's stop and release are posted to handler, so the file is finalized only
            // when that runnable runs.
            stopRecorder()
        }
        // Swaps the recording hint and recorded markers for the saved label and upload icon.
        requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.GONE
        requireView().findViewById<ImageView>(LayoutIds.recordedIcon).visibility = View.GONE
        requireView().findViewById<TextView>(LayoutIds.savedLabel).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(LayoutIds.uploadIcon).visibility = View.VISIBLE
        requireView().findViewById<TextView>(LayoutIds.recordedLabel).visibility = View.GONE
        binding!!.seekBar.progress = defaultProgress
        requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
        recording = false
        binding!!.prevIV.visibility = View.GONE
        // Uploading needs a non-null uniqueCode; onHandleClick saves only with a recordingPath.
        if (wasRecording) {
            // Posting the upload behind the stop runnable queued by stopRecorder makes the
            // recorder finish writing the file before it is read.
            handler.post { uploadRecording() }
        } else {
            uploadRecording()
        }
    }

    /**
     * Drives the preview control: an existing player just resumes, otherwise a fresh player is
     * prepared from recordingPath.
     */
    private fun playPreview() {
        if (player != null) {
            player?.start()
            binding!!.nextIV.setImageResource(R.drawable.ic_pause)
            isPlaying = true
        } else {
            player = MediaPlayer()
            // On a failed prepare the player is already released and nulled, so the icon and
            // isPlaying stay unchanged.
            if (!prepareRecording()) return
            player!!.apply {
                // Playback, the completion listener and the progress ticker start only in the
                // prepared callback, while the icon and isPlaying change right away.
                setOnPreparedListener {
                    view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)?.max = player!!.duration
                    player!!.start()
                    attachCompletionListener()
                    startProgressUpdates()
                }
            }
            binding!!.nextIV.setImageResource(R.drawable.ic_pause)
            isPlaying = true
        }
    }

    /** Prepares the player from recordingPath; one that cannot be prepared is released and nulled. */
    private fun prepareRecording(): Boolean {
        try {
            player!!.setDataSource(recordingPath)
            player!!.prepare()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            player!!.release()
            player = null
            return false
        }
    }

    private fun pausePlayback() {
        player?.pause()
        binding!!.nextIV.setImageResource(R.drawable.ic_play)
        isPlaying = false
    }

    /**
     * Three-way choice for the record button. With no take it starts recording; while recording it
     * stops; otherwise it plays or pauses the take. A first press starts a take, a second stops
     * it, and a third plays it.
     */
    private fun togglePlayback() {
        if (recordingPath == null) {
            toggleRecording()
        } else if (recording) {
            // Stops the take and shows the end and mic views, leaving the play icon ready for the
            // next press.
            stopRecorder()
            recording = false
            binding!!.endTV.visibility = View.VISIBLE
            binding!!.titleTV.visibility = View.GONE
            binding!!.micIV.visibility = View.VISIBLE
            binding!!.prevIV.setImageResource(R.drawable.ic_play)
        } else {
            if (!isPlaying) {
                startPlayback()
            } else {
                pauseAudio()
            }
        }
    }

    /**
     * Same pause as pausePlayback, but for the icon on prevIV.
     */
    private fun pauseAudio() {
        player?.pause()
        binding!!.prevIV.setImageResource(R.drawable.ic_play)
        isPlaying = false
    }

    private fun stopRecorder() {
        // The chronometer stops at once, while the recorder work runs later on the handler's
        // thread.
        binding!!.elapsedChronometer.stop()
        handler.post {
            recorder?.apply {
                try {
                    // After the 60-second path has already stopped and reset the recorder, stop
                    // throws IllegalStateException; the catch logs it and the finally still
                    // releases and nulls the recorder.
                    stop()
                    reset()
                    recordDeadline = 0
                } catch (e: Exception) {
                    Log.e("Error reading file", e.toString())
                } finally {
                    release()
                    recorder = null
                }
            }
        }
    }

    /**
     * Start and stop for the recorder; recording flips to true only when startRecording leaves a
     * live recorder behind.
     */
    private fun toggleRecording() {
        if (!recording) {
            startRecording()
            // startRecording nulls the recorder when prepare or start fails, so this return leaves
            // recording false and the UI untouched.
            if (recorder == null) {
                return
            }
            recording = true
            requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.VISIBLE
            binding!!.prevIV.setImageResource(R.drawable.ic_vector)
        } else {
            stopRecorder()
            recording = false
            binding!!.endTV.visibility = View.VISIBLE
            binding!!.titleTV.visibility = View.GONE
            binding!!.micIV.visibility = View.VISIBLE
            binding!!.prevIV.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Offers a fresh take. Confirming drops the current path and player and restores the record
     * icon, so the next record press generates a new file name.
     */
    private fun showRecordDialog() {
        recordDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val recordView = layoutInflater.inflate(R.layout.record_now_dialog, null)
        val cancelText = recordView.findViewById<AppCompatTextView>(R.id.cancelTV)
        val recordNew = recordView.findViewById<AppCompatTextView>(R.id.record_new)
        recordDialog!!.setView(recordView)
        cancelText.setOnClickListener { recordDialog!!.dismiss() }
        recordNew.setOnClickListener {
            requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.VISIBLE
            binding!!.prevIV.visibility = View.VISIBLE
            binding!!.startTV.visibility = View.GONE
            binding!!.nextIV.visibility = View.GONE
            binding!!.prevIV.setImageResource(R.drawable.ic_record1)
            binding!!.seekBar.progress = defaultProgress
            requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
            recording = false
            isPlaying = false
            recordingPath = null
            player?.release()
            player = null
            recordDialog!!.dismiss()
        }
        // The dialog can be left only through its two buttons.
        recordDialog!!.setCanceledOnTouchOutside(false)
        recordDialog!!.show()
    }

    private fun startRecording() {
        // Recordings go to the app's private files directory.
        val path = requireContext().filesDir.path
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // A new name is generated only when no path is set; otherwise the recorder writes over the
        // existing path.
        if (recordingPath == null) {
            val filename = generateFileName()
            // Set the audio recording path
            recordingPath = "$file/$filename.mp3"
        }
        // MediaRecorder requires the audio source before the output format, and the format before
        // the encoder and output file. The result is a mono AAC track in an MPEG-4 container at 16
        // kbps and 44.1 kHz, though the file name ends in .mp3.
        recorder = MediaRecorder().apply {
            setAudioSource(
                MediaRecorder.AudioSource.DEFAULT
            )
            setAudioChannels(1)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(recordingPath)
            setAudioEncodingBitRate(16000)
            setAudioSamplingRate(44100)
        }

        // An IOException from prepare or start releases the recorder, clears recordingPath and
        // returns before the progress thread and the short-recording check start.
        try {
            recorder!!.prepare()
            recorder!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
            recordingPath = null
            return
        }
        try {
            // Updates the seek bar in whole seconds every 500 ms until the deadline passes or is
            // reset to 0. With 42,300 ms left, 42,300 / 1000 = 42, so progress is 60 − 42 = 18.
            // The posted lambda reads the shared currentProgress when it runs, not when it was
            // posted.
            Thread {
                var currentProgress = 0
                if (recorder != null) {
                    recordDeadline =
                        System.currentTimeMillis() + maxRecordSeconds * 1000
                    while (recordDeadline > System.currentTimeMillis()) {
                        currentProgress =
                            (maxRecordSeconds - (recordDeadline - System.currentTimeMillis())
                                .toInt() / 1000)
                        handler.post {
                            binding!!.seekBar.progress = currentProgress
                        }
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            Log.e("App", "Progress thread cannot sleep")
                        }
                    }
                }

                // Once the loop ends, this block runs on the handler's thread after a 700 ms sleep
                // there. A recorder already nulled by stopRecorder or stopShortRecording means
                // nothing is left to stop.
                handler.post {
                    try {
                        Thread.sleep(700)
                    } catch (e: Exception) {
                    }
                    if (recorder == null) {
                        return@post
                    }
                    //Stops the audio recording
                    recordDeadline = 0
                    currentProgress = 0
                    binding!!.elapsedChronometer.stop()
                    // Stopped and reset but not released or nulled, and recording stays true. The
                    // next record press therefore goes to the stop branch, where stopRecorder
                    // releases it.
                    recorder!!.stop()
                    recorder!!.reset()
                    binding!!.seekBar.progress = currentProgress
                    binding!!.prevIV.setImageResource(R.drawable.ic_play)
                }
            }.start()
        } catch (e: Exception) {
            Log.e("", "Exception\t$e")
        }
        // The bar is read before the reset below. If it shows under 1, a check is scheduled 12 s
        // out, and by then the progress thread has normally moved the bar to about 12.
        if (recorder != null) {
            if (recorder != null) {
                if (binding!!.seekBar.progress < 1) {
                    handler.postDelayed({ stopShortRecording() }, 12000L)
                }
            }
        }
        binding!!.seekBar.progress = defaultProgress
        // Starts the visible elapsed-time counter; stopRecorder and the timeout block stop it.
        binding!!.elapsedChronometer.start()
        requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
    }

    // Stops and releases the recorder if the progress bar has not moved yet
    private fun stopShortRecording() {
        // Fires only when the bar still reads under 1 after 12 s. Whatever stop throws, the
        // finally releases and nulls the recorder, so the progress thread's final block later
        // finds it null and returns.
        if (recorder != null) {
            if (binding!!.seekBar.progress < 1) {
                try {
                    recorder?.stop()
                    binding!!.seekBar.progress = 0
                    binding!!.elapsedChronometer.stop()
                    recorder!!.stop()
                    recordDeadline = 0
                } catch (ex: Exception) {
                } finally {
                    recorder?.release()
                    recorder = null
                }
            }
        }
    }

    /**
     * Sends the take as a multipart file upload with the unique code; the reply comes back to
     * onApiResponse through this fragment.
     */
    private fun uploadRecording() {
        // Create an instance of the MultipartRequestBuilder class
        val requestBuilder = MultipartRequestBuilder()

        // Set the file to be uploaded
        val file = File(Uri.parse(recordingPath!!).path!!)
        requestBuilder.addFile("recording_filename", file)
        // Add the form fields
        requestBuilder.add("uniquecode", uniqueCode!!)
        requestBuilder.add("upload_type", "document")

        // Build the multipart request parameters
        val requestParams = requestBuilder.build()
        val uri = Uri.parse(recordingPath!!)
        // The type is only logged, but a null type throws inside getMimeType before the request is
        // enqueued.
        val mimeType = getMimeType(uri)
        Log.e("recording", mimeType)
        val file2 = File(recordingPath!!)
        Log.e("recording", file2.toString())
        // Uploads use requestManager, while the setting calls below enqueue through the activity's
        // API client; both report back to this fragment.
        val apiCall: ApiCall<String> = apiService!!.uploadFile(requestParams)
        requestManager!!.enqueue(apiCall, this)
    }

    /**
     * Five random picks from the 16-letter alphabet give 16^5 = 1,048,576 possible names. Indexes
     * 0, 2, 15, 1, 4 give "ACPBE". A repeated name maps to the same path.
     */
    private fun generateFileName(): String {
        val sb = StringBuilder(5)
        for (i in 0..4) {
            sb.append(alphabet[random!!.nextInt(alphabet.length)])
        }
        return sb.toString()
    }

    private fun requestRecordPermission() {
        // togglePlayback runs either when the request call returns true or when its callback
        // reports allow; a denied callback does nothing.
        if (baseActivity!!.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) { allow: Boolean ->
                if (allow) {
                    togglePlayback()
                }
            }) {
            togglePlayback()
        }
    }

    fun setupListeners() {
        Log.d("CheckBooleans", "CHECK -->  $checkFlag")
        // The switch is set before its listener is attached, so the first call sends no request.
        // On later calls the value matches what the listener already stored, so no change is
        // reported.
        binding!!.loopSwitch.isChecked = voiceMailStatus != null && voiceMailStatus == 1
        if (voiceMailStatus == null || voiceMailStatus!! != 1) {
            showDefaultGreetingUi()
        } else {
            showCustomGreetingUi()
        }
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // A user drag does not seek the player; it copies the value saved at
                    // touch-down into progressSeekBar.
                    requireView().findViewById<SeekBar>(LayoutIds.progressSeekBar).progress = seekPosition
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                val playbackPosition = binding!!.seekBar.progress
                seekPosition = playbackPosition
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding!!.loopSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Kept in step, so a later setupListeners (Cancel) leaves the switch where it is.
            voiceMailStatus = if (isChecked) 1 else 0
            if (isChecked) {
                // "1" turns the greeting on and restores the default and custom options.
                updateGreeting("1")
                enableGreetingOptions()
            } else {
                // "0" turns it off, then greys everything out and drops any take, recorder and
                // player.
                updateGreeting("0")
                disableCustomGreeting()
            }
        }
    }


    /**
     * Layout for a greeting that is switched off. The type chooses between the grey delete icon
     * and the grey play row. The record control is disabled, and any take and player are dropped.
     */
    private fun showDefaultGreetingUi() {
        if (voiceMailType == "Default") {
            binding!!.deleteIV.setImageResource(R.drawable.ic_vector1)
            binding!!.deleteIV.visibility=View.VISIBLE
            binding!!.playIV.visibility=View.GONE
            binding!!.seekCL.visibility=View.GONE
        } else {
            binding!!.playIV.setImageResource(R.drawable.ic_vector1)
            binding!!.playIV.visibility=View.VISIBLE
            binding!!.deleteIV.visibility=View.GONE
            binding!!.seekCL.visibility=View.VISIBLE
        }
        binding!!.prevIV.setBackgroundResource(R.drawable.change_yellowcicler)
        binding!!.prevIV.isEnabled = false
        ImageLoader.setTextColor(binding!!.titleTV, R.color.grey)
        ImageLoader.setTextColor(binding!!.elapsedChronometer, R.color.grey)
        ImageLoader.setTextColor(binding!!.durationTV, R.color.grey)
        ImageLoader.setTextColor(binding!!.timeTV, R.color.grey)
        ImageLoader.setTextColor(binding!!.shareTV, R.color.grey)
        binding!!.nextIV.visibility=View.GONE
        binding!!.fileCL.isEnabled=false
        binding!!.containerCL.isEnabled=false
        binding!!.shareTV.visibility = View.VISIBLE
        binding!!.timeTV.visibility = View.VISIBLE
        binding!!.startTV.visibility = View.GONE
        binding!!.stopIV.visibility = View.GONE
        binding!!.endTV.visibility = View.GONE
        binding!!.micIV.visibility = View.GONE
        binding!!.seekBar.progress = defaultProgress
        binding!!.prevIV.setImageResource(R.drawable.ic_record1)
        binding!!.elapsedChronometer.base = SystemClock.elapsedRealtime() - 0
        recording = false
        isPlaying = false
        recordingPath = null
        player?.release()
        player = null
    }

    private fun showCustomGreetingUi() {
        // A custom greeting already on the server is loaded by putting its URL in recordingPath,
        // so both play controls stream it. prevIV is hidden, so recording again goes through the
        // record dialog.
        if (voiceMailType == "Custom" && voiceMailUrl != null) {
            binding!!.fileCL.isEnabled=true
            binding!!.containerCL.isEnabled=true
            ImageLoader.setTextColor(binding!!.durationTV, R.color.black)
            ImageLoader.setTextColor(binding!!.timeTV, R.color.black)
            ImageLoader.setTextColor(binding!!.shareTV, R.color.black)
            binding!!.playIV.setImageResource(R.drawable.ic_vector3)
            binding!!.playIV.visibility=View.VISIBLE
            binding!!.deleteIV.visibility=View.GONE
            binding!!.seekCL.visibility=View.VISIBLE
            binding!!.startTV.visibility=View.VISIBLE
            binding!!.nextIV.visibility=View.VISIBLE
            binding!!.titleTV.visibility=View.GONE
            binding!!.prevIV.visibility=View.GONE
            recordingPath=voiceMailUrl!!
        } else {
            binding!!.fileCL.isEnabled=true
            binding!!.containerCL.isEnabled=true
            binding!!.playIV.visibility=View.GONE
            binding!!.deleteIV.visibility=View.VISIBLE
            binding!!.seekCL.visibility=View.GONE
            ImageLoader.setTextColor(binding!!.durationTV, R.color.black)
            ImageLoader.setTextColor(binding!!.timeTV, R.color.black)
            ImageLoader.setTextColor(binding!!.shareTV, R.color.black)
            binding!!.deleteIV.setImageResource(R.drawable.ic_vector3)
        }
    }

    /**
     * Runs when the switch turns off. It greys and disables both greeting choices and the record
     * control. The path is cleared before stopRecorder, whose release runs later on the handler,
     * and then the player is released.
     */
    private fun disableCustomGreeting() {
        binding!!.playIV.setImageResource(R.drawable.ic_vector1)
        binding!!.deleteIV.setImageResource(R.drawable.ic_vector1)
        ImageLoader.setTextColor(requireView().findViewById<TextView>(LayoutIds.greetings), R.color.grey)
        ImageLoader.setTextColor(requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt), R.color.grey)
        ImageLoader.setTextColor(requireView().findViewById<AppCompatTextView>(LayoutIds.deafult_txt), R.color.grey)
        requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt).isEnabled = false
        requireView().findViewById<AppCompatTextView>(LayoutIds.deafult_txt).isEnabled = false
        binding!!.prevIV.setBackgroundResource(R.drawable.change_yellowcicler)
        binding!!.prevIV.isEnabled = false
        ImageLoader.setTextColor(binding!!.titleTV, R.color.grey)
        ImageLoader.setTextColor(binding!!.elapsedChronometer, R.color.grey)
        requireView().findViewById<ImageView>(LayoutIds.uploadIcon).visibility = View.GONE
        binding!!.fileCL.isEnabled = false
        binding!!.containerCL.isEnabled = false
        requireView().findViewById<AppCompatTextView>(LayoutIds.deafult_txt).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt).visibility = View.VISIBLE
        requireView().findViewById<TextView>(LayoutIds.savedLabel).visibility = View.GONE
        requireView().findViewById<ImageView>(LayoutIds.savedIcon).visibility = View.GONE
        requireView().findViewById<TextView>(LayoutIds.recordedLabel).visibility = View.GONE
        requireView().findViewById<ImageView>(LayoutIds.recordedIcon).visibility = View.GONE
        recordingPath = null
        stopRecorder()
        requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(LayoutIds.recordedIcon).visibility = View.GONE
        requireView().findViewById<TextView>(LayoutIds.recordedLabel).visibility = View.GONE
        binding!!.prevIV.setImageResource(R.drawable.ic_record1)
        binding!!.seekBar.progress = defaultProgress
        requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
        recording = false
        isPlaying = false
        player?.release()
        player = null
    }

    /**
     * Only re-enables and recolors; the take, the player and which views are visible stay as they
     * are.
     */
    private fun enableGreetingOptions() {
        requireView().findViewById<ConstraintLayout>(LayoutIds.defaultLayout).isEnabled = true
        requireView().findViewById<ConstraintLayout>(LayoutIds.customLayout).isEnabled = true
        requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt).isEnabled = true
        requireView().findViewById<AppCompatTextView>(LayoutIds.deafult_txt).isEnabled = true
        ImageLoader.setTextColor(requireView().findViewById<TextView>(LayoutIds.greetings), R.color.black)
        ImageLoader.setTextColor(requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt), R.color.black)
        ImageLoader.setTextColor(requireView().findViewById<AppCompatTextView>(LayoutIds.deafult_txt), R.color.black)
        binding!!.prevIV.setBackgroundResource(R.drawable.yellow_circle)
        binding!!.prevIV.isEnabled = true
        ImageLoader.setTextColor(binding!!.elapsedChronometer, R.color.black)
        ImageLoader.setTextColor(binding!!.titleTV, R.color.black)
        binding!!.playIV.setImageResource(R.drawable.ic_vector3)
        binding!!.deleteIV.setImageResource(R.drawable.ic_vector3)
    }

    private fun showCustomGreetingSetup() {
        // An existing server greeting becomes the playable take; otherwise any take and player are
        // cleared, ready for a new recording.
        if (voiceMailUrl != null) {
            binding!!.fileCL.isEnabled=true
            binding!!.containerCL.isEnabled=true
            ImageLoader.setTextColor(binding!!.durationTV, R.color.black)
            ImageLoader.setTextColor(binding!!.timeTV, R.color.black)
            ImageLoader.setTextColor(binding!!.shareTV, R.color.black)
            binding!!.playIV.setImageResource(R.drawable.ic_vector3)
            binding!!.playIV.visibility=View.VISIBLE
            binding!!.deleteIV.visibility=View.GONE
            binding!!.seekCL.visibility=View.VISIBLE
            binding!!.startTV.visibility=View.VISIBLE
            binding!!.nextIV.visibility=View.VISIBLE
            binding!!.titleTV.visibility=View.GONE
            binding!!.prevIV.visibility=View.GONE
            recordingPath = voiceMailUrl
        } else {
            binding!!.playIV.setImageResource(R.drawable.ic_vector3)
            requireView().findViewById<ImageView>(LayoutIds.uploadIcon).visibility = View.GONE
            binding!!.seekCL.visibility=View.VISIBLE
            binding!!.playIV.visibility=View.VISIBLE
            requireView().findViewById<TextView>(LayoutIds.savedLabel).visibility = View.GONE
            requireView().findViewById<ImageView>(LayoutIds.savedIcon).visibility = View.GONE
            requireView().findViewById<ImageView>(LayoutIds.recordIcon).setImageResource(R.drawable.ic_record1)
            recordingPath = null
            player?.release()
            player = null
            requireView().findViewById<AppCompatImageView>(LayoutIds.customIcon).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(LayoutIds.custom_txt).visibility = View.VISIBLE
        }
    }

    /**
     * Runs when the default greeting is chosen. It stops any recorder, drops the take and player,
     * and hides the player row, leaving the delete icon and share text visible.
     */
    private fun resetRecordingUi() {
        binding!!.deleteIV.setImageResource(R.drawable.ic_vector3)
        binding!!.shareTV.visibility = View.VISIBLE
        binding!!.deleteIV.visibility = View.VISIBLE
        stopRecorder()
        recordingPath = null
        requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(LayoutIds.recordedIcon).visibility = View.GONE
        requireView().findViewById<TextView>(LayoutIds.recordedLabel).visibility = View.GONE
        binding!!.prevIV.setImageResource(R.drawable.ic_record1)
        binding!!.seekBar.progress = defaultProgress
        requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
        recording = false
        isPlaying = false
        player?.release()
        player = null
        binding!!.seekCL.visibility=View.GONE
        binding!!.playIV.visibility=View.GONE
    }
    /**
     * Deleting drops only recordingPath and the player; the recorded file itself is left in place,
     * and the next record press generates a new name. A touch outside the dialog dismisses it.
     */
    private fun showDeleteDialog() {
        deleteDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val deleteView = layoutInflater.inflate(R.layout.dialog_delete_recording, null)
        val cancel = deleteView.findViewById<AppCompatTextView>(R.id.cancelTV)
        val delete = deleteView.findViewById<AppCompatTextView>(R.id.deleteTv)
        deleteDialog!!.setView(deleteView)
        cancel.setOnClickListener { deleteDialog!!.dismiss() }
        delete.setOnClickListener {
            recordingPath = null
            val msg: String = getString(R.string.audio_deleted_successfully)
            showToast(msg)
            requireView().findViewById<TextView>(LayoutIds.recordHint).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(LayoutIds.recordedIcon).visibility = View.GONE
            requireView().findViewById<TextView>(LayoutIds.recordedLabel).visibility = View.GONE
            binding!!.prevIV.setImageResource(R.drawable.ic_record1)
            binding!!.seekBar.progress = defaultProgress
            requireView().findViewById<Chronometer>(LayoutIds.chronometer).base = SystemClock.elapsedRealtime() - 0
            recording = false
            isPlaying = false
            player?.release()
            player = null
            deleteDialog!!.dismiss()
        }
        deleteDialog!!.setCanceledOnTouchOutside(true)
        deleteDialog!!.show()
    }

    /**
     * Content URIs ask the content resolver. Anything else goes by file extension: ".../ABCDE.mp3"
     * gives "mp3" and then "audio/mpeg". A null result from either branch makes the final
     * assertion throw.
     */
    private fun getMimeType(uri: Uri): String {
        var mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = requireContext().contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension!!.lowercase(
                    Locale.getDefault()
                )
            )
        }
        return mimeType!!
    }

    /**
     * prevIV counterpart of playPreview. It resumes an existing player or prepares a new one,
     * clears recording, and starts playback and the ticker in the prepared callback.
     */
    private fun startPlayback() {
        if (player != null) {
            player!!.start()
            binding!!.prevIV.setImageResource(R.drawable.ic_pause)
            isPlaying = true
            recording = false
        } else {
            player = MediaPlayer()
            recording = false
            if (!prepareRecording()) return
            player!!.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)?.max = player!!.duration
                player!!.start()
                startProgressUpdates()
            })

            binding!!.prevIV.setImageResource(R.drawable.ic_pause)
            isPlaying = true
        }
    }
    /**
     * The bar's maximum is the duration in ms, and its progress is the current position in ms. The
     * runnable runs at once and then every 1000 ms. Once the player is nulled or released, reading
     * its position throws, and the catch zeroes the bar without reposting, which ends the loop.
     */
    private fun startProgressUpdates() {
        view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)!!.max = player!!.duration
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    val currentPosition = player!!.currentPosition
                    // Find the Chronometer using its ID and update its text
                    val chronometer = view?.findViewById<Chronometer>(LayoutIds.chronometer)
                    chronometer?.text = formatDuration(currentPosition)

                    if (player != null) {
                        view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)?.progress = player!!.currentPosition
                    } else {
                        view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)?.progress = 0
                    }

                    handler.postDelayed(this, 1000) // Update every second
                } catch (e: Exception) {
                    view?.findViewById<SeekBar>(LayoutIds.progressSeekBar)?.progress = 0
                }
            }
        }, 0)
    }

    // Function to format milliseconds to a readable duration string
    private fun formatDuration(milliseconds: Int): String {
        // 3,725,000 ms gives 1 h, 125,000 ms left gives 2 min, and 5,000 ms gives 5 s, shown as
        // "1:2:05". Only seconds are zero-padded; 65,000 ms shows as "1:05" and 0 as "0:00".
        val hours = milliseconds / (60 * 60 * 1000)
        val minutes = (milliseconds % (60 * 60 * 1000)) / (60 * 1000)
        val seconds = (milliseconds % (60 * 1000)) / 1000

        var duration = "";
        if (hours > 0) duration = duration + "$hours:"
        duration = duration + "$minutes:${if (seconds < 10) "0$seconds" else "$seconds"}"

        return duration
    }

    private fun attachCompletionListener() {
        // At the end of the track the player is released and nulled, so the next preview press
        // prepares a new one from recordingPath.
        player!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            player!!.stop()
            player!!.release()
            player = null
            binding!!.nextIV.setImageResource(R.drawable.ic_play)
            isPlaying = false
        })
    }

    /**
     * Only two response URLs are handled. The upload URL shows the server message whatever the
     * status. The setting URL shows it only on failure. A null or non-JSON response shows the
     * response message through the catch.
     */
    override fun onApiResponse(
        statusCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        // The base class sees every response first; the cases below only add toasts.
        super.onApiResponse(statusCode, responseMessage, responseUrl, response)
        try {
            // A null response fails here, and malformed JSON or a missing key fails in the JSON
            // calls below; each lands in the catch.
            val jsonObject: JSONObject = JSONObject(response!!)
            if (responseUrl == "https://files.example/v1/file_upload") {
                if (statusCode == 200) {
                    if (jsonObject.getBoolean("success")) {
                        showToast(jsonObject.getString("message"))
                    } else {
                        showToast(jsonObject.getString("message"))
                    }
                } else {
                    showToast(jsonObject.getString("message"))
                }
            } else if (responseUrl == "did-number/setting") {
                if (statusCode == 200) {
                    // A successful setting change shows nothing.
                    if (jsonObject.getBoolean("success")) {
                    } else {
                        showToast(jsonObject.getString("message"))
                    }
                } else {
                    showToast(jsonObject.getString("message"))
                }
            }
        } catch (ignored: Exception) {
            showError(responseMessage)
        }
    }

    /**
     * Always sends greeting "1" together with the chosen "Custom" or "Default" status; the reply
     * goes to onApiResponse.
     */
    private fun updateGreetingStatus(greetingStatus: String) {
        val requestParams = RequestParams()
        requestParams.put("uniquecode", uniqueCode!!)
        requestParams.put("greeting", "1")
        requestParams.put("greeting_status", greetingStatus)
        val apiCall: ApiCall<String> = apiService!!.updateDidSetting(requestParams.build())
        baseActivity!!.getApiClient()!!.enqueue(apiCall, this)
    }

    /**
     * Sends only the on/off flag from the switch, without a greeting status; uniqueCode must be
     * set or the assertion throws.
     */
    private fun updateGreeting(greeting: String) {
        val requestParams = RequestParams()
        requestParams.put("uniquecode", uniqueCode!!)
        requestParams.put("greeting", greeting)
        val apiCall: ApiCall<String> = apiService!!.updateDidSetting(requestParams.build())
        baseActivity!!.getApiClient()!!.enqueue(apiCall, this)
    }
}
