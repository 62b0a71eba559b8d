// Stand-in for the image popup library's image listener (the code names it g.e.a.b): a click on the image
// closes the popup.
package g.e.a;

import android.view.View;

public class b implements View.OnClickListener {
    public final c a;

    public b(c popup) {
        a = popup;
    }

    @Override
    public void onClick(View v) {
        a.b.dismiss();
    }
}
