/*
 * Holds the view references for a call-screen layout and the click handler that subclasses use. A
 * subclass passes every view to the constructor, which stores each one in a public final field of
 * the same name. After that the view fields never change. handler stays null until an
 * implementation of setHandler assigns it. No binding or click logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.call.ClickHandler;

public abstract class CallScreenBindingBase extends ViewDataBinding {

    /**
     * Arguments are matched by position only, so a subclass must pass its views in exactly this
     * order. Many neighbours share a type; subtitleText and contactText, for example, are both
     * AppCompatTextView. Swapping them would compile and bind each field to the other view without
     * any error at run time.
     */
    protected CallScreenBindingBase(Object component, View root, int id,
                                    AppCompatTextView titleText,
                                    AppCompatImageView cameraImage,
                                    RelativeLayout rootRelative,
                                    AppCompatTextView subtitleText,
                                    AppCompatTextView contactText,
                                    RecyclerView listView,
                                    Chronometer timer,
                                    AppCompatImageView endIcon,
                                    AppCompatTextView nameText,
                                    ConstraintLayout layoutFirst,
                                    ConstraintLayout layoutSecond,
                                    CircleImageView avatarImage,
                                    AppCompatTextView holdText,
                                    AppCompatImageView phoneIcon,
                                    ConstraintLayout layoutThird,
                                    AppCompatTextView labelText,
                                    AppCompatTextView inComingContactText,
                                    CircleImageView avatarTwo,
                                    CircleImageView avatarThree,
                                    AppCompatTextView sendText,
                                    ConstraintLayout rowOne,
                                    ConstraintLayout rowTwo,
                                    ConstraintLayout rowThree,
                                    CircleImageView avatarFour,
                                    AppCompatTextView muteText,
                                    AppCompatTextView statusText,
                                    ConstraintLayout rowFour,
                                    CircleImageView avatarFive,
                                    AppCompatTextView countText,
                                    ConstraintLayout rowFive,
                                    ConstraintLayout rowSix,
                                    AppCompatTextView tagText,
                                    ConstraintLayout rowSeven,
                                    CircleImageView avatarSix,
                                    AppCompatTextView extraText,
                                    AppCompatTextView extraTwoText,
                                    AppCompatTextView footerText,
                                    ConstraintLayout footerLayout) {
        // component, root and id are passed to ViewDataBinding unchanged before any field is set.
        super(component, root, id);
        // These are plain assignments with no null checks, so a null argument leaves its field
        // null for the life of the binding.
        this.titleText = titleText;
        this.cameraImage = cameraImage;
        this.rootRelative = rootRelative;
        this.subtitleText = subtitleText;
        this.contactText = contactText;
        this.listView = listView;
        this.timer = timer;
        this.endIcon = endIcon;
        this.nameText = nameText;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.avatarImage = avatarImage;
        this.holdText = holdText;
        this.phoneIcon = phoneIcon;
        this.layoutThird = layoutThird;
        this.labelText = labelText;
        this.inComingContactText = inComingContactText;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.sendText = sendText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.avatarFour = avatarFour;
        this.muteText = muteText;
        this.statusText = statusText;
        this.rowFour = rowFour;
        this.avatarFive = avatarFive;
        this.countText = countText;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.tagText = tagText;
        this.rowSeven = rowSeven;
        this.avatarSix = avatarSix;
        this.extraText = extraText;
        this.extraTwoText = extraTwoText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Public and final: callers read the views directly, and the references are fixed once the
     * constructor returns.
     */
    public final AppCompatTextView titleText;
    public final AppCompatImageView cameraImage;
    public final RelativeLayout rootRelative;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView contactText;
    /**
     * Only the RecyclerView reference is kept here; no adapter or layout manager is set, so the
     * owner of the binding must attach them before items can show.
     */
    public final RecyclerView listView;
    /**
     * The Chronometer is held as it is. Nothing here starts it, stops it or sets its base, so that
     * falls to callers.
     */
    public final Chronometer timer;
    public final AppCompatImageView endIcon;
    public final AppCompatTextView nameText;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    /**
     * avatarImage and avatarTwo to avatarSix are CircleImageView from the hdodenhof library, which
     * draws its image cropped to a circle.
     */
    public final CircleImageView avatarImage;
    public final AppCompatTextView holdText;
    public final AppCompatImageView phoneIcon;
    public final ConstraintLayout layoutThird;
    public final AppCompatTextView labelText;
    public final AppCompatTextView inComingContactText;
    public final CircleImageView avatarTwo;
    public final CircleImageView avatarThree;
    public final AppCompatTextView sendText;
    /**
     * The row and layout fields are ConstraintLayout containers; this base gives them no behaviour
     * and sets no listeners on them.
     */
    public final ConstraintLayout rowOne;
    public final ConstraintLayout rowTwo;
    public final ConstraintLayout rowThree;
    public final CircleImageView avatarFour;
    public final AppCompatTextView muteText;
    public final AppCompatTextView statusText;
    public final ConstraintLayout rowFour;
    public final CircleImageView avatarFive;
    public final AppCompatTextView countText;
    public final ConstraintLayout rowFive;
    public final ConstraintLayout rowSix;
    public final AppCompatTextView tagText;
    public final ConstraintLayout rowSeven;
    public final CircleImageView avatarSix;
    public final AppCompatTextView extraText;
    public final AppCompatTextView extraTwoText;
    public final AppCompatTextView footerText;
    public final ConstraintLayout footerLayout;

    /**
     * Null until a subclass's setHandler assigns it. Because it is protected, subclass click code
     * reads it directly and must check for null before calling it.
     */
    protected ClickHandler handler;

    /**
     * Each concrete binding decides how it records a new handler and whether to request a rebind;
     * this base does neither.
     */
    public abstract void setHandler(ClickHandler clickHandler);
}
