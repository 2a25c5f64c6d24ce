/*
 * Holds a tab layout and a ViewPager2 for data-binding subclasses, which supply both once through
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    protected TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
