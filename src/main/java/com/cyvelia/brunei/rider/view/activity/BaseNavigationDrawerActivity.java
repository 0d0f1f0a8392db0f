/*
 * Drawer support for location-aware screens. initDrawerView() looks up the
 * NavigationDrawerFragment, gives it the bound drawer layout and attaches an
 * ActionBarDrawerToggle, which then reacts to the action bar's home button. The toggle is null
 * until that method runs. onPostCreate and onOptionsItemSelected check for this, so a screen that
 * never calls it still works.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import butterknife.Bind;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment;

/**
 * Base for the screens with the navigation drawer. The subclass layout holds R.id.drawer_layout
 * with the NavigationDrawerFragment under R.id.navigation_drawer; initDrawerView() wires them
 * after setContentView, binding and setActionbar(). Each drawer entry closes the drawer here;
 * subclasses open the matching screen.
 */
public abstract class BaseNavigationDrawerActivity extends LocationActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    public static final String TAG = "BaseNavigationDrawerActivity";

    @Bind(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    /**
     * Null until initDrawerView() has run.
     */
    protected NavigationDrawerFragment navigationDrawerFragment;

    private ActionBarDrawerToggle mDrawerToggle;

    protected void initDrawerView() {
        // If no fragment sits under this id, setUp fails with a NullPointerException; a fragment
        // of another type fails the cast. drawerLayout must already be bound.
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);

        // The action bar's home button opens and closes the drawer.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        setBackOnActionbar();
        // Synced last so the indicator matches the drawer's current open or closed state after
        // setBackOnActionbar.
        mDrawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs again after state restore, so a drawer restored open shows the matching indicator.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first; true means it was the home button and the drawer was
        // toggled.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void closeDrawer() {
        // Guards calls made before views are bound or after unbind.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void openRideActivity(Ride ride) {
        // The ride argument is not used at this level.
        closeDrawer();
    }

    @Override
    public void openRideFragment() {
        closeDrawer();
    }

    @Override
    public void openFreeRideFragment() {
        closeDrawer();
    }

    @Override
    public void openPaymentSettingsFragment() {
        closeDrawer();
    }

    @Override
    public void openProfileFragment() {
        closeDrawer();
    }

    @Override
    public void openHelpFragment() {
        closeDrawer();
    }

    @Override
    public void openCancelFragment() {
        closeDrawer();
    }

    @Override
    public void openPaymentFragment() {
        closeDrawer();
    }
}
