/*
 * Holds a profile list layout's view references and a click handler for subclasses, with no
 * binding logic of its own. The constructor stores each view in a public final field. handler is
 * protected, so subclasses can assign it in their setHandler and read it on clicks, while
 * getHandler exposes it to other callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

/**
 * Base binding that holds the view references and the click handler.
 */
public abstract class ProfileListBindingBase extends ViewDataBinding {

    /**
     * Views are matched by position. The two image views share a type, and so do the two layouts,
     * so passing either pair in swapped order compiles but binds the wrong view.
     */
    protected ProfileListBindingBase(Object bindingComponent,
                                     View root,
                                     int layoutId,
                                     AppCompatImageView startImage,
                                     AppCompatImageView endImage,
                                     AppCompatEditText inputField,
                                     AppCompatTextView captionText,
                                     ConstraintLayout leftLayout,
                                     ConstraintLayout rightLayout,
                                     RecyclerView listView) {
        super(bindingComponent, root, layoutId);
        this.startImage = startImage;
        this.endImage = endImage;
        this.inputField = inputField;
        this.captionText = captionText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.listView = listView;
    }

    public final AppCompatImageView startImage;
    public final AppCompatImageView endImage;
    public final AppCompatEditText inputField;
    public final AppCompatTextView captionText;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final RecyclerView listView;

    /**
     * Null until a subclass's setHandler assigns it.
     */
    protected ClickHandler handler;

    public abstract void setHandler(ClickHandler clickHandler);

    /**
     * Returns null before any handler has been set, so callers need to check for it.
     */
    public ClickHandler getHandler() { return handler; }
}
