// Stand-in for the image popup library's popup (the code names it g.e.a.c): holds the popup's settings, its
// window (b), inflated content (c) and image view (d); the app builds and shows the window itself.
package g.e.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class c extends ImageView {
    public final Context a;
    public PopupWindow b;
    public View c;
    public ImageView d;
    public int e;
    public int f;
    public boolean g;
    public boolean h;
    public boolean i;

    public c(Context context) {
        super(context);
        a = context;
    }

    public void setWindowHeight(int height) {
        e = height;
    }

    public void setWindowWidth(int width) {
        f = width;
    }

    public void setFullScreen(boolean fullScreen) {
        i = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        h = hideCloseIcon;
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        g = imageOnClickClose;
    }

    public int getBackgroundColor() {
        return Color.BLACK;
    }
}
