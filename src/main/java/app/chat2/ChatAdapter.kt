/*
 * Shows a chat conversation as a scrolling list, one row per MessageInfo in chatList. Every row
 * inflates one layout that holds all bubble variants: sent and received text, image, audio,
 * document and map. Binding hides all but one of them. Records with no session id are read through
 * kind, title and body; records with one are read through messageType, sessionId and message. A
 * message counts as outgoing when that sender field equals the signed-in user's phone. Image and
 * document taps open a viewer fragment in R.id.container, with the URL passed in a Bundle. Audio
 * taps go to the onResult callback along with that row's player views.
 */
package app.chat2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.blockednumbers.ImageViewerFragment
import app.chat.PdfViewerFragment
import app.databinding.MessageBaseBinding
import app.model.UserDetail
import app.model.message.MessageInfo
import app.navigation.FragmentNavigator
import com.bumptech.glide.Glide
import com.obvilor.R

// MessageInfo exposes its fields through get functions; the rows below read them as properties.
private val MessageInfo.sessionId get() = getSid()
private val MessageInfo.kind get() = getKind()
private val MessageInfo.title get() = getTitle()
private val MessageInfo.body get() = getBody()
private val MessageInfo.messageType get() = getMessageType()
private val MessageInfo.message get() = getMessage()
// The chat server knows a user by the phone MainActivity sends in the socket "con" event.
private val UserDetail.userId get() = phone

/**
 * baseActivity provides the Glide context, the navigation host and userData for the sender test.
 * Click lambdas read chatList[position] when the tap happens, not when the row is bound, so they
 * see whatever the list holds at that moment.
 */
