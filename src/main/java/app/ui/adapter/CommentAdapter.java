/*
 * Binds the comments list to comment_item rows and handles likes. A tap on an unliked thumb
 * refreshes the access token and sends a like request for that comment. On success the comment is
 * marked liked and every row is bound again, which shows the filled thumb and removes the
 * listener. On failure a toast appears and the comment can still be liked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ComicApiService;
import app.api.CommentLikeRequester;
import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Comment;
import com.belradex.hotcomic.R;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Comment rows with the writer's name, the text and the like count. A comment not yet liked can be
 * liked by tapping its thumb.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public Context context;
    public ArrayList<Comment> comments;

    public CommentAdapter(Context context, ArrayList<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Declared final so the click listener and callback below can use this comment after
        // binding.
        final Comment comment = comments.get(position);
        // A comment without a user shows an empty name instead of throwing.
        holder.userView.setText(comment.user != null ? comment.user.getUserName() : "");
        holder.commentView.setText(comment.comment);
        holder.likeCountView.setText(comment.tranformedLikeCount);
        // Boolean.TRUE.equals treats a null isLiked the same as false.
        if (Boolean.TRUE.equals(comment.isLiked)) {
            holder.likeIcon.setImageResource(R.drawable.thumb_up_icon);
            // Clearing the listener matters because holders are reused. A holder bound earlier to
            // an unliked comment would otherwise keep sending likes for that old comment.
            holder.likeIcon.setOnClickListener(null);
        } else {
            holder.likeIcon.setImageResource(R.drawable.thumb_up_outline_icon);
            holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new ComicApiService is made for each tap from the adapter's context.
                    ComicApiService api = new ComicApiService(context);
                    api.refreshAccessToken(new CommentLikeRequester(api, comment.id, new ResponseCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // Only the flag changes; the like count text is not updated here.
                            comment.isLiked = true;
                            // Every row is bound again, and this one then takes the liked branch
                            // above.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // isLiked stays as it was, so the thumb keeps its listener and the
                            // user can tap again.
                            Toast.makeText(context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                        }
                    }));
                }
            });
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView userView;
        public TextView commentView;
        public TextView likeCountView;
        public ImageView likeIcon;

        public CommentViewHolder(View view) {
            super(view);
            userView = view.findViewById(R.id.comment_user);
            commentView = view.findViewById(R.id.comment_text);
            likeCountView = view.findViewById(R.id.like_count);
            likeIcon = view.findViewById(R.id.like_comment_icon);
        }
    }
}
