// Stand-in for the image popup library's close-button listener (the code names it g.e.a.a): closes the popup.
package g.e.a;

import android.view.View;

public class a implements View.OnClickListener {
    public final c a;

    public a(c popup) {
        a = popup;
    }

    @Override
    public void onClick(View v) {
        a.b.dismiss();
    }
}