class ChatAdapter(private val baseActivity: BaseActivity, private val chatList: ArrayList<MessageInfo>) :
    BaseAdapter(), BaseAdapter.AdapterListener {
    /**
     * Every viewType gets the same layout, so one holder can show any message kind. Passing false
     * for attachToParent leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<MessageBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.apter_user_chats, parent, false
            )
        )
    }

    /**
     * There is one row per chatList entry, with no filtering and no header rows.
     */
    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * The bubble is picked in three steps: record shape (sessionId null or not), then the type
     * code, then whether the current user sent it. A type code not listed in a when matches no
     * branch. The recycled row then keeps the visibility, text and listeners from its last
     * binding.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates holders around
        // MessageBaseBinding.
        val binding = holder.binding as MessageBaseBinding


        // message kinds: 0 text, 3 image, 5 audio, 6 pdf document
        if (chatList[position].sessionId == null) {
            // kind, title and body are read only for records without a session id.
            when (chatList[position].kind) {
                0 -> {
                    // title holds the sender's phone here. If it equals userData's phone the
                    // message is outgoing and uses the sender-side views, otherwise the
                    // receiver-side ones.
                    if (chatList[position].title == baseActivity.userData.userId) {
                        // All ten bubble views get an explicit visibility because holders are
                        // recycled. A holder that last showed an image or audio row would
                        // otherwise keep that view visible under the text.
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.VISIBLE
                        binding.receviedTV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        // For a text record the body is the message text itself.
                        binding.sendTV.text = chatList[position].body


                    } else {
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        // An incoming text uses receviedTV, and every other variant stays hidden.
                        binding.receviedTV.visibility = View.VISIBLE
                        binding.receviedTV.text = chatList[position].body

                    }


                }
                // For an image record the body is the image location given to Glide and to the
                // viewer.
                3 -> {

                    if (chatList[position].title == baseActivity.userData.userId) {


                        binding.chatIV.visibility = View.VISIBLE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        // Glide.with(baseActivity) ties the load to the activity's lifecycle. The
                        // image is loaded straight into the sender-side thumbnail.
                        Glide.with(baseActivity).load(chatList[position].body).into(binding.chatIV)
                        // Tapping the sent image puts the body under "image_url" and opens
                        // ImageViewerFragment in R.id.container through FragmentNavigator.
                        binding.chatIV.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("image_url", chatList[position].body)
                            val fragment = ImageViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }




                    } else {

                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.VISIBLE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        // For a received image the same body goes into the receiver-side thumbnail
                        // instead.
                        Glide.with(baseActivity).load(chatList[position].body)
                            .into(binding.receviedChatIV)

                    }
                    // This listener is set after the sender check, so it runs on both paths. On
                    // the sender path receviedChatIV is GONE, so only received rows can fire it.
                    binding.receviedChatIV.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("image_url", chatList[position].body)
                        val fragment = ImageViewerFragment()
                        FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                    }

                }
                // For an audio record the body is handed on as the clip's source.
                5 -> {
                    if (chatList[position].title == baseActivity.userData.userId) {
                        binding.chatIV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.VISIBLE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE

                        // onResult is the AdapterListener callback this class takes on. It gets
                        // the row position, the code 5 matching the audio kind, and this row's
                        // seek bar, source string, play button and time label, so it can drive
                        // this row's controls. toString always gives a String, and for a null
                        // value Kotlin produces the text "null".
                        binding.playIV.setOnClickListener {
                            onResult(
                                position,
                                5,
                                binding.seekBarIV,
                                chatList[position].body.toString(),
                                binding.playIV,
                                binding.timeTV
                            )

                        }

                    } else {

                        binding.chatIV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.VISIBLE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE

                        // The received audio bubble passes its own receiver-side seek bar, play
                        // button and time label, so playback updates the visible controls.
                        binding.receiverPlayIV.setOnClickListener {
                            onResult(
                                position,
                                5,
                                binding.receiverSeekBarIV,
                                chatList[position].body.toString(),
                                binding.receiverPlayIV,
                                binding.receiverTimeTV
                            )

                        }

                    }
                }
                // For a document record the body is the PDF location.
                6 -> {
                    if (chatList[position].title == baseActivity.userData.userId) {

                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.VISIBLE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE

                        // Tapping the document card puts the body under "pdf_url" for
                        // PdfViewerFragment, which opens in the same container as the image
                        // viewer.
                        binding.senderDocumentCL.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("pdf_url", chatList[position].body)
                            val fragment = PdfViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }

                    } else {
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.VISIBLE

                        // The received document card opens the same viewer with the same key.
                        binding.receiverDocumentCL.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("pdf_url", chatList[position].body)
                            val fragment = PdfViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }

                    }
                }

            }
        }
        else{
            // Records that carry a session id switch on messageType, and their content comes from
            // message instead of body. The type codes match the kinds used above.
            when (chatList[position].messageType) {
                0 -> {
                    // Here the sender test compares sessionId, not title, with the user's phone.
                    if (chatList[position].sessionId == baseActivity.userData.userId) {
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.VISIBLE
                        binding.receviedTV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        // message holds the text for a type 0 record of this shape.
                        binding.sendTV.text = chatList[position].message


                    } else {
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        // As in the first shape, an incoming text shows only receviedTV.
                        binding.receviedTV.visibility = View.VISIBLE
                        binding.receviedTV.text = chatList[position].message

                    }
                }
                // The image branch mirrors kind 3, with message as the image location.
                3 -> {

                    if (chatList[position].sessionId == baseActivity.userData.userId) {


                        binding.chatIV.visibility = View.VISIBLE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        // Glide loads message into the sender-side thumbnail.
                        Glide.with(baseActivity).load(chatList[position].message).into(binding.chatIV)
                        binding.chatIV.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("image_url", chatList[position].message)
                            val fragment = ImageViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }


                    } else {

                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.VISIBLE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        Glide.with(baseActivity).load(chatList[position].message)
                            .into(binding.receviedChatIV)

                        // In this shape the received-image listener is set only inside the
                        // received branch.
                        binding.receviedChatIV.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("image_url", chatList[position].message)
                            val fragment = ImageViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }
                    }
                }
                // The document branch mirrors kind 6, with message as the PDF location.
                6 -> {
                    if (chatList[position].sessionId == baseActivity.userData.userId) {

                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.VISIBLE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE

                        binding.senderDocumentCL.setOnClickListener {
                            // message must be non-null when the card is tapped, since !! throws
                            // before the viewer opens. The URL is logged under the tag "pdffff".
                            Log.e("pdffff", chatList[position].message!!)
                            val bundle = Bundle()
                            bundle.putString("pdf_url", chatList[position].message)
                            val fragment = PdfViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }

                    } else {
                        binding.chatIV.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.VISIBLE

                        // A received document opens PdfViewerFragment with message under
                        // "pdf_url".
                        binding.receiverDocumentCL.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("pdf_url", chatList[position].message)
                            val fragment = PdfViewerFragment()
                            FragmentNavigator.openFragment(baseActivity, fragment, R.id.container, bundle)

                        }

                    }
                }
                // The audio branch mirrors kind 5, with message as the clip source.
                5 -> {
                    if (chatList[position].sessionId == baseActivity.userData.userId) {
                        binding.chatIV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.VISIBLE
                        binding.receiverAudioChatCl.visibility = View.GONE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE

                        // This sends the sender-side player views and the message string to
                        // onResult, still with the code 5.
                        binding.playIV.setOnClickListener {
                            onResult(
                                position,
                                5,
                                binding.seekBarIV,
                                chatList[position].message.toString(),
                                binding.playIV,
                                binding.timeTV
                            )

                        }

                    } else {

                        binding.chatIV.visibility = View.GONE
                        binding.audioChatCl.visibility = View.GONE
                        binding.receiverAudioChatCl.visibility = View.VISIBLE
                        binding.receviedChatIV.visibility = View.GONE
                        binding.sendTV.visibility = View.GONE
                        binding.receviedTV.visibility = View.GONE
                        binding.senderDocumentCL.visibility = View.GONE
                        binding.receiverDocumentCL.visibility = View.GONE
                        binding.senderMapView.visibility = View.GONE
                        binding.receiverMapView.visibility = View.GONE

                        // Received audio passes the receiver-side player views, so the callback
                        // updates the visible bubble.
                        binding.receiverPlayIV.setOnClickListener {
                            onResult(
                                position,
                                5,
                                binding.receiverSeekBarIV,
                                chatList[position].message.toString(),
                                binding.receiverPlayIV,
                                binding.receiverTimeTV
                            )

                        }

                    }
                }
            }
        }
    }
}
