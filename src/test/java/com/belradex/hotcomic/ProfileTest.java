/*
 * Opens the profile page for a seeded user and checks its name, its email and a round avatar, then
 * clicks each info button and checks which activity it starts. Native graphics mode gives real
 * bitmap pixels, so the avatar's corner and centre alpha can be read.
 */
package com.belradex.hotcomic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.comic.screens.ProfileFragment;

import static org.junit.Assert.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends PageTest {
    @Test
    public void profileShowsTheUserAndOpensTheInfoScreens() {
        ProfileFragment profile = page("ayu@example.com", 4);
        // Selecting the profile item brings its page forward, so its view exists and is filled
        // before it is read.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        View root = profile.getView();
        assertEquals("Ayu Lestari", ((TextView) root.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("ayu@example.com", ((TextView) root.findViewById(R.id.email_tv)).getText().toString());
        ImageView avatar = root.findViewById(R.id.profile_img);
        assertTrue(idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable));
        Bitmap round = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // A round crop leaves the corner pixel transparent while the centre stays opaque, so alpha
        // 0 at (0,0) and 255 in the middle show a circular clip.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(round.getWidth() / 2, round.getHeight() / 2)));

        int[] buttons = {R.id.about_us, R.id.term_and_condition, R.id.privacy_and_policy, R.id.license};
        Class<?>[] screens = {AboutUs.class, TermAndCondition.class, PrivacyAndPolicy.class, LibsActivity.class};
        // buttons and screens are paired by index. nextStarted pops each click's intent, so every
        // round sees only its own.
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
