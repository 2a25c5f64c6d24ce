/*
 * Keeps typed references to the five views of a contact row layout and builds instances by
 * inflating that layout. The shorter inflate overload fills in the default binding component and
 * delegates to the longer one. The longer one has ViewDataBinding inflate
 * R.layout.adapter_contatct_list and casts the result to this type.
 */
package app.databinding;

import com.obvilor.R;

public abstract class AdapterContactListBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;

    /**
     * Subclasses hand in views already found in the inflated hierarchy. Storing them in final
     * fields lets callers reach each view without a lookup.
     */
    protected AdapterContactListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle, de.hdodenhof.circleimageview.CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
    }

    @androidx.annotation.NonNull
    public static AdapterContactListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes the component registered as default through DataBindingUtil, so callers need not
        // hold one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AdapterContactListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for this layout is this type or a
        // subclass of it. The root and attachToRoot arguments follow the usual LayoutInflater
        // rules.
        return (AdapterContactListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contatct_list, root, attachToRoot, bindingComponent);
    }
}
