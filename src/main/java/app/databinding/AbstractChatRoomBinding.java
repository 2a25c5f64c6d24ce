/*
 * Declares an abstract binding base for a chat-room screen. It holds a search input, a chat list
 * and a media list, an empty-state group, a reply preview with its own input, a message composer
 * with two send controls, and several container layouts, plus a protected ClickHandler slot. A
 * concrete subclass supplies the views through the constructor in a fixed order and implements
 * setHandler to fill the handler; nothing in this class reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

abstract public class AbstractChatRoomBinding extends ViewDataBinding {
    public final AppCompatEditText searchInput;
    public final AppCompatTextView titleText;
    public final LinearLayout searchContainer;
    public final AppCompatImageView backImage;
    public final AppCompatTextView clearText;
    public final RecyclerView chatList;
    public final AppCompatTextView emptyText;
    public final AppCompatImageView attachImage;
    public final ImageButton sendImageButton;
    public final MaterialButton sendButton;
    public final AppCompatEditText messageInput;
    public final AppCompatTextView subtitleText;
    public final LinearLayout bottomContainer;
    public final AppCompatImageView cameraImage;
    public final AppCompatTextView cameraText;
    public final RecyclerView mediaList;
    public final AppCompatTextView locationText;
    public final ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group changes the visibility of every view it references at once, so
     * hiding emptyGroup hides all of its members together.
     */
    public final Group emptyGroup;
    public final AppCompatEditText replyInput;
    public final ImageView replyImage;
    public final AppCompatTextView replyText;
    public final ConstraintLayout replyLayout;
    public final ConstraintLayout toolbarLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Stays null until a subclass's setHandler stores a value. It is named handler here, while the
     * chat base uses mHandler for the same role.
     */
    protected ClickHandler handler;

    /**
     * Copies 25 views into the final fields in parameter order and forwards object, view and n to
     * ViewDataBinding. The edit texts arrive first, eleventh and twentieth, and the four
     * constraint layouts come at different points. Two arguments of the same type can be swapped
     * without a compile error, which would silently bind the wrong widget.
     */
    protected AbstractChatRoomBinding(Object object, View view, int n, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2, ImageButton imageButton, MaterialButton materialButton, AppCompatEditText appCompatEditText2, AppCompatTextView appCompatTextView4, LinearLayout linearLayout2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView5, RecyclerView recyclerView2, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout, Group group, AppCompatEditText appCompatEditText3, ImageView imageView, AppCompatTextView appCompatTextView7, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4) {
        super(object, view, n);
        this.searchInput = appCompatEditText;
        this.titleText = appCompatTextView;
        this.searchContainer = linearLayout;
        this.backImage = appCompatImageView;
        this.clearText = appCompatTextView2;
        this.chatList = recyclerView;
        this.emptyText = appCompatTextView3;
        this.attachImage = appCompatImageView2;
        this.sendImageButton = imageButton;
        this.sendButton = materialButton;
        this.messageInput = appCompatEditText2;
        this.subtitleText = appCompatTextView4;
        this.bottomContainer = linearLayout2;
        this.cameraImage = appCompatImageView3;
        this.cameraText = appCompatTextView5;
        this.mediaList = recyclerView2;
        this.locationText = appCompatTextView6;
        this.rootLayout = constraintLayout;
        this.emptyGroup = group;
        this.replyInput = appCompatEditText3;
        this.replyImage = imageView;
        this.replyText = appCompatTextView7;
        this.replyLayout = constraintLayout2;
        this.toolbarLayout = constraintLayout3;
        this.bottomLayout = constraintLayout4;
    }

    /**
     * Subclasses decide how the stored handler is used.
     */
    public abstract void setHandler(ClickHandler handler);
}
