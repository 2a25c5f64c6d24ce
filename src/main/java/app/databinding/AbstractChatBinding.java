/*
 * Declares the abstract binding for a chat screen. It holds final references to the toolbar,
 * message list, message input, record controls and attachment buttons, plus a protected
 * ClickHandler slot. A subclass such as ChatBinding2 builds a mapped view array, passes each view
 * through the constructor, and implements setHandler to store the handler and schedule a rebind.
 * Fields are set once in the constructor and never reassigned, so only mHandler changes after
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;

import app.call.ClickHandler;

abstract public class AbstractChatBinding extends ViewDataBinding {
    public final AppCompatImageView attachCameraButton;
    public final AppCompatImageView attachGalleryButton;
    public final AppCompatTextView titleText;
    public final RecyclerView chatList;
    public final AppCompatImageView attachDocumentButton;
    public final AppCompatTextView documentsText;
    public final AppCompatImageView attachLocationButton;
    public final AppCompatTextView locationText;
    public final AppCompatImageView attachContactButton;
    public final AppCompatTextView cameraText;
    public final AppCompatImageView attachAudioButton;
    public final AppCompatTextView galleryText;
    public final ConstraintLayout messageLayout;
    public final AppCompatEditText messageInput;
    public final AppCompatImageView backButton;
    public final AppCompatTextView noDataText;
    public final ConstraintLayout recordLayout;
    public final RecordButton recordButton;
    public final RecordView recordView;
    public final ConstraintLayout attachLayout;
    public final AppCompatImageView sendButton;
    public final AppCompatTextView titleLabel;
    public final ConstraintLayout toolbarLayout;
    /**
     * ChatBinding2 reads this at tap time, so it may stay null until setHandler runs; a tap then
     * reaches no handler and does nothing.
     */
    protected ClickHandler mHandler;

    /**
     * Assigns each view to its field in parameter order and forwards object, view and n to
     * ViewDataBinding; ChatBinding2 passes 0 for n. A subclass's casts must follow this order
     * exactly. Several neighbouring arguments share a type (eight image views, seven text views,
     * four constraint layouts), so swapping two of them still compiles but stores the wrong widget
     * in a field.
     */
    protected AbstractChatBinding(Object object, View view, int n, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView4, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView4, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout2, RecordButton recordButton, RecordView recordView, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView8, AppCompatTextView appCompatTextView7, ConstraintLayout constraintLayout4) {
        super(object, view, n);
        this.attachCameraButton = appCompatImageView;
        this.attachGalleryButton = appCompatImageView2;
        this.titleText = appCompatTextView;
        this.chatList = recyclerView;
        this.attachDocumentButton = appCompatImageView3;
        this.documentsText = appCompatTextView2;
        this.attachLocationButton = appCompatImageView4;
        this.locationText = appCompatTextView3;
        this.attachContactButton = appCompatImageView5;
        this.cameraText = appCompatTextView4;
        this.attachAudioButton = appCompatImageView6;
        this.galleryText = appCompatTextView5;
        this.messageLayout = constraintLayout;
        this.messageInput = appCompatEditText;
        this.backButton = appCompatImageView7;
        this.noDataText = appCompatTextView6;
        this.recordLayout = constraintLayout2;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.attachLayout = constraintLayout3;
        this.sendButton = appCompatImageView8;
        this.titleLabel = appCompatTextView7;
        this.toolbarLayout = constraintLayout4;
    }

    /**
     * In ChatBinding2 this stores the handler in mHandler, sets dirty bit value 1, notifies
     * property 1 and requests a rebind.
     */
    public abstract void setHandler(ClickHandler handler);
}
