/*
 * Shows the profile screen: it inflates the layout, then in onViewCreated sets up four buttons and
 * fills in the logged-in user's photo, name and email. Three buttons open the about, terms and
 * privacy activities. The fourth opens a generated list of open-source licenses.
 */
package app.comic.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belradex.hotcomic.AboutUs;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.PrivacyAndPolicy;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.TermAndCondition;
import com.bumptech.glide.Glide;

import app.api.CircleCropTransformation;
import app.ui.dialog.AppStateUtil;
import com.mikepenz.aboutlibraries.LibsBuilder;

public class ProfileFragment extends PermissionResultFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    /**
     * Not used by this class's shown methods.
     */
    public static final int NO_FLAGS = 0;

    @Override
    public void onViewCreated(@NonNull View root, Bundle savedInstanceState) {
        // Every launch below adds FLAG_ACTIVITY_NEW_TASK and starts through getActivity(), which
        // is non-null while the view exists and the user can tap.
        Button aboutUs = root.findViewById(R.id.about_us);
        aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), AboutUs.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });
        Button tnc = root.findViewById(R.id.term_and_condition);
        tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), TermAndCondition.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });
        Button pnp = root.findViewById(R.id.privacy_and_policy);
        pnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), PrivacyAndPolicy.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        });
        Button license = root.findViewById(R.id.license);
        license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final LibsBuilder libs = new LibsBuilder();
                // withAutoDetect lets the library build the license list from the app's bundled
                // library data, with no list given by hand.
                libs.withAutoDetect(true);

                Context ctx = getActivity();
                libs.start(ctx);
            }
        });

        //User details
        ImageView profileImage = root.findViewById(R.id.profile_img);
        TextView name = root.findViewById(R.id.name_tv);
        TextView email = root.findViewById(R.id.email_tv);

        // Assumes a logged-in user; a null result throws on the calls below.
        LoginModel user = AppStateUtil.getLoginUser();
        // Glide.with needs a live activity context; without one the photo is skipped but the name
        // and email are still set.
        if(getActivity() != null) {
            Glide.with(getActivity())
                .load(user.getPhotoUrl())
                .transform(new CircleCropTransformation())
                .into(profileImage);
        }
        name.setText(user.getUserName());
        email.setText(user.getEmail());
    }
}
