// The start command's host part: runs the app under Robolectric with the backend and time stand-ins up, from the
// manifest's launcher activity, following the app's own navigation. At each screen it prints the screen's name and
// the text it shows, and writes a PNG of it to target/screens/. At the sign-in screen it presses the sign-in
// button and lets the sign-in stand-in answer with the account of -Demail and -Dname (when an email is given).
// Run: mvn -B test -Dtest=AppStart [-Demail=ayu@example.com] [-Dname="Ayu Lestari"]
package stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("hotcomic.api.url", backend.baseUrl());
        System.setProperty("hotcomic.ntp.host", System.getProperty("hotcomic.ntp.host", "127.0.0.1"));
        NtpServer ntp = NtpServer.start(123);
        String email = System.getProperty("email", "");
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        connectWifi(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null && screen <= 6; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = waitForNext(app, 6000);
            show(activity, screen);
            if (next == null && !email.isEmpty() && activity.getClass().getSimpleName().equals("LoginActivity")) {
                activity.findViewById(com.belradex.hotcomic.R.id.login_button).performClick();
                SignInService.answer(activity, email, System.getProperty("name"));
                next = waitForNext(app, 10000);
            }
        }
        ntp.stop();
        backend.stop();
    }

    /** Creates the manifest's content providers, as Android does before the first activity. */
    public static void installProviders(Application app) throws Exception {
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        }
    }

    /** A connected Wi-Fi network, named as a device names it (Robolectric's own networks have no type name). */
    public static android.net.NetworkInfo connectWifi(Application app) {
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(null,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        return wifi;
    }

    /** Runs the main looper, the app's clock keeping pace, until the condition holds; at most steps of 25 ms. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Lays the view out at the given size, as a window would. */
    public static <T extends View> T layout(T view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static Intent waitForNext(Application app, long millis) {
        Intent[] next = new Intent[1];
        // the sign-in screen's intent is answered by the sign-in stand-in, not opened
        return idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().startsWith("com.google.android.gms"), (int) (millis / 25))
                ? next[0] : null;
    }

    private static void show(Activity activity, int screen) throws IOException {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        View root = layout(activity.getWindow().getDecorView(), width, height);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + screen + ": " + activity.getClass().getSimpleName() + " shows " + texts);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
