/*
 * Shows and controls the SIP call that MainActivity holds as active. An incoming call first gets a
 * ringing layout with answer and decline; other calls get the in-call layout with mute, speaker,
 * hold, keypad and hang-up. Each instance puts its own Handler in the companion's handler so
 * MainActivity's SIP events reach the open screen. The connection time lives in the companion, so
 * a screen reopened for the same call resumes its timer. Failures and the ended event go through
 * callEnded, which restores the audio settings and clears the active call.
 */
package com.obvilor.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DialerPadAdapter
import app.base.BaseActivity
import app.base.BaseAdapter
import app.call.CallHelper
import app.call.ClickHandler
import app.databinding.CallScreenBindingBase
import app.util.ImageLoader
import com.obvilor.R
import com.obvilor.app.CallSessionHolder
import com.obvilor.services.HeadsUpNotificationService
import org.pjsip.pjsua2.CallInfo
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.pjsip_inv_state
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsua_call_flag

/**
 * The call screen for MainActivity's active call. Extras: ringerVal (an incoming call rings: answer or decline),
 * name, number, photo (the callee of an outgoing call; without them the number comes from the call). MainActivity
 * forwards the SIP events to `handler`: 2 media state (CallInfo), 5 call ended.
 */
class CallActivity : BaseActivity(), ClickHandler, Handler.Callback, BaseAdapter.OnItemClickListener {

