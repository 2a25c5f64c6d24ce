/*
 * Base for bindings over a list screen layout. It holds a click handler and nine view references,
 * and leaves setHandler to subclasses. The constructor only stores the views a subclass passes in
 * after mapping them; no other logic runs here.
 */
package app.databinding;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so that subclasses can read it when forwarding clicks. It stays null until
     * something assigns it.
     */
    protected app.call.ClickHandler handler;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText messageInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The views
     * are stored exactly as given, so a subclass must pass them in this parameter order.
     */
    protected RecyclerBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatEditText messageInput, androidx.appcompat.widget.AppCompatImageView moreIcon, androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.appcompat.widget.AppCompatImageView clearButton, androidx.appcompat.widget.AppCompatTextView countText, androidx.constraintlayout.widget.ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.messageInput = messageInput;
        this.moreIcon = moreIcon;
        this.emptyText = emptyText;
        this.clearButton = clearButton;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

    /**
     * Subclasses decide how a new handler is stored and whether it marks a rebind; null is allowed
     * by the annotation.
     */
    public abstract void setHandler(@androidx.annotation.Nullable app.call.ClickHandler Handler);
}
