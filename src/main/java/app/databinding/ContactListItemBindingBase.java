/*
 * Holds typed references to the six views of a contact list item. It has no inflate helper,
 * handler or binding logic, so subclasses supply the views and any behaviour.
 */
package app.databinding;

public abstract class ContactListItemBindingBase extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;

    /**
     * Stores the views handed in by a subclass, and passes _localFieldCount to ViewDataBinding to
     * size its tracking of observed fields.
     */
    protected ContactListItemBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView subtitle, androidx.appcompat.widget.AppCompatTextView detailText, de.hdodenhof.circleimageview.CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.avatar = avatar;
    }

}
