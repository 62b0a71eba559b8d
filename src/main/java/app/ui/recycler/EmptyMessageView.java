package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belradex.hotcomic.R;

public class EmptyMessageView {
   public ImageView icon;
   public TextView titleText;
   public TextView messageText;
   public View view;
   public Context context;
   public View parent;
   public EmptyMessageView(Context context, ViewGroup parent){
      // With a null context every field stays null and getMessageContainer returns null.
      if(isContextNull(context)){
         return;
      }
      this.context = context;
      // With a non-null parent, inflate attaches the layout to parent and returns parent, so view
      // holds parent.
      view = LayoutInflater.from(context).inflate(R.layout.content_empty_message,parent);
      this.parent = parent;
   }

   public View getMessageContainer() {
      if(isContextNull(context)){
         return null;
      }
      return this.parent.findViewById(R.id.empty_message_container);
   }

   public boolean isContextNull(Context context) {
      return context == null;
   }
}
