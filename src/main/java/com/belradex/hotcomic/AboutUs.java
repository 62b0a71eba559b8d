package com.belradex.hotcomic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.List;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class AboutUs extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced at the end of onCreate by the about page's view.
        setContentView(R.layout.activity_about_us);

        AboutPage config = new AboutPage(this, true);
        // This value decides whether the group title leans to the end or the start.
        config.isRTL(false);
        config.setImage(R.mipmap.ic_launchers);
        config.setDescription(" Add descrition about your app");

        Element addName = new Element();
        addName.setTitle("Version 1.0"); //You can change this anything what you want add your app name in here, Exp : name app
        config.addItem(addName);

        /**
         * adding social network links
         */
        config.addGroup("CONNECT WITH US!");

        /**
         * social links
         */
        String emailAdd = getString(R.string.about_icon_email);
        Element emailLink = new Element();
        emailLink.setTitle(emailAdd);
        emailLink.setIconDrawable(R.drawable.about_icon_email);
        emailLink.setIconTint(R.color.about_item_icon_color);

        // ACTION_SENDTO with a bare "mailto:" URI matches only email apps. The recipient goes in
        // EXTRA_EMAIL, which must be a String array: a plain String is ignored.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
        emailLink.setIntent(email);
        config.addItem(emailLink);

        //social link for Google Play
        String googlePlayTitle = getString(R.string.about_description_googleplay);
        Element googlePlay = new Element();
        googlePlay.setTitle(googlePlayTitle);
        googlePlay.setIconDrawable(R.drawable.about_icon_google_play);
        googlePlay.setIconTint(R.color.about_play_store_color);
        // The package id is written out here rather than read from getPackageName(), so it must be
        // edited by hand if the application id changes.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.belradex.hotcomic");
        Intent intentGooglePlay = new Intent(Intent.ACTION_VIEW, uri);
        googlePlay.setIntent(intentGooglePlay);
        config.addItem(googlePlay);

        // Instagram
        String instagramTitle = getString(R.string.about_description_instagram);
        Element instagram = new Element();
        instagram.setTitle(instagramTitle);
        instagram.setIconDrawable(R.drawable.about_icon_instagram);
        instagram.setIconTint(R.color.about_instagram_color);
        Intent intentInstagram = new Intent();
        intentInstagram.setAction(Intent.ACTION_VIEW);
        intentInstagram.setData(Uri.parse("http://instagram.com/_u/example_studio"));

        // open the link in the Instagram app when it is installed
        PackageManager packageManager = getPackageManager();
        // This lists every installed package on the main thread. On Android 11 and later the list
        // holds only packages visible to this app, so Instagram is found only if the manifest
        // allows it. If it is not found, no package is set and any app that handles the URL can
        // open it.
        List<PackageInfo> packList = packageManager.getInstalledPackages(0);
        for (int idx = 0; idx < packList.size(); idx++) {
            PackageInfo packInfo = packList.get(idx);
            if (packInfo.packageName.equals("com.instagram.android")) {
                intentInstagram.setPackage("com.instagram.android");
            }
        }
        instagram.setIntent(intentInstagram);
        config.addItem(instagram);

        // Custom Copyright
        Element copyright = new Element();
        // %d uses the default locale, so the year's digits follow the device language. The year is
        // read each time onCreate runs.
        String copyrightMes = String.format("Copyright %d Example Studio", Calendar.getInstance().get(Calendar.YEAR));
        copyright.setTitle(copyrightMes);
        copyright.setIconDrawable(R.drawable.ic_baseline_copyright_24);
        copyright.setGravity(Gravity.CENTER);
        copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AboutUs.this, copyrightMes, Toast.LENGTH_SHORT).show();
            }
        });
        config.addItem(copyright);

        // This must come after every item above, because the page view is built from them.
        setContentView(config.create());
    }
}
