/*
 * Holds a settings row's title, checkbox, subtitle and value texts as public final fields, plus a
 * protected clickHandler that subclasses read. No setter is declared, so the handler must be
 * assigned from a subclass or from this package.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

public abstract class SettingsItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.appcompat.widget.AppCompatCheckBox notificationCheckBox;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    public final androidx.appcompat.widget.AppCompatTextView valueTextView;

    /**
     * Has no m prefix, unlike the handler fields in the other bindings; the subclass's onClick
     * reads it under this exact name.
     */
    protected ClickHandler clickHandler;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.appcompat.widget.AppCompatCheckBox notificationCheckBox
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
            , androidx.appcompat.widget.AppCompatTextView valueTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.notificationCheckBox = notificationCheckBox;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
    }
}
