/*
 * Declares the two view references of a profile layout: a circular avatar image from the hdodenhof
 * CircleImageView library and a name text. A subclass constructor assigns both once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProfileImageBinding extends androidx.databinding.ViewDataBinding {

    protected ProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatarIV,
        androidx.appcompat.widget.AppCompatTextView nameTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIV = avatarIV;
        this.nameTV = nameTV;
    }

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTV;

}
