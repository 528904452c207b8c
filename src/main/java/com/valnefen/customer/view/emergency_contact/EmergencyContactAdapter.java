/*
 * Shows emergency contacts in a RecyclerView, one inflated row per entry, and forwards row taps to
 * an OnSelect listener set by the owner. setData swaps in the list and redraws every row.
 * onBindViewHolder fills the radio state, the name and the combined number, while each holder
 * wires its edit and delete images once, when it is built. The listener must be set before any row
 * is tapped, since every click calls it directly.
 */
package com.valnefen.customer.view.emergency_contact;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.model.EmergencyConatctsApiResponses.Datum_EmergencyConatctsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.EmergencyContactViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    List<Datum_EmergencyConatctsApiResponse> arrayList = new ArrayList<Datum_EmergencyConatctsApiResponse>();
    Context mContext;


    OnSelect listener;

    /**
     * Each callback receives the row's position in the current list, which the owner uses to index
     * the list it passed to setData.
     */
    public interface OnSelect {
        void update(int position);

        void delete(int position);

        void setDefault(int position);

    }

    public void setData(List<Datum_EmergencyConatctsApiResponse> arrayList) {
        this.arrayList=new ArrayList<>();
        // Keeps the caller's list object itself rather than a copy, so the adapter and the caller
        // index the same entries.
        this. arrayList = arrayList;
        notifyDataSetChanged();
    }

    ArrayList<Datum_EmergencyConatctsApiResponse> alHistoryList = new ArrayList<>();

    public EmergencyContactAdapter(Context context) {
        mContext = context;

    }


    @Override
    public EmergencyContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_emergencycontact, parent, false);
        return new EmergencyContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmergencyContactViewHolder holder, int position) {
        Datum_EmergencyConatctsApiResponse item =
                arrayList.get(position);
Log.e("emergencyContact","============================adapter==>"+item.getSupportId()+" - "+item.getMobile());
        // Both branches are needed because row views are recycled; without the else branch, a
        // reused row could stay checked from an earlier contact.
        if (item.getIsDefault()) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        holder.txt_name.setText(item.getName());
        // Code and number are joined with no separator, so code "+1" and number "5551234" show as
        // "+15551234".
        holder.txt_number.setText(item.getMobileCountryCode() + item.getMobile());

        holder.rl_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setDefault(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class EmergencyContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_number)
        TextView txt_number;
        @BindView(R.id.img_edit)
        ImageView img_edit;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.rl_radio)
        RelativeLayout rl_radio;
        @BindView(R.id.radio)
        RadioButton radio;



        public EmergencyContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

            // These handlers are attached once per holder and call getAdapterPosition when tapped,
            // so they report the row's current position rather than the one it had at creation.
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.update(getAdapterPosition());

                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.delete(getAdapterPosition());
                }
            });
        }
    }

    public void setListener(OnSelect listener){
        this.listener=listener;
    }
}
