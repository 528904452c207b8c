/*
 * Shows notifications in a RecyclerView, one row each, with the type as title, the message, and a
 * formatted date followed by a time. The constructor keeps the caller's list itself rather than a
 * copy, so changes to it appear once the caller notifies the adapter. Tapping a row's delete icon
 * reports "delete" and the row position to the ItemClick set through setInterFace. The adapter
 * never removes anything itself.
 */
package com.valnefen.customer.view.generalsection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.model.NotificationListApiResponses.Datum_NotificationListApiResponse;
import com.valnefen.customer.utils.DateTimeConverter;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    List<Datum_NotificationListApiResponse> arrayList = new ArrayList<>();
    ArrayList<Datum_NotificationListApiResponse> alHistoryList = new ArrayList<>();
    Context mContext;

    public NotificationAdapter(List<Datum_NotificationListApiResponse> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listrow_notifications, viewGroup, false);
        return new NotificationViewHolder(itemView);
    }

    /**
     * Must be set through setInterFace before any delete icon is tapped, because the click handler
     * calls it without checking for null.
     */
    ItemClick itemClick;

    public void setInterFace(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Datum_NotificationListApiResponse mData = arrayList.get(position);
        // The "" + prefix turns a null type or message into the text "null" rather than failing.
        holder.tvNotificationsTitle.setText("" + mData.getType());
        holder.tvNotificationsDec.setText("" + mData.getMessage());

        String strNewDate = arrayList.get(position).getCreatedAt();
        try {
            // If createdAt does not match the pattern with milliseconds and a trailing Z,
            // conversion throws and the raw createdAt text is shown instead.
            strNewDate = new DateTimeConverter().convertDateFormat(arrayList.get(position).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends getFormated_time() after one space, so the row reads the "dd MMM yyyy" date, a
        // space, then the time text.
        holder.tvNotificationsDate.setText(strNewDate + " "+arrayList.get(position).getFormated_time());

        // The last row has no divider below it
        if (position == arrayList.size() - 1) {
            holder.ViewDivider.setVisibility(View.GONE);
        } else {
            holder.ViewDivider.setVisibility(View.VISIBLE);
        }
        holder.imgvDeleteNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                itemClick.itemclick("delete", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The only key this adapter sends is "delete".
     */
    interface ItemClick {
        void itemclick(String kye, int pos);

    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMainNotifications)
        LinearLayout llMainNotifications;
        @BindView(R.id.tvNotificationsTitle)
        TextView tvNotificationsTitle;
        @BindView(R.id.tvNotificationsDec)
        TextView tvNotificationsDec;
        @BindView(R.id.tvNotificationsDate)
        TextView tvNotificationsDate;
        @BindView(R.id.imgvDeleteNotification)
        ImageView imgvDeleteNotification;
        @BindView(R.id.ViewDivider)
        View ViewDivider;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the holder's annotated fields from the row view, using the matching binding
            // class for this holder.
            ButterKnife.bind(this, itemView);
        }


    }
}
