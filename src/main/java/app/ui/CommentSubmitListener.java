package app.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.activities.CommentListCallback;

import app.api.ComicApiService;
import app.api.GetCommentsTask;
import app.api.SetChapterCommentTask;
import app.db.dao.ResponseCallback;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

/**
 * A listener for when a user submits a comment.
 */
public class CommentSubmitListener implements View.OnClickListener {
  
  /**
   * listener.activity serves as the Context for the service and the toasts. listener.chapterId names
   * the chapter to post to and reload.
   */
  public final CommentListCallback listener;
  public final TextView commentInput;
  public final RecyclerView commentList;

  /**
   * Constructs a new CommentSubmitListener.
   *
   * @param listener     The owner of this listener.
   * @param commentInput The TextView containing the user's comment.
   * @param commentList  The RecyclerView containing the comments for the current chapter.
   */
  public CommentSubmitListener(
  CommentListCallback listener, TextView commentInput, RecyclerView commentList) {
    this.listener = listener;
    this.commentInput = commentInput;
    this.commentList = commentList;
  }

  /**
   * Called when the user clicks the comment submit button.
   *
   * @param view The view that was clicked.
   */
  @Override public void onClick(View view) {
    // If the comment input is not empty, submit the comment to the server.
    if (commentInput.getText().toString() != null
    && !commentInput.getText().toString().equals("")) {
      // Create a new ComicApiService instance.
      ComicApiService comicService = new ComicApiService(listener.activity);
      // Get the chapter ID from the listener.
      int chapterId = listener.chapterId;
      // Get the comment text from the comment input.
      String comment = commentInput.getText().toString();
      // Create a new ResponseCallback to handle the successful response from the server.
      ResponseCallback callback = new ResponseCallback() {
        // This runs only after the post succeeds. It clears the input, then reloads all comments
        // for listener.chapterId, read again at this point rather than at click time.
        // CommentCallback then swaps in the new list.
        @Override public void onSuccess(Object response) {
          // Show a toast message indicating that the comment was successfully submitted.
          Toast.makeText(listener.activity, "Komentar anda berhasil di submit.",
          Toast.LENGTH_SHORT).show();
          // Clear the comment input.
          commentInput.setText("");
          // Clear the focus from the comment input.
          commentInput.clearFocus();
          // Get the chapter ID from the listener.
          int chapterId = listener.chapterId;
          // Create a new ResponseCallback to handle the successful response from the server.
          ResponseCallback callback = new CommentCallback(CommentSubmitListener.this);
          // Create a new GetCommentsTask instance.
          GetCommentsTask getCommentsTask = new GetCommentsTask(comicService, chapterId, callback);
          // Run the task.
          comicService.refreshAccessToken(getCommentsTask);
        }

        @Override
        public void onError(VolleyError error) {
            Toast.makeText(listener.activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
        }
      };
      // Create a new SetChapterCommentTask instance.
      SetChapterCommentTask setCommentTask = new SetChapterCommentTask(comicService, chapterId,
      comment, callback);
      // Run the task.
      comicService.refreshAccessToken(setCommentTask);
    }
    // If the comment input is empty, show a toast message indicating that the comment field is required.
    else {
      // Only an exactly empty input lands here; text made only of spaces is still sent.
      Toast.makeText(listener.activity, "Komentar anda wajib diisi.", Toast.LENGTH_SHORT).show();
    }
  }
}
