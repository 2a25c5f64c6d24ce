/*
 * Holds a wallet screen's views as public final fields, from name, email and balance texts to
 * images, a card layout and the root, and keeps a protected click handler. A subclass constructor
 * supplies all fourteen views already cast, in parameter order, and must implement
 * setClickHandler. The class itself reads none of its fields and contains no logic.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

public abstract class WalletBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;

    public final androidx.appcompat.widget.AppCompatTextView emailTextView;

    public final androidx.appcompat.widget.AppCompatImageView iconImageView;

    public final androidx.appcompat.widget.AppCompatTextView balanceTextView;

    public final androidx.appcompat.widget.AppCompatImageView profileImageView;

    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    public final androidx.appcompat.widget.AppCompatTextView detailTextView;

    /**
     * The only circular image type among these views; the subclass must cast its slot to exactly
     * this class.
     */
    public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;

    public final androidx.appcompat.widget.AppCompatTextView headerTextView;

    /**
     * cardLayout and rootLayout are both ConstraintLayout fields passed as separate parameters, so
     * the subclass must not swap their slots.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    public final androidx.appcompat.widget.AppCompatTextView actionTextView;

    public final androidx.appcompat.widget.AppCompatTextView footerTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Holds null until it is assigned; there is no getter here, unlike EditProfileBinding, so only
     * subclasses and this package can read it.
     */
    protected ClickHandler mClickHandler;

    /**
     * With fourteen views, the argument list is easy to misalign; each position must match its
     * view's type, since a wrong cast fails with ClassCastException in the subclass.
     */
    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView nameTextView
            , androidx.appcompat.widget.AppCompatTextView emailTextView
            , androidx.appcompat.widget.AppCompatImageView iconImageView
            , androidx.appcompat.widget.AppCompatTextView balanceTextView
            , androidx.appcompat.widget.AppCompatImageView profileImageView
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
            , androidx.appcompat.widget.AppCompatTextView detailTextView
            , de.hdodenhof.circleimageview.CircleImageView avatarImageView
            , androidx.appcompat.widget.AppCompatTextView headerTextView
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout
            , androidx.appcompat.widget.AppCompatTextView actionTextView
            , androidx.appcompat.widget.AppCompatTextView footerTextView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.emailTextView = emailTextView;
        this.iconImageView = iconImageView;
        this.balanceTextView = balanceTextView;
        this.profileImageView = profileImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.detailTextView = detailTextView;
        this.avatarImageView = avatarImageView;
        this.headerTextView = headerTextView;
        this.cardLayout = cardLayout;
        this.actionTextView = actionTextView;
        this.footerTextView = footerTextView;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickHandler(ClickHandler handle);
}
