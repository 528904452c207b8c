/*
 * Shows a list of languages as radio-style rows in a RecyclerView. Selection lives in each Datum's
 * clicked flag: a tap sets that row's flag, clears all the others, reports the row's position to
 * the OnSelectListner and redraws the list. onBindViewHolder reads the flags to pick the checked
 * or unchecked icon and text color. The constructor keeps the list it is given, so the caller sees
 * the flag changes. setListener must be called before any row is tapped, because OnClick calls the
 * listener unconditionally.
 */
package com.valnefen.customer.view.languageselection;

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
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.model.languagelistapi.Datum;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    Context context;
    List<Datum> arrayList = new ArrayList<>();

    public LanguageAdapter(Context context, List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

        // Only the last row hides its divider; with four languages, only position 3 does. The else
        // branch is needed because recycled row views keep whatever visibility they had before.
        if (position==arrayList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Both branches set the icon and the color, so a recycled view never keeps the previous
        // row's selected look.
        if (arrayList.get(position).isClicked()) {
            holder.ivLanguage.setImageResource(R.drawable.ic_radio_checked);
            holder.tvLanguageName.setTextColor(context.getResources().getColor(R.color.colorPrimary_black));
        } else {
            holder.ivLanguage.setImageResource(R.drawable.ic_radio_unchecked);
            holder.tvLanguageName.setTextColor(context.getResources().getColor(R.color.color818181));
        }
        holder.tvLanguageName.setText(arrayList.get(position).getTitle() + "");

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLanguageName)
        TextView tvLanguageName;
        @BindView(R.id.ivLanguage)
        ImageView ivLanguage;
        @BindView(R.id.llMainLanguage)
        LinearLayout llMainLanguage;
        @BindView(R.id.divider)
        View divider;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.llMainLanguage)
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.llMainLanguage:
                    // only the tapped row stays selected
                    for (int i = 0; i < arrayList.size(); i++) {
                        // getAdapterPosition is the row's current index. If it is -1 (no
                        // position), no index matches and every flag ends up false. For example,
                        // with row 1 selected, tapping row 2 clears rows 0 and 1 and sets row 2.
                        if (getAdapterPosition() == i) {
                            if (!arrayList.get(i).isClicked()) {
                                arrayList.get(i).setClicked(true);
                            }
                        } else {
                            arrayList.get(i).setClicked(false);
                        }
                    }
                       listener.selectedPosition(getAdapterPosition());
                      // A full refresh is used because up to two rows change their look: the row
                      // just tapped and the row that lost the selection.
                      notifyDataSetChanged();
                    break;
            }
        }

    }


    OnSelectListner listener;

    public void setListener(OnSelectListner listener) {
        this.listener = listener;
    }

    public interface OnSelectListner {
        void selectedPosition(int itemPosition);
    }
}
