// Stand-in for the banner slider library's slide holder (the code names it p.a.a.k.a): the slide's image view.
package p.a.a.k;

import android.widget.ImageView;

public class a {
    public final ImageView a;

    public a(ImageView imageView) {
        a = imageView;
    }
}
