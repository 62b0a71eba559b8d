// Stand-in for com.mikepenz:aboutlibraries' LibsBuilder (its 8.9.4 AAR needs constraintlayout, navigation,
// fastadapter and material 1.4, and its res/navigation does not compile with aapt v1).
package com.mikepenz.aboutlibraries;

import android.content.Context;
import android.content.Intent;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

public class LibsBuilder {
    public boolean autoDetect;

    public LibsBuilder withAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
        return this;
    }

    public void start(Context ctx) {
        Intent intent = new Intent(ctx, LibsActivity.class);
        intent.putExtra("autoDetect", autoDetect);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
