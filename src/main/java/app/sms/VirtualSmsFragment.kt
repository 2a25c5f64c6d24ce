/*
 * Shows a virtual number's credit balance with an SMS tab and a voicemail tab, both filled from
 * server replies, and plays a chosen voicemail in a dialog. onViewCreated runs initViews, which
 * reads stored preferences, asks for the first page and loads phone contacts into a list that both
 * adapters receive. Every reply arrives in onResponse, which picks a branch by responseUrl, fills
 * voicemails or smsList and switches which list or empty layout is visible. Clicking a voicemail
 * item stores selectedIndex and opens the dialog, which requests that item's audio details; the
 * reply starts a MediaPlayer whose progress a repeating Handler task shows on the dialog's seek
 * bar. The player, the playing flag and the dialog views live in fields shared by the dialog, the
 * player callbacks and onPause.
 */
package app.sms

import android.Manifest.permission.READ_CONTACTS
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.ContentUris
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import app.base.BaseAdapter
import app.base.BaseFragment
import app.blockednumbers.SearchContactFragment
import app.blockednumbers.RenewProfileFragment
import app.blockednumbers.SettingsFragment
import app.blockednumbers.UserCreditsFragment
import app.call.ClickHandler
import app.chat2.SmsAdapter
import app.chat2.VoicemailAdapter
import app.contacts.ContactInfo
import app.databinding.VirtualSmsBinding
import app.events.RefreshEvent
import app.model.AudioModel
import app.navigation.FragmentNavigator
import app.network.RequestParams

import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import models.Message2

import org.json.JSONObject

import java.net.HttpURLConnection.HTTP_OK
import java.util.regex.Pattern

