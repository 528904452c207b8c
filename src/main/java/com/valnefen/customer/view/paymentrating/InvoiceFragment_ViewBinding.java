/*
 * Fills InvoiceFragment's view fields from the inflated layout and sends the done button's clicks
 * to the fragment's OnClick; unbind clears every field and that listener again. Every lookup is
 * required, so if the layout lacks any of these ids, or holds one with a different widget type,
 * the constructor throws an IllegalStateException naming the field. Fields are assigned in source
 * order, so a lookup that fails partway leaves the earlier fields set and the later ones
 * untouched. The constructor and unbind must list the same fields: a field bound here but left out
 * of unbind keeps its view reachable after unbinding.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valnefen.customer.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * Holds the done button apart from target.btnDone because unbind nulls that field first and
   * still needs the view to remove its click listener.
   */
  private View btnDoneView;

  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    // Scratch variable for the one lookup that needs both a field and a listener; plain field
    // lookups cast directly through findRequiredViewAsType.
    View view;
    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only feeds the error message, so keep it matching the field when renaming, or failures will
    // name the wrong field.
    target.tvSummaryDetailsLBL = Utils.findRequiredViewAsType(source, R.id.tvSummaryDetailsLBL, "field 'tvSummaryDetailsLBL'", TextView.class);
    target.tvPriceRM = Utils.findRequiredViewAsType(source, R.id.tvPriceRM, "field 'tvPriceRM'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivPickDropLine = Utils.findRequiredViewAsType(source, R.id.ivPickDropLine, "field 'ivPickDropLine'", ImageView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
    target.tvBookingIDLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingIDLBL, "field 'tvBookingIDLBL'", TextView.class);
    target.tvBookingID = Utils.findRequiredViewAsType(source, R.id.tvBookingID, "field 'tvBookingID'", TextView.class);
    target.tvVehivleCategoryLBL = Utils.findRequiredViewAsType(source, R.id.tvVehivleCategoryLBL, "field 'tvVehivleCategoryLBL'", TextView.class);
    target.tvVehivleCategory = Utils.findRequiredViewAsType(source, R.id.tvVehivleCategory, "field 'tvVehivleCategory'", TextView.class);
    target.tvTotalDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalDistanceLBL, "field 'tvTotalDistanceLBL'", TextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tvTotalDistance, "field 'tvTotalDistance'", TextView.class);
    target.tvTotalFareLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalFareLBL, "field 'tvTotalFareLBL'", TextView.class);
    target.tvTotalFare = Utils.findRequiredViewAsType(source, R.id.tvTotalFare, "field 'tvTotalFare'", TextView.class);
    // The lookup is split from the cast so the uncast view can be kept for unbind and given a
    // listener, while target.btnDone gets the typed Button.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'OnClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // DebouncingOnClickListener drops further clicks after one fires until the main thread
    // re-enables it, so a quick double tap on done reaches OnClick once; its enabled flag is
    // shared with every other such listener. The anonymous class captures the constructor's target
    // parameter, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivCurveBg = Utils.findRequiredViewAsType(source, R.id.ivCurveBg, "field 'ivCurveBg'", ImageView.class);
    target.tvDiscountLBL = Utils.findRequiredViewAsType(source, R.id.tvDiscountLBL, "field 'tvDiscountLBL'", TextView.class);
    target.tvDiscountFare = Utils.findRequiredViewAsType(source, R.id.tvDiscountFare, "field 'tvDiscountFare'", TextView.class);
    target.tvPaymemttypeLBL = Utils.findRequiredViewAsType(source, R.id.tvPaymemttypeLBL, "field 'tvPaymemttypeLBL'", TextView.class);
    target.tvPaymemttype = Utils.findRequiredViewAsType(source, R.id.tvPaymemttype, "field 'tvPaymemttype'", TextView.class);
    // From here on, several resource names differ from their field names, for example
    // R.id.ll_discount binds to llDiscount; the description string carries the field name, not the
    // id.
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvpromeLBL = Utils.findRequiredViewAsType(source, R.id.tvpromeLBL, "field 'tvpromeLBL'", TextView.class);
    target.tvpromename = Utils.findRequiredViewAsType(source, R.id.tvpromename, "field 'tvpromename'", TextView.class);
    target.llPromo = Utils.findRequiredViewAsType(source, R.id.ll_promo, "field 'llPromo'", LinearLayout.class);
    target.tvparkingchargeLBL = Utils.findRequiredViewAsType(source, R.id.tvparkingchargeLBL, "field 'tvparkingchargeLBL'", TextView.class);
    target.tvparkingFare = Utils.findRequiredViewAsType(source, R.id.tvparkingFare, "field 'tvparkingFare'", TextView.class);
    target.llParkingcharge = Utils.findRequiredViewAsType(source, R.id.ll_parkingcharge, "field 'llParkingcharge'", LinearLayout.class);
    target.tvtalltaxLBL = Utils.findRequiredViewAsType(source, R.id.tvtalltaxLBL, "field 'tvtalltaxLBL'", TextView.class);
    target.tvtalltaxFare = Utils.findRequiredViewAsType(source, R.id.tvtalltaxFare, "field 'tvtalltaxFare'", TextView.class);
    target.llTalltax = Utils.findRequiredViewAsType(source, R.id.ll_talltax, "field 'llTalltax'", LinearLayout.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", TextView.class);
    target.tvBaseFareLBL = Utils.findRequiredViewAsType(source, R.id.tvBaseFareLBL, "field 'tvBaseFareLBL'", TextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", TextView.class);
    target.llBasefare = Utils.findRequiredViewAsType(source, R.id.ll_basefare, "field 'llBasefare'", LinearLayout.class);
    target.tvParKMFareLBL = Utils.findRequiredViewAsType(source, R.id.tvParKMFareLBL, "field 'tvParKMFareLBL'", TextView.class);
    target.tvPaybleAmountLBL = Utils.findRequiredViewAsType(source, R.id.tvPaybleAmountLBL, "field 'tvPaybleAmountLBL'", TextView.class);
    target.tvParKMFare = Utils.findRequiredViewAsType(source, R.id.tvParKMFare, "field 'tvParKMFare'", TextView.class);
    target.llParkmfare = Utils.findRequiredViewAsType(source, R.id.ll_parkmfare, "field 'llParkmfare'", LinearLayout.class);
    target.tvParMINFareLBL = Utils.findRequiredViewAsType(source, R.id.tvParMINFareLBL, "field 'tvParMINFareLBL'", TextView.class);
    target.tvParMINFare = Utils.findRequiredViewAsType(source, R.id.tvParMINFare, "field 'tvParMINFare'", TextView.class);
    // Similar-looking pairs are distinct ids and distinct fields: ll_perminfare versus
    // ll_PerMinfare differ only in case, and tvParMINFare versus tvPerMinFare are separate views
    // too.
    target.llPerminfare = Utils.findRequiredViewAsType(source, R.id.ll_perminfare, "field 'llPerminfare'", LinearLayout.class);
    target.tvwaitingLBL = Utils.findRequiredViewAsType(source, R.id.tvwaitingLBL, "field 'tvwaitingLBL'", TextView.class);
    target.tvwaitingFare = Utils.findRequiredViewAsType(source, R.id.tvwaitingFare, "field 'tvwaitingFare'", TextView.class);
    target.llWaitingtax = Utils.findRequiredViewAsType(source, R.id.ll_waitingtax, "field 'llWaitingtax'", LinearLayout.class);
    target.tvAditionalcharges = Utils.findRequiredViewAsType(source, R.id.tvAditionalcharges, "field 'tvAditionalcharges'", TextView.class);
    // ratingbarCustomer must be a SimpleRatingBar or a subclass of it in the layout, or the cast
    // throws.
    target.ratingbarCustomer = Utils.findRequiredViewAsType(source, R.id.ratingbarCustomer, "field 'ratingbarCustomer'", SimpleRatingBar.class);
    target.ll_PerMinfare = Utils.findRequiredViewAsType(source, R.id.ll_PerMinfare, "field 'll_PerMinfare'", LinearLayout.class);
    target.ll_Minfare = Utils.findRequiredViewAsType(source, R.id.ll_Minfare, "field 'll_Minfare'", LinearLayout.class);
    target.tvPerMinFareLBL = Utils.findRequiredViewAsType(source, R.id.tvPerMinFareLBL, "field 'tvPerMinFareLBL'", TextView.class);
    target.tvMinFareLBL = Utils.findRequiredViewAsType(source, R.id.tvMinFareLBL, "field 'tvMinFareLBL'", TextView.class);
    target.tvPerMinFare = Utils.findRequiredViewAsType(source, R.id.tvPerMinFare, "field 'tvPerMinFare'", TextView.class);
    target.tvMinFare = Utils.findRequiredViewAsType(source, R.id.tvMinFare, "field 'tvMinFare'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // The local copy and the early null of this.target make a second unbind throw instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the view tree held through these fields; any code
    // in InvoiceFragment that reads them after unbind sees null.
    target.tvSummaryDetailsLBL = null;
    target.tvPriceRM = null;
    target.tvDate = null;
    target.llAddress = null;
    target.ivPickDropLine = null;
    target.tvPickUpAddress = null;
    target.tvDropoffAddress = null;
    target.tvBookingIDLBL = null;
    target.tvBookingID = null;
    target.tvVehivleCategoryLBL = null;
    target.tvVehivleCategory = null;
    target.tvTotalDistanceLBL = null;
    target.tvTotalDistance = null;
    target.tvTotalFareLBL = null;
    target.tvTotalFare = null;
    target.btnDone = null;
    target.ivCurveBg = null;
    target.tvDiscountLBL = null;
    target.tvDiscountFare = null;
    target.tvPaymemttypeLBL = null;
    target.tvPaymemttype = null;
    target.llDiscount = null;
    target.tvpromeLBL = null;
    target.tvpromename = null;
    target.llPromo = null;
    target.tvparkingchargeLBL = null;
    target.tvparkingFare = null;
    target.llParkingcharge = null;
    target.tvtalltaxLBL = null;
    target.tvtalltaxFare = null;
    target.llTalltax = null;
    target.txtNote = null;
    target.tvBaseFareLBL = null;
    target.tvBaseFare = null;
    target.llBasefare = null;
    target.tvParKMFareLBL = null;
    target.tvPaybleAmountLBL = null;
    target.tvParKMFare = null;
    target.llParkmfare = null;
    target.tvParMINFareLBL = null;
    target.tvParMINFare = null;
    target.llPerminfare = null;
    target.tvwaitingLBL = null;
    target.tvwaitingFare = null;
    target.llWaitingtax = null;
    target.tvAditionalcharges = null;
    target.ratingbarCustomer = null;
    target.ll_PerMinfare = null;
    target.ll_Minfare = null;
    target.tvPerMinFareLBL = null;
    target.tvMinFareLBL = null;
    target.tvPerMinFare = null;
    target.tvMinFare = null;

    // Removing the listener releases the captured target; the view is then dropped from this
    // binding as well.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