    private lateinit var binding: CallScreenBindingBase
    private lateinit var audioManager: AudioManager
    private lateinit var ownHandler: Handler
    /**
     * True only while the incoming layout is shown; it gates the answer and decline buttons and
     * makes handleMessage skip media events.
     */
    private var ringing = false
    /**
     * Flipped only after setHold or reinvite returns without throwing, so it follows the last
     * request the library accepted.
     */
    private var onHold = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call)
        binding.setHandler(this)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        ownHandler = Handler(Looper.getMainLooper(), this)
        handler = ownHandler
        showCall()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, showCall would keep reading the extras and action of the intent the
        // activity was created with.
        setIntent(intent)
        showCall()
    }

    override fun onDestroy() {
        // Identity check: if a newer call screen already put its own handler there, that handler
        // must stay.
        if (handler === ownHandler) handler = null
        super.onDestroy()
    }

    private fun showCall() {
        val call = MainActivity.getActiveCall()
        // getInfo can throw once the call is gone, and that is treated like having no call.
        val info = try { call?.getInfo() } catch (e: Exception) { null }
        if (info == null || info.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            finish()
            return
        }
        // Without a number extra, the number is cut from the remote URI by numberOf, and a missing
        // or empty name then shows that number too.
        val number = intent.getStringExtra("number") ?: numberOf(info.getRemoteUri())
        val name = intent.getStringExtra("name").orEmpty().ifEmpty { number }
        val photo = intent.getStringExtra("photo").orEmpty()
        // A ringing call that is already confirmed, for example when the screen is reopened after
        // answering, gets the in-call layout instead.
        ringing = intent.getBooleanExtra("ringerVal", false) && info.getState() != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
        binding.layoutThird.visibility = if (ringing) View.VISIBLE else View.GONE
        binding.rowFour.visibility = if (ringing) View.GONE else View.VISIBLE
        binding.listView.visibility = View.GONE
        if (ringing) {
            binding.labelText.text = name
            binding.inComingContactText.text = number
            binding.subtitleText.setText(R.string.call_incoming)
            if (photo.isNotEmpty()) ImageLoader.loadImage(binding.avatarTwo, Uri.parse(photo), R.drawable.ic_call)
            CallHelper.playCallRing(this)
            // An intent with ACTION_ANSWER answers straight away, right after the ring started, so
            // answer stops it again.
            if (intent.action == ACTION_ANSWER) answer()
        } else {
            binding.statusText.text = name
            binding.contactText.text = number
            binding.tagText.setText(R.string.call_calling)
            if (photo.isNotEmpty()) ImageLoader.loadImage(binding.avatarFive, Uri.parse(photo), R.drawable.ic_call)
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // Starts the timer only if the call is already confirmed; otherwise it waits for a
            // media-state message.
            showConnected(info)
        }
    }

    /** Starts the call timer once the call is connected. */
    private fun showConnected(info: CallInfo?) {
        if (info?.getState() != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) return
        // connectedAt is reset only when the active call differs from the one timed before. A call
        // connected at elapsedRealtime 50 000 ms and reopened at 80 000 ms therefore shows 00:30.
        if (connectedCall != MainActivity.getActiveCall()) {
            connectedCall = MainActivity.getActiveCall()
            connectedAt = SystemClock.elapsedRealtime()
        }
        binding.tagText.visibility = View.GONE
        binding.timer.visibility = View.VISIBLE
        binding.timer.base = connectedAt
        binding.timer.start()
    }

    /**
     * Message codes other than 2 and 5 return false, leaving them to the Handler's own
     * handleMessage.
     */
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            // While ringing, the in-call timer is not shown yet, so media events are ignored until
            // answer runs.
            2 -> if (!ringing) showConnected(message.obj as CallInfo?)
            5 -> callEnded()
            else -> return false
        }
        return true
    }

    private fun answer() {
        val call = MainActivity.getActiveCall() ?: return finish()
        // The ring and the heads-up notification stop, and the layout switches, before the SIP
        // answer. The caller's name and number are copied into the in-call views; the timer starts
        // only when a later media-state message carries the confirmed call.
        stopRinging()
        ringing = false
        binding.layoutThird.visibility = View.GONE
        binding.rowFour.visibility = View.VISIBLE
        binding.statusText.text = binding.labelText.text
        binding.contactText.text = binding.inComingContactText.text
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        val prm = CallOpParam()
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_OK)
        try {
            call.answer(prm)
        } catch (e: Exception) {
            logException(e)
            callEnded()
        }
    }

    private fun decline() {
        val prm = CallOpParam()
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE)
        try {
            // With no active call, the !! throws inside the try, so the catch still tears the
            // screen down. On success the screen waits for the ended message.
            MainActivity.getActiveCall()!!.answer(prm)
        } catch (e: Exception) {
            callEnded()
        }
    }

    private fun hangUp() {
        try {
            MainActivity.getActiveCall()!!.hangup(CallOpParam())
        } catch (e: Exception) {
            callEnded()
        }
    }

    private fun callEnded() {
        stopRinging()
        binding.timer.stop()
        MainActivity.setActiveCall(null)
        // Clearing it makes the next call start its timer from zero.
        connectedCall = null
        audioManager.isMicrophoneMute = false
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
        if (!isFinishing) finish()
    }

    private fun stopRinging() {
        CallHelper.stopCallRing(this)
        stopService(Intent(this, HeadsUpNotificationService::class.java))
    }

    override fun onHandleClick(view: View) {
        // Each control is a row plus its icon, both mapped to the same action. Answer and decline
        // do nothing once ringing is false.
        when (view) {
            binding.titleText -> if (ringing) answer()
            binding.rowSix -> if (ringing) decline()
            binding.endIcon, binding.nameText -> hangUp()
            binding.rowThree, binding.avatarFour -> toggleMute()
            binding.rowSeven, binding.avatarSix -> toggleSpeaker()
            binding.layoutSecond, binding.avatarImage -> toggleHold()
            binding.rowOne, binding.avatarThree -> toggleKeypad()
            binding.rowTwo -> startActivity(Intent(this, MainActivity::class.java).putExtra("fromCalling", true))
        }
    }

    private fun toggleMute() {
        audioManager.isMicrophoneMute = !audioManager.isMicrophoneMute
        binding.avatarFour.isSelected = audioManager.isMicrophoneMute
        binding.muteText.setText(if (audioManager.isMicrophoneMute) R.string.call_unmute else R.string.call_mute)
    }

    private fun toggleSpeaker() {
        audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
        binding.avatarSix.isSelected = audioManager.isSpeakerphoneOn
    }

    private fun toggleHold() {
        val call = MainActivity.getActiveCall() ?: return
        val prm = CallOpParam(true)
        try {
            // Unholding is a re-INVITE with the unhold flag set in the options; holding uses
            // setHold.
            if (onHold) {
                prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD.toLong())
                call.reinvite(prm)
            } else {
                call.setHold(prm)
            }
            onHold = !onHold
        } catch (e: Exception) {
            logException(e)
        }
        binding.avatarImage.isSelected = onHold
        binding.holdText.setText(if (onHold) R.string.call_resume else R.string.call_hold)
    }

    private fun toggleKeypad() {
        if (binding.listView.adapter == null) {
            binding.listView.layoutManager = GridLayoutManager(this, 3)
            val keypad = DialerPadAdapter(this)
            keypad.setOnItemClickListener(this)
            binding.listView.adapter = keypad
        }
        val show = binding.listView.visibility != View.VISIBLE
        binding.listView.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutFirst.visibility = if (show) View.GONE else View.VISIBLE
        binding.avatarThree.isSelected = show
    }

    /** A keypad key (position, action 0) goes to the far end as a DTMF digit. */
    override fun onItemClick(vararg itemData: Any) {
        if (itemData[1] != 0) return
        try {
            // The position indexes KEYS, so position 9 sends "*", 10 sends "0" and 11 sends "#". A
            // throw from the library is only logged.
            MainActivity.getActiveCall()?.dialDtmf(KEYS[itemData[0] as Int].toString())
        } catch (e: Exception) {
            logException(e)
        }
    }

    companion object {
        /** Set while a call screen is open; MainActivity posts the SIP events to it. */
        var handler: Handler? = null
        const val ACTION_ANSWER = "com.obvilor.action.ANSWER_CALL"
        private const val KEYS = "123456789*0#"
        /**
         * Kept in the companion so the timer's start survives the activity being closed and
         * reopened during one call. showConnected and callEnded are the only writers.
         */
        private var connectedCall: CallSessionHolder? = null
        private var connectedAt = 0L

        /** The number of a SIP URI: "\"Ann\" <sip:+33612@host;transport=UDP>" gives "+33612". */
        fun numberOf(remoteUri: String?): String =
            remoteUri.orEmpty().substringAfter('<').substringBefore('>').substringAfter("sip:").substringBefore('@')
    }
}
