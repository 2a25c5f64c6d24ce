/*
 * Declares two view references, a FrameLayout container and an androidx Toolbar. A subclass
 * constructor hands them in once, and they are kept as final non-null fields for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarContainerBinding extends androidx.databinding.ViewDataBinding {

    protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

}
