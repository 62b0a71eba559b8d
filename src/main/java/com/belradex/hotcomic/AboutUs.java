package com.belradex.hotcomic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.List;

import m.a.a.c;

public class AboutUs extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced at the end of onCreate by config.c_3, so views looked up further
        // down come from config.c_3, not from this layout.
        setContentView(R.layout.activity_about_us);

        m.a.a.b config = new m.a.a.b(this);
        // The title gravity branch below reads f_3, so this value decides whether the title leans
        // to the end or the start.
        config.f_3 = false;
        config.b(Boolean.TRUE);
        // A value of 0 or less here is skipped further down, and the layout keeps its own image.
        config.e = R.mipmap.ic_launchers;
        // A null or empty description is skipped further down, and the layout keeps its own text.
        config.d = " Add descrition about your app";

        c addName = new c();
        addName.a = "Version 1.0"; //You can change this anything what you want add your app name in here, Exp : name app
        config.a(addName);

        /**
         * (4) adding social network links
         */
        TextView groupTitle = new TextView(config.a);
        // This title bypasses config.a(...) and is added straight into R.id.about_providers, so it
        // takes its position from when addView runs.
        groupTitle.setText("CONNECT WITH US!");
        f.i.b.c.c0(groupTitle, R.style.about_groupTextAppearance);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimensionPixelSize rounds the dimension to whole pixels, and the same value pads all
        // four sides.
        int titlePadding = config.a.getResources().getDimensionPixelSize(R.dimen.about_group_text_padding);
        groupTitle.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        // right-to-left layouts align the title to the end
        if (config.f_3) {
            // Text gravity and layout gravity are set together, so the text inside the view and
            // the view inside its parent align the same way.
            groupTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            titleParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            groupTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            titleParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        groupTitle.setLayoutParams(titleParams);
        ((LinearLayout) config.c_3.findViewById(R.id.about_providers)).addView(groupTitle);

        /**
         * (6) social links
         */
        String emailAdd = config.a.getString(R.string.about_icon_email);
        c emailLink = new c();
        emailLink.a = emailAdd;
        emailLink.b = R.drawable.about_icon_email;
        emailLink.c = R.color.about_item_icon_color;

        // ACTION_SENDTO with a bare "mailto:" URI matches only email apps. The recipient goes in
        // EXTRA_EMAIL, which must be a String array: a plain String is ignored.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
        emailLink.d = email;
        config.a(emailLink);

        //social link for Google Play
        String googleplayahahaha = config.a.getString(R.string.about_description_googleplay);
        c googlePlay = new c();
        googlePlay.a = googleplayahahaha;
        googlePlay.b = R.drawable.about_icon_google_play;
        googlePlay.c = R.color.about_play_store_color;
        // The package id is written out here rather than read from getPackageName(), so it must be
        // edited by hand if the application id changes.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.belradex.hotcomic");
        Intent intentGooglePlay = new Intent(Intent.ACTION_VIEW, uri);
        googlePlay.d = intentGooglePlay;
        config.a(googlePlay);

        // Instagram
        String Instagram = config.a.getString(R.string.about_description_instagram);
        c getInstagram = new c();
        getInstagram.a = Instagram;
        getInstagram.b = R.drawable.about_icon_instagram;
        getInstagram.c = R.color.about_instagram_color;
        Intent intentInstagramTAM = new Intent();
        intentInstagramTAM.setAction(Intent.ACTION_VIEW);
        intentInstagramTAM.setData(Uri.parse("http://instagram.com/_u/example_studio"));

        // open the link in the Instagram app when it is installed
        PackageManager packageManager = config.a.getPackageManager();
        // This lists every installed package on the main thread. On Android 11 and later the list
        // holds only packages visible to this app, so Instagram is found only if the manifest
        // allows it. If it is not found, no package is set and any app that handles the URL can
        // open it.
        List<PackageInfo> packList = packageManager.getInstalledPackages(0);
        for (int idx = 0; idx < packList.size(); idx++) {
            PackageInfo packInfo = packList.get(idx);
            if (packInfo.packageName.equals("com.instagram.android")) {
                (intentInstagramTAM).setPackage("com.instagram.android");
            }
        }
        getInstagram.d = intentInstagramTAM;
        config.a(getInstagram);

        // Custom Copyright
        c copyRightapp = new c();
        // %d uses the default locale, so the year's digits follow the device language. The year is
        // read each time onCreate runs.
        String copyrightMes = String.format("Copyright %d Example Studio", Calendar.getInstance().get(Calendar.YEAR));
        copyRightapp.a = copyrightMes;
        copyRightapp.b = R.drawable.ic_baseline_copyright_24;
        copyRightapp.e = Gravity.CENTER;
        copyRightapp.f = new g.f.a.a(this, copyrightMes);
        config.a(copyRightapp);

        // Despite its name, this view receives the description in config.d, not a version.
        final TextView versionTV = (TextView) config.c_3.findViewById(R.id.description);
        final ImageView companyIconIV = (ImageView) config.c_3.findViewById(R.id.image);
        View wrapper = config.c_3.findViewById(R.id.sub_wrapper);
        View divider = config.c_3.findViewById(R.id.description_separator);

        // check to see if there is a custom image set
        if (config.e > 0) {
            companyIconIV.setImageResource(config.e);
        }
        // check to see if we have a company description to set
        if (!TextUtils.isEmpty(config.d)) {
            versionTV.setText(config.d);
        }

        versionTV.setGravity(Gravity.CENTER);
        // These three colors are applied unconditionally, whatever the header branches above did.
        versionTV.setTextColor(config.j);
        wrapper.setBackgroundColor(config.h);
        divider.setBackgroundColor(config.k);

        // This must come after every item and lookup above, because all of them were made on
        // config.c_3.
        setContentView(config.c_3);
    }
}
