/*
 * Hosts the app's five main pages in a view pager driven by the bottom navigation bar, which maps
 * each menu item to a page index from 0 to 4. onCreate wires the pager and listener, sets up the
 * shared in-app update manager, and builds the Room database kept in a static field. onResume
 * refreshes the access token whenever the stored login flag is set, and onKeyDown makes the back
 * key exit only on a second press within two seconds.
 */
package com.belradex.hotcomic.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import com.belradex.hotcomic.R;
import com.belradex.hotcomic.Service.HotComicsDatabase;
import com.belradex.hotcomic.helper.HotComicApplication;
import com.belradex.hotcomic.helper.HotComicViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.api.LoginApi;
import app.api.MeRequestTask;
import app.ui.BaseActivity;
import app.ui.MainUserHandler;
import app.ui.adapter.TabPagerAdapter;
import app.ui.recycler.PreferencesManager;

import java.util.Objects;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so the whole process reaches one database; each new MainActivity closes and replaces
     * it in onCreate.
     */
    public static HotComicsDatabase database;

    public HotComicViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onPermissionGranted(int requestCode) {
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // popBackStack only queues a pop, so the count in the loop condition stays the same while
        // looping. One pop is queued per stacked fragment, leaving none over the page being
        // switched to.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            for(int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
        }

        switch (item.getItemId()) {
            case R.id.navigation_home:
                viewPager.setCurrentItem(0);
                return true;
            case R.id.navigation_second:
                viewPager.setCurrentItem(1);
                return true;
            case R.id.navigation_third:
                viewPager.setCurrentItem(2);
                return true;
            case R.id.navigation_fourth:
                viewPager.setCurrentItem(3);
                return true;
            case R.id.navigation_profile:
                viewPager.setCurrentItem(4);
                return true;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.main_view_pager);
        bottomNavigation = findViewById(R.id.navigation);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager.beginFakeDrag();
        viewPager.setPagingEnabled(false);
        // A limit of 5 keeps all five pages alive on either side of the current one, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);

        bottomNavigation.setOnNavigationItemSelectedListener(this);
        viewPager.setAdapter(pagerAdapter);

        // The manager is created once and kept in i_3, so a later MainActivity reuses the instance
        // built with the first one; e and d_3 are set before j() is called.
        if (InAppUpdateManager.i_3 == null) {
            InAppUpdateManager.i_3 = new InAppUpdateManager(this, 8);
        }
        InAppUpdateManager inAppUpdateManager = InAppUpdateManager.i_3;
        inAppUpdateManager.e = true;
        inAppUpdateManager.d_3 = i.a.a.a.a.a.IMMEDIATE;
        inAppUpdateManager.j();

        RoomDatabase.Builder<HotComicsDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(), HotComicsDatabase.class, "hot_comics");
        // Lets queries run on the main thread, which Room otherwise rejects.
        databaseBuilder.allowMainThreadQueries();
        // A recreated screen replaces the database of the one before, which is closed first.
        if (database != null) database.close();
        database = databaseBuilder.build();
    }

    public long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press stores its time, say 10000 ms; a second press at 11500 ms
            // gives 1500 < 2000 and finishes, while one at 12500 ms gives 2500, shows the toast
            // again and restarts the window.
            if (event.getDownTime() - this.lastBackPressTime < 2000) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = event.getEventTime();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        Objects.requireNonNull(HotComicApplication.getStore());
        boolean userTokenStore = PreferencesManager.prefs.getBoolean("IS_USER_LOGGED_IN", false);
        if (userTokenStore) {
            LoginApi loginAPI = new LoginApi(this);

            MeRequestTask refreshAccessCallback = new MeRequestTask(loginAPI, new MainUserHandler(this));

            // The refresh is handed a MeRequestTask holding the same LoginApi and a
            // MainUserHandler bound to this screen; nothing is sent when the flag is absent or
            // false.
            loginAPI.refreshAccessToken(refreshAccessCallback);
        }
        super.onResume();
    }

}
