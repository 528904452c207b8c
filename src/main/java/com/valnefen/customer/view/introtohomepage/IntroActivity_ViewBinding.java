/*
 * Binds IntroActivity's views and sends clicks on Get Started, Skip and Next to its OnClick
 * method. The constructor looks up each view under the given root, which defaults to the decor
 * view, and fails if a required view is missing or has the wrong type. Each clickable view is also
 * kept in its own field so that unbind can detach its listener after nulling the activity's
 * fields.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View tvGetStartedView;

  private View tvSkipView;

  private View tvNextView;

  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.viewPagerIntro, "field 'viewPagerIntro'", ViewPager.class);
    target.llSkipNext = Utils.findRequiredViewAsType(source, R.id.llSkipNext, "field 'llSkipNext'", LinearLayout.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    // The lookup and the cast are separate steps because the same view fills the field and also
    // gets the click listener; the description names both so either can be reported in an error.
    view = Utils.findRequiredView(source, R.id.tvGetStarted, "field 'tvGetStarted' and method 'OnClick'");
    target.tvGetStarted = Utils.castView(view, R.id.tvGetStarted, "field 'tvGetStarted'", TextView.class);
    tvGetStartedView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'OnClick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIntro = null;
    target.llSkipNext = null;
    target.circleIndicator = null;
    target.tvGetStarted = null;
    target.tvSkip = null;
    target.tvNext = null;

    // Removing the listeners stops a late click from calling OnClick on an activity whose view
    // fields are already null.
    tvGetStartedView.setOnClickListener(null);
    tvGetStartedView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
