/*
 * A callback for a tap on a list item, which receives the tapped view and its position.
 */
package app.db.dao;

import android.view.View;

public interface ItemClickListener {
     void onItemClick(View view, int position);
}
