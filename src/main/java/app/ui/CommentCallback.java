package app.ui;

import java.util.ArrayList;

import app.db.dao.ResponseCallback;
import app.ui.adapter.CommentAdapter;

public class CommentCallback implements ResponseCallback {
  public final CommentSubmitListener owner;

  
  /**
  * Constructs a new `CommentCallback` from the provided owner.
  *
  * @param owner The owner of this listener.
  */
  public CommentCallback(CommentSubmitListener owner) {
    this.owner = owner;
  }

  /**
  * Called when the task completes successfully.
  *
  * @param response The response data.
  */
  @Override public void onSuccess(Object response) {
    // The response must be an ArrayList; any other type throws ClassCastException here.
    ArrayList list = (ArrayList) response;
    // Set the adapter for the comment list
    // A new adapter replaces the old one, so the list shows exactly the fetched comments.
    owner.commentList.setAdapter(
    new CommentAdapter(owner.listener.activity, list));
  }
}
