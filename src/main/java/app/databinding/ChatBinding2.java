/*
 * Concrete binding for the chat layout. It fills AbstractChatBinding and sends taps on nine views
 * to a single ClickHandler. The constructor maps 24 views, passes them up, clears binding tags,
 * creates nine ClickListener objects with ids 1 to 9 and requests a rebind; executeBindings then
 * attaches those listeners. Every case of onClick calls the same mHandler.onHandleClick. The
 * handler can therefore tell buttons apart only by the View it receives, not by the id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class ChatBinding2 extends AbstractChatBinding implements ClickListener.ClickCallback {
    private static final SparseIntArray VIEW_INDICES;
    private final RelativeLayout rootLayout;
    /**
     * Each listener carries a fixed id, and executeBindings decides which view gets it. For
     * example, attachCameraButton receives backClickListener (id 1) and sendButton receives
     * attachCameraListener (id 3).
     */
    private final View.OnClickListener attachCameraListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener documentListener;
    private final View.OnClickListener locationListener;
    private final View.OnClickListener galleryListener;
    private final View.OnClickListener sendListener;
    private final View.OnClickListener audioListener;
    private final View.OnClickListener contactListener;
    private final View.OnClickListener messageListener;
    // bit 0: handler changed, bit 1: listeners need to be bound
    private long dirtyFlags;

    public ChatBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 24 slots. Slots 10 to 23 come from VIEW_INDICES, and slots 0 to 9 are
        // the views found by binding tag, which the private constructor clears.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, VIEW_INDICES));
    }

    @Override
    public final void onClick(int n, View view) {
        boolean bl;
        switch (n) {
            default: {
                return;
            }
            case 9: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 8: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 7: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 6: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 5: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 4: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 3: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 2: {
                ClickHandler clickHandler = this.mHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
                return;
            }
            case 1: 
        }
        ClickHandler clickHandler = this.mHandler;
        bl = clickHandler != null;
        if (bl) {
            clickHandler.onHandleClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 2L) != 0L) {
            // Pairing by id: attachCameraButton 1, backButton 2, sendButton 3, attachLayout 4,
            // attachGalleryButton 5, attachContactButton 6, attachLocationButton 7,
            // attachAudioButton 8, attachDocumentButton 9. Each id equals that view's slot in the
            // mapped array.
            this.attachCameraButton.setOnClickListener(this.backClickListener);
            this.attachGalleryButton.setOnClickListener(this.galleryListener);
            this.attachDocumentButton.setOnClickListener(this.documentListener);
            this.attachLocationButton.setOnClickListener(this.locationListener);
            this.attachContactButton.setOnClickListener(this.contactListener);
            this.attachAudioButton.setOnClickListener(this.audioListener);
            this.backButton.setOnClickListener(this.sendListener);
            this.attachLayout.setOnClickListener(this.messageListener);
            this.sendButton.setOnClickListener(this.attachCameraListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public void setHandler(ClickHandler clickHandler) {
        this.mHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void markDirtyAndRebind() {
        // Assigns 2 instead of OR-ing it in. The constructor's -1 and any pending bit value 1 are
        // replaced, leaving only the listener bit.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private ChatBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // The casts follow AbstractChatBinding's parameter order. For example, slot 12 (chatsRV)
        // becomes chatList, slot 16 (recordIV) becomes recordButton and slot 23 becomes
        // recordView.
        super(bindingComponent, view, 0, (AppCompatImageView) object[1], (AppCompatImageView) object[5], (AppCompatTextView) object[17], (RecyclerView) object[12], (AppCompatImageView) object[9], (AppCompatTextView) object[21], (AppCompatImageView) object[7], (AppCompatTextView) object[19], (AppCompatImageView) object[6], (AppCompatTextView) object[18], (AppCompatImageView) object[8], (AppCompatTextView) object[20], (ConstraintLayout) object[14], (AppCompatEditText) object[15], (AppCompatImageView) object[2], (AppCompatTextView) object[13], (ConstraintLayout) object[22], (RecordButton) object[16], (RecordView) object[23], (ConstraintLayout) object[4], (AppCompatImageView) object[3], (AppCompatTextView) object[11], (ConstraintLayout) object[10]);
        // -1 marks everything dirty until markDirtyAndRebind narrows it to 2.
        this.dirtyFlags = -1L;
        // The views in slots 0 to 9 were located through their binding tags. Now that they are
        // held in fields, those tags are cleared.
        this.attachCameraButton.setTag(null);
        this.attachGalleryButton.setTag(null);
        this.attachDocumentButton.setTag(null);
        this.attachLocationButton.setTag(null);
        this.attachContactButton.setTag(null);
        this.attachAudioButton.setTag(null);
        this.rootLayout = (RelativeLayout) object[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.attachLayout.setTag(null);
        this.sendButton.setTag(null);
        this.setRootTag(view);
        // Ids 1 to 9 match the cases in onClick. Creation order is irrelevant as long as all nine
        // exist before markDirtyAndRebind requests the pass that installs them.
        this.attachCameraListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.documentListener = new ClickListener(this, 9);
        this.locationListener = new ClickListener(this, 7);
        this.galleryListener = new ClickListener(this, 5);
        this.sendListener = new ClickListener(this, 2);
        this.audioListener = new ClickListener(this, 8);
        this.contactListener = new ClickListener(this, 6);
        this.messageListener = new ClickListener(this, 4);
        this.markDirtyAndRebind();
    }

    static {
        // Maps layout ids to slots 10 to 23. Ids absent here are the tagged views in slots 0 to 9.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.toolbarCL, 10);
        VIEW_INDICES.put(R.id.titleTV, 11);
        VIEW_INDICES.put(R.id.chatsRV, 12);
        VIEW_INDICES.put(R.id.noDataTV, 13);
        VIEW_INDICES.put(R.id.messageCL, 14);
        VIEW_INDICES.put(R.id.messageET, 15);
        VIEW_INDICES.put(R.id.recordIV, 16);
        VIEW_INDICES.put(R.id.cameraTV, 17);
        VIEW_INDICES.put(R.id.galleryTV, 18);
        VIEW_INDICES.put(R.id.documentsTV, 19);
        VIEW_INDICES.put(R.id.locationTV, 20);
        VIEW_INDICES.put(R.id.contactTV, 21);
        VIEW_INDICES.put(R.id.recordCL, 22);
        VIEW_INDICES.put(R.id.recordView, 23);
    }
}
