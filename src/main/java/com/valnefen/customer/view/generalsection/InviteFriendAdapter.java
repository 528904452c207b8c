/*
 * Shows a list of Contact items in a RecyclerView, one image per row, with the row count taken
 * from arrayList. For each row, onBindViewHolder passes the Contact at that position straight to
 * Glide as the load model, using a placeholder image while loading and on error. Tapping a row
 * image, once a listener has been set, flips the visible flag of the friendList entry at the same
 * position and then redraws every row. OnSelectListner is the callback type a caller registers
 * through setListener.
 */
package com.valnefen.customer.view.generalsection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnefen.customer.R;
import com.valnefen.customer.model.InviteFriendListResponses.Contact;
import com.valnefen.customer.model.InviteFriendModel;
import com.valnefen.customer.widgets.RoundRectCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendAdapter.InviteFriendViewHolder> {

    /**
     * Glide requests in onBindViewHolder are tied to this context.
     */
    Context mContext;
    OnSelectListner listener;
    /**
     * Selection state comes from friendList, while the rows come from arrayList. Both lists are
     * indexed by the same position.
     */
    List<InviteFriendModel> friendList = new ArrayList<>();
    private List<Contact> arrayList = new ArrayList<>();


    /**
     * Only the Contact list is supplied here. friendList starts empty and keeps its initial
     * contents.
     */
    public InviteFriendAdapter(Context mContext, List<Contact> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    /**
     * Callback that receives a row position.
     */
    public interface OnSelectListner {
        void selectedPosition(int position);
    }

    @NonNull
    @Override
    public InviteFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.listrow_invite_friends, parent, false);

        return new InviteFriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InviteFriendViewHolder holder, int position) {


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_placeholder);
        requestOptions.error(R.drawable.ic_placeholder);

        // Glide is given the Contact object itself as the model. ic_placeholder shows while the
        // image loads and again if loading fails.
        Glide.with(mContext)
                .load(arrayList.get(position))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder))
                .into(holder.ivFriendImage);

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the same view type and layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The default gives no stable ids, so rows are not matched across notifyDataSetChanged.
        return super.getItemId(position);
    }

    public void setListener(OnSelectListner listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Logs the size each time RecyclerView asks for the count, which happens often.
        Log.e("requestContacts", "Adapter==>" + arrayList.size());
        return arrayList.size();
    }

    public class InviteFriendViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivFriendImage)
        RoundRectCornerImageView ivFriendImage;

        @BindView(R.id.ivTickInviteFriend)
        ImageView ivTickInviteFriend;

        public InviteFriendViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills both image fields and attaches the debouncing click listener that
            // calls OnClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(
                {R.id.ivFriendImage})
        public void OnClick(View view) {
            switch (view.getId()) {


                case R.id.ivFriendImage:

                    // Taps do nothing until setListener has been called with a non-null listener.
                    if (listener == null) return;

                    // Toggle the selection of the tapped friend
                    if (!friendList.get(getAdapterPosition()).isVisible()) {
                        // The flag flips on each tap. One tap turns false to true, and the next
                        // turns it back to false.
                        friendList.get(getAdapterPosition()).setVisible(true);
                    } else {
                        friendList.get(getAdapterPosition()).setVisible(false);
                    }
                    // Every row is rebound, not only the tapped one.
                    notifyDataSetChanged();

                    break;

            }
        }


    }
}
