/*
 * Supplies intro slider pages to a ViewPager from title, description and image arrays that are
 * read by the same position. Each instantiateItem call inflates a new row layout, binds the
 * adapter's own view fields to it, fills them and adds the view to the container. The view itself
 * serves as the page key, which isViewFromObject compares and destroyItem removes.
 */
package com.valnefen.customer.view.introtohomepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;

public class IntroPagerAdapter extends PagerAdapter {

    @BindView(R.id.ivIntroImage)
    ImageView ivIntroImage;
    @BindView(R.id.tvIntroTitle)
    TextView tvIntroTitle;
    @BindView(R.id.tvIntroDescription)
    TextView tvIntroDescription;
    String[] list_title, list_desc;
    Context context;
    int[] images;

    public IntroPagerAdapter(Context context, String[] list_title, String[] list_desc, int[] images) {
        this.context = context;
        this.list_title = list_title;
        this.list_desc = list_desc;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count is the length of the title array; the description and image arrays must
        // be at least as long, or instantiateItem fails on the index.
        return list_title.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View mView = LayoutInflater.from(context).inflate(R.layout.listrow_intro_slider, null);
        // The shared fields are rebound to each newly inflated page, so afterwards they point only
        // at the latest page and must be filled before the next call.
        ButterKnife.bind(this, mView);

            tvIntroTitle.setText("" + list_title[position]);
            tvIntroDescription.setText("" + list_desc[position]);
        ivIntroImage.setImageResource(images[position]);
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
