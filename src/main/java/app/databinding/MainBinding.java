/*
 * Declares, for a concrete subclass to fill, the view fields of a main screen built from a drawer,
 * a toolbar, bottom navigation, a fragment container, a list, a progress layout and title and
 * empty texts. Each view field is public and final and is set once in the constructor. The click
 * handler is left to subclasses through the abstract setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.call.ClickHandler;

public abstract class MainBinding extends ViewDataBinding{

    public final AppCompatTextView titleTV;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView fragmentContainer;
    public final DrawerLayout drawerLayout;
    public final AppCompatImageView menuIV;
    public final RecyclerView listRV;
    public final ConstraintLayout progressBarLayout;
    public final AppCompatTextView emptyTV;
    public final Toolbar toolbar;
    /**
     * Nothing in this class assigns it, so it is null unless a subclass sets it.
     */
    protected ClickHandler handler;

    /**
     * The parameter order differs from the field order: emptyTV comes first and titleTV ninth.
     * Callers must follow the parameter order, because swapping the two text views compiles
     * without error.
     */
    protected MainBinding(Object bindingComponent,
                          View root,
                          int localFieldCount,
                          AppCompatTextView emptyTV,
                          BottomNavigationView bottomNav,
                          FragmentContainerView fragmentContainer,
                          DrawerLayout drawerLayout,
                          AppCompatImageView menuIV,
                          RecyclerView listRV,
                          ConstraintLayout progressBarLayout,
                          AppCompatTextView titleTV,
                          Toolbar toolbar) {
        // localFieldCount goes straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.titleTV = titleTV;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
        this.drawerLayout = drawerLayout;
        this.menuIV = menuIV;
        this.listRV = listRV;
        this.progressBarLayout = progressBarLayout;
        this.emptyTV = emptyTV;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(ClickHandler handler);
}