class VirtualSmsFragment: BaseFragment(), ClickHandler,
    BaseAdapter.OnItemClickListener, BaseAdapter.AdapterListener {

    /**
     * Nullable and kept between view creations, so onCreateView can detach the previous root
     * before it inflates a new one.
     */
    private var binding: VirtualSmsBinding? = null

    private var smsAdapter: SmsAdapter? = null
    private var voicemailAdapter: VoicemailAdapter? = null

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var info: ContactInfo

    private var seekBar: SeekBar? = null
    /**
     * Grows page by page through onResponse; resetState is the only method here that empties it
     * apart from initViews.
     */
    private val voicemails: ArrayList<AudioModel> = ArrayList()
    private val smsList: ArrayList<Message2> = ArrayList()
    /**
     * Page number sent with the next list request; it is incremented only after a successful
     * "voicemail-list/" reply.
     */
    private var page = 1
    /**
     * Set from the reply's lastPage; while true, loadSmsPage returns without sending anything.
     */
    private var noMorePages = false
    /**
     * Filled by readContacts and handed to both adapters, so the list is shared and never
     * replaced.
     */
    private val contacts = ArrayList<ContactInfo>()
    /**
     * This field and the next two point into the audio dialog's layout; they stay null until
     * showAudioDialog has run.
     */
    private var playButton: AppCompatImageView? = null
    private var startTimeView: AppCompatTextView? = null
    private var loaderBar: ProgressBar? = null

    /**
     * Index into voicemails of the clicked item; the dialog and the audio request both read it
     * with !!, so it must be set first.
     */
    private var selectedIndex: Int? = null
    private var currentVoicemail: AudioModel? = null
    /**
     * True once playback has been started or resumed, and cleared on pause, completion, cancel and
     * onPause; the play button uses it to choose between starting and pausing.
     */
    private var playing = false
    private var creditBalance: String? = null
    private var currency: String? = null
    private var uniqueCode: String? = null
    private var didNumber: String? = null
    private var didName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the old root from its parent, then always inflates a fresh layout and replaces
        // binding.
        binding?.let {
            val parent = it.root.parent as ViewGroup?
            parent?.removeView(it.root)
        }
        (activity() as MainActivity).setToolBar(false, showBottomNav = true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_virtual_sms, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the currency argument is read; it is later passed on to SettingsFragment.
        arguments?.let {
            currency = it.getString("currency")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Registers this fragment as the data binding click handler, so layout clicks arrive in
        // onHandleClick.
        binding!!.apply {
            setHandler(this@VirtualSmsFragment)
        }
        // Empties the list and drops the adapter before the first request, so the first reply
        // builds a new adapter.
        resetState()
        loadVoicemailPage()
        requestContactsPermission()
        creditBalance = activity()!!.prefs!!.getString("creditBalance")
        uniqueCode = activity()!!.prefs!!.getString("uniqucode")
        didNumber = activity()!!.prefs!!.getString("did_number")
        didName = activity()!!.prefs!!.getString("did_name")
        // The balance label is set only when the stored value is not null, and it is formatted by
        // the activity.
        creditBalance?.let {
            binding!!.balanceTV.text = activity()?.formatPrice(it)
        }
        voicemails.clear()
        setSeekBarListener()
        binding!!.didNumberTV.text = "$didName | $didNumber"
        // Bound to the view lifecycle; each event sets page back to 1 and sends the list request
        // again.
        RefreshEvent.getInstance().observe(viewLifecycleOwner) {
            page = 1
            loadVoicemailPage()
        }
    }

    private fun requestContactsPermission() {
        // The returned flag decides whether contacts are read right away; when the callback
        // reports a grant, the method runs again and reads them through the same check.
        val areGranted = activity()!!.requestPermissions(arrayOf(READ_CONTACTS)) {
            if (it) {
                // run the check again now that the permission was granted
                requestContactsPermission()
            }
        }
        if (areGranted) readContacts(requireContext())
    }

    private fun setupSmsAdapter() {
        // Builds a new adapter each time an SMS list reply has rows, and gives it smsList and
        // contacts.
        smsAdapter = SmsAdapter(activity()!!, smsList, contacts)
        binding!!.smsRecycler.setAdapter(smsAdapter)
        smsAdapter!!.setItemClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateVoicemailAdapter() {
        // The first call attaches the adapter together with the click and load-more listeners;
        // later calls only redraw, because rows are added to voicemails in place.
        if (voicemailAdapter == null) {
            voicemailAdapter = VoicemailAdapter(activity()!!, voicemails, contacts)
            binding!!.voicemailRecycler.setAdapter(voicemailAdapter)
            voicemailAdapter!!.setItemClickListener(this)
            voicemailAdapter!!.setAdapterListener(this)
        } else {
            voicemailAdapter!!.notifyDataSetChanged()
        }
    }

    private fun showAudioDialog() {
        // The dialog's views are copied into fields so the playback methods and the update task
        // can reach them.
        val dialog = Dialog(activity()!!, R.style.CustomAlertDialog).apply {
            setContentView(R.layout.dialog_audio_player)
            playButton = findViewById(R.id.btnPlay)
            val nameTV = findViewById<AppCompatTextView>(R.id.nameTV)
            startTimeView = findViewById(R.id.txtStartTime)
            seekBar = findViewById(R.id.seekbar)
            setSeekBarListener()
            loaderBar = findViewById(R.id.loader)
            // The caller number comes from the clicked item, so selectedIndex must already be in
            // range.
            nameTV.text = voicemails[selectedIndex!!].caller_id_number
            playButton!!.setOnClickListener {
                if (!playing) {
                    // Uses the details stored by the audio reply; the button is hidden until that
                    // reply arrives.
                    startPlayback(currentVoicemail!!.url!!)
                } else {
                    pausePlayback()
                }
            }
            // The loader stays visible and the play button hidden until startPlayback runs from
            // the audio reply.
            loaderBar!!.visibility = View.VISIBLE
            playButton!!.visibility = View.INVISIBLE
            loadVoicemailAudio()
            setCanceledOnTouchOutside(true)
            show()
            // Cancelling releases the player and clears the flag; the update task then hits a null
            // player and stops.
            setOnCancelListener {
                mediaPlayer?.let {
                    it.release()
                    mediaPlayer = null
                    playing = false
                }
            }
        }
    }

    private fun startPlayback(url: String) {
        // A player that still exists was paused, so it is only resumed; a null one is built again
        // from the url.
        if (mediaPlayer != null) {
            mediaPlayer?.start()
            loaderBar!!.visibility = View.GONE
            playButton!!.visibility = View.VISIBLE
            playButton!!.setImageResource(R.drawable.ic_pause)
            playing = true
        } else {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(url)
                // Prepares in the background; the listener set just after starts playback,
                // completion handling and progress updates once the source is ready.
                prepareAsync()
                setOnPreparedListener {
                    view?.findViewById<SeekBar>(R.id.seekbar)?.max = mediaPlayer!!.duration
                    mediaPlayer!!.start()
                    attachCompletionListener()
                    startProgressUpdates()
                }
            }
            // The button shows pause right away, before preparation has finished.
            loaderBar!!.visibility = View.GONE
            playButton!!.visibility = View.VISIBLE
            playButton!!.setImageResource(R.drawable.ic_pause)
            playing = true
        }
    }

    private fun pausePlayback() {
        mediaPlayer?.let {
            // Acts only while audio is actually playing; otherwise the icon and the flag stay as
            // they are.
            if (it.isPlaying) {
                it.pause()
                playButton!!.setImageResource(R.drawable.ic_play)
                playing = false
            }
        }
    }

    private fun attachCompletionListener() {
        // When playback ends the player is released and set to null, so the next click on play
        // builds a new one, and the time label goes back to zero.
        mediaPlayer!!.setOnCompletionListener {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
            playButton!!.setImageResource(R.drawable.ic_play)
            playing = false
            startTimeView?.text = getString(R.string.start_time_zero)
        }
    }

    private fun startProgressUpdates() {
        // The seek bar's range is the track length in milliseconds, which matches the units of
        // currentPosition used below.
        seekBar?.max = mediaPlayer!!.duration

        val handler = Handler()
        // Runs once at once and then posts itself again every 1000 ms. When the player becomes
        // null, getMediaPlayer()!! throws, the catch sets progress to 0 and nothing is posted
        // again, which ends the loop.
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    val mCurrentPosition = getMediaPlayer()!!.currentPosition
                    startTimeView?.text = formatTime(mCurrentPosition)
                    if (getMediaPlayer() != null) {
                        seekBar?.progress = getMediaPlayer()!!.currentPosition
                    } else {
                        seekBar!!.progress = 0
                    }
                    handler.postDelayed(this, 1000)
                } catch (e: Exception) {
                    seekBar?.progress = 0
                }
            }
        }, 0)
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; hours appear only when nonzero, while
     * minutes and seconds are padded to two digits. Example: 3725000 gives 1 hour, 125000 left, 2
     * minutes, 5 seconds, so "1:02:05"; 65000 gives "01:05".
     */
    private fun formatTime(millis: Int): String {
        val totalHours = millis / (60 * 60 * 1000)
        val remainingMillis = millis % (60 * 60 * 1000)
        val totalMinutes = remainingMillis / (60 * 1000)
        val remainingSeconds = (remainingMillis % (60 * 1000)) / 1000

        var formattedTime = ""

        if (totalHours > 0) {
            formattedTime += "$totalHours:"
        }

        if (totalMinutes < 10) {
            formattedTime += "0$totalMinutes:"
        } else {
            formattedTime += "$totalMinutes:"
        }

        if (remainingSeconds < 10) {
            formattedTime += "0$remainingSeconds"
        } else {
            formattedTime += "$remainingSeconds"
        }
        return formattedTime
    }

    private fun setSeekBarListener() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek the player; progress set by the update task has
                // fromUser false and is ignored. With no player, the seek does nothing.
                if (fromUser) {
                    getMediaPlayer()?.seekTo(progress)
                    seekBar!!.progress = progress
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                logDebug("SeekBAr is Progress")
            }
        })
    }

    private fun loadVoicemailAudio() {
        // The path is built from the selected item's cdrUuid; onResponse rebuilds the same string
        // to recognise this reply.
        val call = apiService()!!.getDidNumberSettings(
            "voicemail/${voicemails[selectedIndex!!].cdrUuid}"
        )
        requestManager()!!.enqueue(call, this)
    }

    /**
     * Sets up a first-page load: no rows, no adapter, page 1, and paging enabled again.
     */
    private fun resetState() {
        voicemails.clear()
        voicemailAdapter = null
        page = 1
        noMorePages = false
    }

    private fun loadVoicemailPage() {
        // Sends only the page number; the reply is handled in onResponse by its URL.
        val params = RequestParams().apply {
            putInt("page", page) // Pagination params
        }
        val call = apiService()!!.searchSmsList(params.build())
        requestManager()!!.enqueue(call, this)
    }

    private fun loadSmsPage() {
        // Stops once the last page is reached. uniqueCode comes from preferences and must not be
        // null here, and the call goes through the activity's API client rather than
        // requestManager.
        if (noMorePages) return
        val params = RequestParams().apply {
            putInt("page", page) // Pagination params
            putString("uniquecode", uniqueCode!!)
        }
        val call = apiService()!!.getVoicemailList(params.build())
        activity()!!.getApiClient()!!.enqueue(call, this)
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.chatIV -> {
                val bundle = bundleOf("searchContacts" to "contacts")
                FragmentNavigator.openInContainer(
                    activity()!!, SearchContactFragment(),
                    R.id.container, bundle
                )
            }
            R.id.voicemail -> {
                // Marks the voicemail tab as selected and asks for the next page without resetting
                // page or the list.
                binding!!.smsTab.setBackgroundResource(R.drawable.white_rounded_bg)
                binding!!.voicemailTab.setBackgroundResource(R.drawable.primary_yellow)
                loadSmsPage()
            }
            R.id.infoIV -> {
                val bundle = bundleOf(
                    "Support" to "Support",
                    "uniqueCode" to uniqueCode,
                    "currency" to currency
                )
                FragmentNavigator.openFragment(
                    activity()!!, SettingsFragment(),
                    bundle
                )
            }
            R.id.smsTab -> {
                // Marks the SMS tab as selected, then resets paging and loads from page 1.
                binding!!.smsTab.setBackgroundResource(R.drawable.primary_yellow)
                binding!!.voicemailTab.setBackgroundResource(R.drawable.white_rounded_bg)
                resetState()
                loadVoicemailPage()
            }
            R.id.balanceTV -> {
                val bundle = bundleOf("creditBalance" to creditBalance)
                FragmentNavigator.openInContainer(
                    activity()!!, UserCreditsFragment(),
                    R.id.container, bundle
                )
            }
            R.id.vnNumberCL -> {
                val bundle = bundleOf(
                    "uniqueCode" to uniqueCode,
                    "did_number" to didNumber,
                    "did_name" to didName
                )
                FragmentNavigator.openInContainer(
                    activity()!!, RenewProfileFragment(),
                    R.id.container, bundle
                )
            }
        }
    }

    @SuppressLint("Range")
    fun readContacts(ctx: Context): ArrayList<ContactInfo> {
        val contentResolver = ctx.contentResolver
        contacts.clear()
        // Five equality tests joined by OR, one for each entry of selectionArgs in the same order,
        // so the two must stay the same length.
        val selection = (ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET + " =? OR "
                + ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET + " =? OR "
                + ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET + " =? OR "
                + ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET + " =? OR "
                + ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET + " =?")
        val selectionArgs = arrayOf(
            "com.google", "vnd.sec.contact.phone", "com.android.contacts.default",
            "com.android.contacts.sim/0", "com.android.contacts.usim/1"
        )
        // Phone rows sorted by display name, A to Z; a null cursor makes phones!! throw, and
        // finally still runs close.
        val phones =
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                selection, selectionArgs, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )

        try {
        if (phones!!.count > 0) {
            while (phones.moveToNext()) {
                val id = phones.getString(phones.getColumnIndex("contact_id"))
                val name =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                val phoneNumber =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                // The photo URI is the contact's URI with the photo directory appended, built from
                // contact_id.
                val baseUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id!!.toLong())
                val displayPhotoUri = Uri.withAppendedPath(baseUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                val normalizedPhone = activity()!!.normalizePhone(phoneNumber)
                // Keeps only normalized numbers made of a plus and then 7 to 14 digits; for
                // example "+1234567" passes, while "1234567" has no plus and is skipped.
                val regex = Pattern.compile("^[+][0-9]{7,14}\$")

                // The info field is overwritten for each row, so after the loop it holds the last
                // row read, whether or not it was kept.
                info = ContactInfo().apply {
                    this.id = id.toLong()
                    this.name = name
                    this.number = normalizedPhone
                    this.photo = displayPhotoUri.toString()
                }
                if (regex.matcher(normalizedPhone).matches()) {
                    // Rows are appended to the shared contacts list, which is cleared at the start
                    // of each call.
                    contacts.add(info)
                }
            }
        }
        } finally {
            phones?.close()
        }
        // Returns the same shared list that the adapters hold.
        return contacts
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so binding and viewLifecycleOwner are ready for initViews.
        initViews()
    }

    @SuppressLint("SetTextI18n")
    override fun onResponse(
        code: Int,
        responseMessage: String,
        responseUrl: String,
        s: String?
    ) {
        // Any exception here, such as a null body, a missing key or a bad index, is reported
        // through showError.
        try {
            // A null body makes s!! throw, and the catch below turns that into an error message.
            val jsonObject = JSONObject(s!!)
            when (responseUrl) {
                "voicemail-list/" -> {
                    if (code == HTTP_OK) {
                        if (jsonObject.getBoolean("success")) {
                            // page goes up before the check. Example: a reply for page 1 leaves
                            // page at 2; with lastPage 1, noMorePages becomes true; with lastPage
                            // 3, it stays false.
                            page++
                            noMorePages = jsonObject.getInt("lastPage") < page
                            val total = jsonObject.getJSONArray("data").length()
                            for (i in 0 until total) {
                                val model = Gson()
                                    .fromJson(
                                        jsonObject.getJSONArray("data").getJSONObject(i)
                                            .toString(), AudioModel::class.java
                                    )
                                // Rows are appended, so several pages add up in voicemails until
                                // resetState runs.
                                voicemails.add(model)
                            }
                            if (voicemails.size > 0) {
                                binding!!.emptyLayout.visibility = View.GONE
                                binding!!.voicemailRecycler.visibility = View.VISIBLE
                                binding!!.smsRecycler.visibility = View.GONE
                                updateVoicemailAdapter()
                            } else {
                                binding!!.emptyTV.text = getString(R.string.no_voicemails)
                                binding!!.emptyLayout.visibility = View.VISIBLE
                                binding!!.voicemailRecycler.visibility = View.GONE
                                binding!!.smsRecycler.visibility = View.GONE
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        // A status other than 200 shows the empty layout with fixed text instead
                        // of an error.
                        binding!!.emptyTV.text = "No VoiceMail Found!"
                        binding!!.emptyLayout.visibility = View.VISIBLE
                        binding!!.voicemailRecycler.visibility = View.GONE
                        binding!!.smsRecycler.visibility = View.GONE
                    }
                }
                "sms-list" -> {
                    if (code == HTTP_OK) {
                        if (jsonObject.getBoolean("success")) {
                            // Unlike the voicemail branch, each successful reply replaces the
                            // whole SMS list and builds a new adapter.
                            smsList.clear()
                            val total = jsonObject.getJSONArray("data").length()
                            for (i in 0 until total) {
                                val model = Gson()
                                    .fromJson(
                                        jsonObject.getJSONArray("data").getJSONObject(i)
                                            .toString(), Message2::class.java
                                    )
                                smsList.add(model)
                            }
                            if (smsList.size > 0) {
                                binding!!.voicemailRecycler.visibility = View.GONE
                                binding!!.emptyLayout.visibility = View.GONE
                                binding!!.smsRecycler.visibility = View.VISIBLE
                                setupSmsAdapter()
                            } else {
                                binding!!.emptyTV.text = getString(R.string.start_a_new_conversation)
                                binding!!.emptyLayout.visibility = View.VISIBLE
                                binding!!.smsRecycler.visibility = View.GONE
                                binding!!.voicemailRecycler.visibility = View.GONE
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        binding!!.emptyTV.text = getString(R.string.start_a_new_conversation)
                        binding!!.emptyLayout.visibility = View.VISIBLE
                        binding!!.smsRecycler.visibility = View.GONE
                        binding!!.voicemailRecycler.visibility = View.GONE
                    }
                }
                "voicemail/${voicemails[selectedIndex!!].cdrUuid}" -> {
                    if (code == HTTP_OK) {
                        if (jsonObject.getBoolean("success")) {
                            val gSon = Gson()
                            val data = jsonObject.getString("data")
                            val model = gSon.fromJson(data, AudioModel::class.java)
                            currentVoicemail = model
                            // Starts playback with the fetched url, or pauses if audio is already
                            // playing.
                            if (!playing) {
                                startPlayback(model!!.url!!)
                            } else {
                                pausePlayback()
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                }
            }
        } catch (ex: Exception) {
            // Falls back to the HTTP response message when the exception has no message.
            showError(ex.message ?: responseMessage)
        }
    }

    override fun onLoadMore(vararg itemData: Any?) {
        // Called through the adapter listener set in updateVoicemailAdapter; noMorePages stops
        // further requests.
        loadSmsPage()
    }

    override fun onItemClick(vararg itemData: Any?) {
        // Both adapters send clicks here; the first argument is used as an index into voicemails.
        selectedIndex = itemData[0] as Int
        showAudioDialog()
    }

    /**
     * The update task and the seek listener call this each time, so they always see the current
     * player, including null after a release.
     */
    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any player still held when the fragment is destroyed.
        mediaPlayer?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Release and null mean a new player is built from the url on the next play; the update
        // task ends on its next tick when it finds no player.
        mediaPlayer?.release()
        mediaPlayer = null
        playing = false
        playButton?.setImageResource(R.drawable.ic_play)
    }
}
