/*
 * Lists FAQ entries as rows of listrow_faq, each showing the entry's question, with a divider
 * under every row except the last. A row tap goes through the holder's OnClick to the
 * OnSelectListner given to setListener, passing the row's adapter position; if no listener is set,
 * taps are ignored. The constructor's list is used as given, so later changes to it show only
 * after the RecyclerView is notified.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.model.faqresponse.Datum;

import java.util.ArrayList;
import java.util.List;

public class FAQSubCategoryAdapter extends RecyclerView.Adapter<FAQSubCategoryAdapter.FAQSubCategoryViewHolder> {
    List<Datum> arrayList = new ArrayList<>();
    Context mContext;

    public FAQSubCategoryAdapter(List<Datum> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @Override
    public FAQSubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_faq, parent, false);
        return new FAQSubCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FAQSubCategoryViewHolder holder, int position) {
        // The concatenation renders a null question as the text "null".
        holder.tvFaqTitle.setText("" + arrayList.get(position).getQuestion());

        // Rows are recycled, so both branches set visibility. With 3 items, positions 0 and 1 show
        // the divider and position 2 hides it.
        if (position == arrayList.size() - 1) {
            holder.ViewDivider.setVisibility(View.GONE);
        } else {
            holder.ViewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FAQSubCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.tvFaqTitle)
        TextView tvFaqTitle;
        @BindView(R.id.ivFaqTitle)
        ImageView ivFaqTitle;
        @BindView(R.id.ViewDivider)
        View ViewDivider;

        public FAQSubCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(FAQSubCategoryViewHolder.this, view);
        }

        @OnClick({R.id.llmain})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.llmain:
                    if (listner == null) {
                        return;
                    } else {
                        // getAdapterPosition can return RecyclerView.NO_POSITION while the row is
                        // being removed; that value reaches the listener unchanged.
                        listner.selectedPosition(getAdapterPosition());
                    }
                    break;
            }

        }
    }

    public void setListener(OnSelectListner listener) {
        this.listner = listener;
    }

    /**
     * The holder reads this field through its enclosing adapter on every click, so a listener set
     * after rows are bound still takes effect.
     */
    OnSelectListner listner;

    public interface OnSelectListner {
        void selectedPosition(int position);
    }

}
