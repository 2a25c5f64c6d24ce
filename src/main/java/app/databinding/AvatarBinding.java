/*
 * Holds the references to an avatar image and a name text view that a subclass passes in, and
 * stores each in a public final field; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    protected AvatarBinding(Object component, View root, int id,
                              CircleImageView avatarImage,
                              AppCompatTextView nameText) {
        super(component, root, id);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
    public final CircleImageView avatarImage;
    public final AppCompatTextView nameText;
}
