/*
 * Inflates the empty-message layout into a given parent and finds its message container. A null
 * context makes the constructor return early with every field still null, and getMessageContainer
 * then returns null.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belradex.hotcomic.R;

public class EmptyMessageView {
   public ImageView iconView;
   public TextView titleView;
   public TextView messageText;
   public View emptyLayout;
   public Context context;
   public View parentView;
   public EmptyMessageView(Context context, ViewGroup parent){
      if(isNull(context)){
         return;
      }
      this.context = context;
      // With a non-null parent, inflate attaches the layout to parent and returns parent, so
      // emptyLayout holds parent.
      emptyLayout = LayoutInflater.from(context).inflate(R.layout.content_empty_message,parent);
      this.parentView = parent;
   }

   public View getMessageContainer() {
      if(isNull(context)){
         return null;
      }
      // The lookup goes through parentView, so a non-null parent is needed here.
      return this.parentView.findViewById(R.id.empty_message_container);
   }

   public boolean isNull(Object object) {
      return object == null;
   }
}
