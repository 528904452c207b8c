/*
 * Shows top-level FAQ topics as rows of listrow_faq, using each entry's value as the title and
 * hiding the divider under the last row. FAQListFragment creates one per successful response and
 * then sets a listener that receives the tapped position. The holder's OnClick forwards
 * getAdapterPosition to that listener and does nothing while no listener is set. Rows and holders
 * are built the same way as in FAQSubCategoryAdapter; only the displayed field differs.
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

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    /**
     * The constructor overwrites this initializer, so the adapter shows exactly the caller's list
     * object, and a null list fails at getItemCount.
     */
    List<Datum> arrayList = new ArrayList<>();
    Context mContext;

    public FaqAdapter(List<Datum> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_faq, parent, false);
        return new FaqViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        // Prefixing an empty string renders a null value as the text "null".
        holder.tvFaqTitle.setText(""+arrayList.get(position).getValue());

        // With a single item, position 0 is also the last, so that one row has no divider.
        if(position==arrayList.size()-1){
            holder.ViewDivider.setVisibility(View.GONE);
        }else{
            holder.ViewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.tvFaqTitle)
        TextView tvFaqTitle;
        @BindView(R.id.ivFaqTitle)
        ImageView ivFaqTitle;
        @BindView(R.id.ViewDivider)
        View ViewDivider;

        public FaqViewHolder(View view) {
            super(view);
            ButterKnife.bind(FaqViewHolder.this, view);
        }

        @OnClick({R.id.llmain})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.llmain:
                    // Because listner is read at click time, setListener can be called after the
                    // adapter is attached, as FAQListFragment does.
                    if (listner == null) {
                        return;
                    } else {
                        listner.selectedPosition(getAdapterPosition());
                    }
                    break;
            }

        }
    }
    public void setListener(OnSelectListner listener) {
        this.listner = listener;
    }

    OnSelectListner listner;
    public interface OnSelectListner {
        void selectedPosition(int position);
    }

}
