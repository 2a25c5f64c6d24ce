/*
 * Holds a shaped avatar image and two text views for a subclass binding, storing each in a public
 * final field with no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedAvatarBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText share a type, so passing them in swapped order compiles but binds
     * each field to the other view.
     */
    protected ShapedAvatarBinding(Object component, View root, int id,
                                   ShapeableImageView shapedImage,
                                   AppCompatTextView titleText,
                                   AppCompatTextView subtitleText) {
        super(component, root, id);
        this.shapedImage = shapedImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final ShapeableImageView shapedImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
}
