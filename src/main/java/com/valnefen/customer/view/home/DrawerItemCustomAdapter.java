/*
 * Shows an array of DataModel entries as drawer rows in a RecyclerView and reports the adapter
 * position of a tapped row to an optional OnSelectListner. Each holder binds its views through
 * ButterKnife, and a click on a row's llNav container goes to whatever listener setListener last
 * stored. refresh swaps in a new array and redraws every row.
 */
package com.valnefen.customer.view.home;

import android.content.Context;
import android.util.Log;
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
import com.valnefen.customer.model.DataModel;

public class DrawerItemCustomAdapter extends RecyclerView.Adapter<DrawerItemCustomAdapter.DraweritemViewHolder>
{

    Context mContext;
    int layoutResourceId;
    /**
     * Must be non-null once the list is laid out, since getItemCount, onBindViewHolder and refresh
     * read data.length directly.
     */
    DataModel data[] = null;
    OnSelectListner listner;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data)
    {

        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public DraweritemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // inflate the layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.listrow_drawer, parent, false);
        return new DraweritemViewHolder(view);
    }

    public void refresh(DataModel data[])
    {
        this.data = data;
        Log.e("PageOPen", "==>" + data.length);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final DraweritemViewHolder holder, int position)
    {
        // set the data in items
        DataModel folder = data[position];
        Log.e("PageOPen", position + "==>" + folder.name);
        holder.tvNavItem.setText(folder.name);
        holder.ivNavItem.setImageResource(folder.icon);
        // The divider is hidden only on the last row: with five items, position 4 hides it and
        // positions 0 to 3 show it. Both branches are needed because a recycled holder keeps the
        // visibility it was last given.
        if (position == data.length - 1)
        {
            holder.viewDivider.setVisibility(View.GONE);
        } else
        {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnSelectListner listner)
    {
        this.listner = listner;
    }

    @Override
    public int getItemCount()
    {
        return data.length;
    }

    public interface OnSelectListner
    {
        void selectedPosition(int Position);
    }

    /**
     * Not static, so OnClick reads the adapter's listner field at click time, even when
     * setListener ran after the holder was created.
     */
    public class DraweritemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.llNav)
        LinearLayout llNav;
        @BindView(R.id.ivNavItem)
        ImageView ivNavItem;
        @BindView(R.id.tvNavItem)
        TextView tvNavItem;
        @BindView(R.id.ivNavArrow)
        ImageView ivNavArrow;
        @BindView(R.id.viewDivider) View viewDivider;

        public DraweritemViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.llNav)
        public void OnClick(View view)
        {
            switch (view.getId())
            {
                case R.id.llNav:
                    if (listner == null)
                        return;
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update
                    // is pending, and that value is passed on unchanged.
                    listner.selectedPosition(getAdapterPosition());
                    break;
            }
        }
    }
}
