/*
 * Displays saved cards in a RecyclerView; each row shows the holder name, a masked number ending
 * in the last four digits, and one icon that acts as either a delete button or a radio button.
 * refreshList replaces the rows and sets the mode through isShowDelete. In delete mode an icon tap
 * reports "delete" through ItemClick. Otherwise a row or icon tap marks that card as the only
 * selected one, reports "select" and redraws every row. setInterFace must be called before any
 * tap, because itemClick is used without a null check.
 */
package com.valnefen.customer.view.card_manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;

import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.HistoryViewHolder> {
    Context mContext;
    /**
     * Rows come from this list; with the no-argument constructor it starts empty and is filled
     * only by refreshList.
     */
    ArrayList<CardApiResponse.Data.Data_2> alCardList = new ArrayList<>();
    ItemClick itemClick;
    OnSelectListner listner;
    Boolean isShowDelete=false;
    String stripeProfileId="";

    public CardListAdapter() {
    }

    public void refreshList(ArrayList<CardApiResponse.Data.Data_2> lst,Boolean isShowDelete){

        this.isShowDelete=isShowDelete;
        // The list is cleared before copying, so lst must be a different object from alCardList;
        // passing the adapter's own list would leave zero rows.
        this.alCardList.clear();
        this.alCardList.addAll(lst);
        notifyDataSetChanged();
        Log.e("CardListFragment", "alCardList.size = "+this.alCardList.size());

    }


    public void setInterFace(ItemClick click) {
        itemClick = click;
    }


    /**
     * This constructor keeps the caller's list object itself, so a later refreshList empties and
     * refills that same list.
     */
    public CardListAdapter(Context mContext, ArrayList<CardApiResponse.Data.Data_2> alCardList) {
        this.mContext = mContext;
        this.alCardList = alCardList;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here because the no-argument constructor leaves
        // mContext unset, and onBindViewHolder needs it for colors.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_list_view, parent, false);
        return new HistoryViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int pos) {

        CardApiResponse.Data.Data_2 model = alCardList.get(pos);
        holder.tvCardHolderName.setText(model.getName());
        holder.tvCardNumber.setText("XXXX XXXX XXXX "+model.getLast4());

        Log.e("cardlistactions", "1 isShowDelete = "+isShowDelete);
        // Only select mode sets the icon and the text colors; in delete mode they are left as they
        // are.
        if (!isShowDelete){
            if (model.isClicked()) {
                holder.imgvDeleteCard.setImageResource(R.drawable.ic_radio_checked);
                holder.tvCardHolderName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_black));
                holder.tvCardNumber.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_black));
            } else {
                holder.imgvDeleteCard.setImageResource(R.drawable.ic_radio_unchecked);
                holder.tvCardHolderName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.tvCardNumber.setTextColor(mContext.getResources().getColor(R.color.color818181));
            }
        }



        // pos and model are captured at bind time, and the handlers below use those values.
        holder.imgvDeleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("cardlistactions", "2 isShowDelete = "+isShowDelete);
                if (isShowDelete){
                    itemClick.itemclick("delete",model.getId(),"",pos);
                }else {
                    // In select mode an icon tap is forwarded to the row, so the icon and the row
                    // behave the same.
                    holder.itemView.performClick();
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("cardlistactions", "2 isShowDelete = "+isShowDelete);
                if (!isShowDelete){
                    // Exactly one card ends up clicked: with three cards and pos 1 the flags
                    // become false, true, false, and notifyDataSetChanged rebinds every row, so
                    // only row 1 shows the checked icon.
                    for (int i = 0; i < alCardList.size(); i++) {
                        if (i == pos) {
                            alCardList.get(i).setClicked(true);
                        } else {
                            alCardList.get(i).setClicked(false);
                        }
                    }
                    // model.getId() goes out as the id, and the profile id argument is always an
                    // empty string.
                    itemClick.itemclick("select",model.getId(),"",pos);
                    notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return alCardList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardNumber)
        TextView tvCardNumber;
        @BindView(R.id.tvCardHolderName)
        TextView tvCardHolderName;
        @BindView(R.id.imgvDeleteCard)
        ImageView imgvDeleteCard;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setLabel();
        }

        public void setLabel(){
        }

        @OnClick ({})
        public void OnClick(View view){
            view.getId();
        }

    }

    public interface OnSelectListner {
        void selectedItem(int position);

        void confirmRide(int rideId);

        void rmPriceRide(int rideId);
    }


    public void setListener(OnSelectListner listener) {
        this.listner = listener;
    }


    /**
     * type is "delete" or "select" as sent by the click handlers above; position is the bound row.
     */
    public interface ItemClick {
        void itemclick(String type,String id,String stripeProfileId, int position);
    }


}
