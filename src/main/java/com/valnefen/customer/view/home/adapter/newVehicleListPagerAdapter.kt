/*
 * Builds one ViewPager page per vehicle entry by inflating a layout and filling in its type, seat
 * count, charge and a Glide-loaded image. The pager calls instantiateItem to add a page to the
 * container and destroyItem to remove it. The page view itself is returned as its key, which is
 * why isViewFromObject can compare view and key directly. Tapping a page's info icon reports that
 * page's position through onItemClick, so setListener must be called before any tap, or the
 * lateinit access throws.
 */
package com.valnefen.customer.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.valnefen.customer.R
import com.valnefen.customer.view.home.model.newVehicleDetailModel
import de.hdodenhof.circleimageview.CircleImageView

class newVehicleListPagerAdapter(
    var velicleDetailList: List<newVehicleDetailModel>,
) :
    PagerAdapter() {

    interface OnItemClick {
        fun onVehicleClick(pos: Int)
    }

    lateinit var onItemClick: OnItemClick


    fun setListener(newOnItemClick: OnItemClick) {
        onItemClick = newOnItemClick
    }

    lateinit var context: Context
    private var layoutInflater: LayoutInflater? = null


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view: View = layoutInflater!!.inflate(R.layout.layout_vehicle_list, container, false)
        container.addView(view)
        // context is reassigned on every page build, and the Glide call below depends on it.
        this.context = view.context
        val tvVehicleType = view.findViewById<TextView>(R.id.tvVehicleType)
        val tvSeatCapacity = view.findViewById<TextView>(R.id.tvSeatCapacity)
        val tvTripCharge = view.findViewById<TextView>(R.id.tvTripCharge)
        val ivVehicle_ = view.findViewById<CircleImageView>(R.id.ivVehicle)

        val ivVehicleInfo = view.findViewById<ImageView>(R.id.ivVehicleInfo)

        // position is captured separately for each page, so each icon reports the index it was
        // built for, such as 2 for the third vehicle.
        ivVehicleInfo.setOnClickListener {
            onItemClick.onVehicleClick(position)
        }

        tvVehicleType.text = velicleDetailList[position].vehicleName
        tvSeatCapacity.text = velicleDetailList[position].capecaty
        tvTripCharge.text = velicleDetailList[position].charged
        Glide.with(context).load(velicleDetailList[position].image).into(ivVehicle_)

        return view
    }

    override fun getCount(): Int {
        return velicleDetailList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // The key is the view that instantiateItem inflated, so it can be removed from the
        // container directly.
        val parent = `object` as View
        container.removeView(parent)

    }

}
