/*
 * Connects SettingsFragment to its layout: the constructor looks up each view by id in the source
 * view, casts it and stores it in the fragment's fields. The seven clickable rows also get a
 * DebouncingOnClickListener that forwards to the fragment's OnClick, and each of these row views
 * is kept in a private field. unbind reverses all of this: it nulls the fragment's fields, removes
 * the row listeners and clears its own references. The target reference doubles as the bound
 * state, so a second unbind throws.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and later calls use that to detect a repeated
   * unbind.
   */
  private SettingsFragment target;

  /**
   * The row views are kept here only so that unbind can remove the click listeners it attached.
   */
  private View llLanguageView;

  private View llSavedPlacesView;

  private View llTermsConditionView;

  private View llPrivacyPolicyView;

  private View llContactUsView;

  private View llLogoutView;

  private View llManageCardsView;

  /**
   * findRequiredViewAsType throws if the id is missing from the layout or the view has another
   * type; the quoted description names the field for that error message.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable row: it is looked up once, cast for the
    // field, stored for unbind and given a listener.
    target.llNotifications = Utils.findRequiredViewAsType(source, R.id.llNotifications, "field 'llNotifications'", LinearLayout.class);
    target.tvNotificationsLBL = Utils.findRequiredViewAsType(source, R.id.tvNotificationsLBL, "field 'tvNotificationsLBL'", TextView.class);
    target.swtichNotifications = Utils.findRequiredViewAsType(source, R.id.swtichNotifications, "field 'swtichNotifications'", SwitchCompat.class);
    // The lookup and the cast are separate steps because the same view is needed both as a typed
    // field and as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'OnClick'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap does not, for example, open two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the single OnClick method, which tells the rows apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSavedPlaces, "field 'llSavedPlaces' and method 'OnClick'");
    target.llSavedPlaces = Utils.castView(view, R.id.llSavedPlaces, "field 'llSavedPlaces'", LinearLayout.class);
    llSavedPlacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvLanguageLBL = Utils.findRequiredViewAsType(source, R.id.tvLanguageLBL, "field 'tvLanguageLBL'", TextView.class);
    target.tvSavedPlaces = Utils.findRequiredViewAsType(source, R.id.tvSavedPlaces, "field 'tvSavedPlaces'", TextView.class);
    target.ivLanguage = Utils.findRequiredViewAsType(source, R.id.ivLanguage, "field 'ivLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTermsCondition, "field 'llTermsCondition' and method 'OnClick'");
    target.llTermsCondition = Utils.castView(view, R.id.llTermsCondition, "field 'llTermsCondition'", LinearLayout.class);
    llTermsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTermsConditionLBL = Utils.findRequiredViewAsType(source, R.id.tvTermsConditionLBL, "field 'tvTermsConditionLBL'", TextView.class);
    target.ivTermsCondition = Utils.findRequiredViewAsType(source, R.id.ivTermsCondition, "field 'ivTermsCondition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy' and method 'OnClick'");
    target.llPrivacyPolicy = Utils.castView(view, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPrivacyPolicyLBL = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicyLBL, "field 'tvPrivacyPolicyLBL'", TextView.class);
    target.ivPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ivPrivacyPolicy, "field 'ivPrivacyPolicy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llContactUs, "field 'llContactUs' and method 'OnClick'");
    target.llContactUs = Utils.castView(view, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvContactUsLBL = Utils.findRequiredViewAsType(source, R.id.tvContactUsLBL, "field 'tvContactUsLBL'", TextView.class);
    target.ivContactUs = Utils.findRequiredViewAsType(source, R.id.ivContactUs, "field 'ivContactUs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'OnClick'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llManageCards, "field 'llManageCards' and method 'OnClick'");
    target.llManageCards = Utils.castView(view, R.id.llManageCards, "field 'llManageCards'", LinearLayout.class);
    llManageCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvManageCards = Utils.findRequiredViewAsType(source, R.id.tvManageCards, "field 'tvManageCards'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails fast instead of dereferencing the row fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.llNotifications = null;
    target.tvNotificationsLBL = null;
    target.swtichNotifications = null;
    target.llLanguage = null;
    target.llSavedPlaces = null;
    target.tvLanguageLBL = null;
    target.tvSavedPlaces = null;
    target.ivLanguage = null;
    target.llTermsCondition = null;
    target.tvTermsConditionLBL = null;
    target.ivTermsCondition = null;
    target.llPrivacyPolicy = null;
    target.tvPrivacyPolicyLBL = null;
    target.ivPrivacyPolicy = null;
    target.llContactUs = null;
    target.tvContactUsLBL = null;
    target.ivContactUs = null;
    target.llLogout = null;
    target.llManageCards = null;
    target.tvLogout = null;
    target.tvManageCards = null;

    // Each anonymous listener captures the fragment, so removing the listeners also stops the
    // views from holding on to it.
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    llSavedPlacesView.setOnClickListener(null);
    llSavedPlacesView = null;
    llTermsConditionView.setOnClickListener(null);
    llTermsConditionView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llManageCardsView.setOnClickListener(null);
    llManageCardsView = null;
  }
}
