/*
 * Shows an incoming-call screen where the call button plays an animation on its swipe-up and
 * swipe-down callbacks, and the reply control opens a bottom sheet of quick replies. onCreateView
 * inflates the binding first. onViewCreated then routes layout clicks to onHandleClick and
 * attaches the swipe listener, so both steps depend on that binding. Of the reply options, only
 * write-own opens further UI: a second dialog with a text field.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.UserProfileBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import unnamed.OnSwipeTouchListener

class IncomingCallFragment : BaseFragment(), ClickHandler {


    /**
     * Assigned only in onCreateView and never cleared here, since onDestroyView only calls super.
     * It therefore outlives a destroyed view, and every !! use assumes onCreateView has already
     * run.
     */
    private var binding: UserProfileBaseBinding? = null
    private var swipeUpAnim: Animation? = null
    private var swipeDownAnim: Animation? = null



    @SuppressLint("ClickableViewAccessibility")
    private fun setupSwipeListener() {
        // Both animations are loaded before the listener is attached, so the swipe callbacks
        // cannot run while these fields are still null.
        swipeUpAnim = AnimationUtils.loadAnimation(context, R.anim.swipe_up)
        swipeDownAnim = AnimationUtils.loadAnimation(context, R.anim.swipe_down)
        val lp = binding!!.callIV.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            val params: ViewGroup.MarginLayoutParams = lp
        }
        binding!!.callIV.setOnTouchListener(SwipeTouchListener(requireContext()))
    }

    /**
     * Declared inner so it can read the fragment's binding and animations. Each swipe starts the
     * matching animation on callIV and then lets the base listener run its own handling.
     */
    inner class SwipeTouchListener(context: Context) : OnSwipeTouchListener(context) {
        override fun onSwipeDown() {
            binding!!.callIV.startAnimation(swipeDownAnim)
            super.onSwipeDown()
        }

        override fun onSwipeUp() {
            binding!!.callIV.startAnimation(swipeUpAnim)
            super.onSwipeUp()
        }
    }


    private fun showMessageDialog() {
        // Of the five options in this sheet, only write-own opens more UI; the other four only
        // dismiss the sheet.
        val dialog = BottomSheetDialog(requireContext())

        val bottomSheetView = layoutInflater.inflate(R.layout.dialog_custom_messages, null)
        dialog.setContentView(bottomSheetView)

        val writeOwnTV: AppCompatTextView = bottomSheetView.findViewById(R.id.writeOwnTV)
        val callLaterTV: AppCompatTextView = bottomSheetView.findViewById(R.id.callLaterTV)
        val textMeTV: AppCompatTextView = bottomSheetView.findViewById(R.id.textMeTV)
        val callBackTV: AppCompatTextView = bottomSheetView.findViewById(R.id.callBackTV)
        val callYouLaterTV: AppCompatTextView = bottomSheetView.findViewById(R.id.callYouLaterTV)

        writeOwnTV.setOnClickListener {
            // The write dialog is shown before the sheet is dismissed. It is a separate
            // AlertDialog, so dismissing the sheet leaves it open.
            showWriteMessageDialog()
            dialog.dismiss()
        }

        callLaterTV.setOnClickListener {
            dialog.dismiss()

        }
        textMeTV.setOnClickListener {
            dialog.dismiss()

        }
        callBackTV.setOnClickListener {
            dialog.dismiss()

        }
        callYouLaterTV.setOnClickListener {
            dialog.dismiss()

        }


        dialog.show()
    }

    private fun showWriteMessageDialog() {

        val dialog = AlertDialog.Builder(
            context,
            R.style.CustomAlertDialog
        ).create()

        val customDialogView = layoutInflater.inflate(R.layout.dialog_write_message, null)

        val cancelTV: AppCompatTextView = customDialogView.findViewById(R.id.cancelTV)
        val sendTV: AppCompatTextView = customDialogView.findViewById(R.id.sendTV)
        val text: AppCompatEditText = customDialogView.findViewById(R.id.messageET)
        dialog.setView(customDialogView)

        // Both buttons hide the keyboard tied to messageET before dismissing, so the keyboard does
        // not stay up over the call screen.
        cancelTV.setOnClickListener {
            baseActivity!!.hideKeyboard(text)

            dialog.dismiss()
        }

        sendTV.setOnClickListener {
            baseActivity!!.hideKeyboard(text)
            dialog.dismiss()
        }

        // A tap outside also closes the dialog, but that path skips both click handlers and so
        // never calls hideKeyboard.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a second onCreateView the old binding is still set. Its root's parent is asked to
        // remove the fragment's current view before a fresh binding replaces it.
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(view)
            }
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_incoming_call,
            container, false
        )
        return binding?.root
    }


    override fun onHandleClick(view: View) {
        // Only replyCL is handled; clicks from any other view routed here are ignored.
        when (view.id) {
            R.id.replyCL -> {
                showMessageDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting clickHandler lets the layout's click bindings call onHandleClick. It needs the
        // binding from onCreateView, which runs before this.
        binding!!.clickHandler = this
        setupSwipeListener()


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}

// fragment_incoming_call's call button (id callIV)
private val UserProfileBaseBinding.callIV get() = callIcon
