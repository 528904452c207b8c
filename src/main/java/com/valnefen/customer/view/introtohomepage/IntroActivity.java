/*
 * Runs a three-page intro slider before login. onCreate binds the views and sets a white, light
 * status bar, then init builds an IntroPagerAdapter from label lookups and three drawables. init
 * also hooks a page listener that tracks currentPage and swaps the Skip/Next row for Get Started
 * on the last page. OnClick moves forward with Next and, for Skip or Get Started, starts
 * LoginActivity as a fresh task. setBaseUrl is a separate server-chooser dialog that writes the
 * static NetworkManager.BASE_URL.
 */
package com.valnefen.customer.view.introtohomepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.viewPagerIntro)
    ViewPager viewPagerIntro;
    @BindView(R.id.llSkipNext)
    LinearLayout llSkipNext;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tvGetStarted)
    TextView tvGetStarted;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Set only in onPageSelected and 0 until then; Next uses it to decide which page to move to.
     */
    int currentPage;
    IntroPagerAdapter introPagerAdapter;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        changeStatusbarColor(IntroActivity.this, R.color.white);//White color on notification bar
        // The light status bar flag draws dark icons, which keeps them visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
        setlable();

    }

    public void setlable() {
        tvNext.setText(Utility.getStringSharedPreferences(IntroActivity.this, "LBL_NEXT"));
        tvSkip.setText(Utility.getStringSharedPreferences(IntroActivity.this, "LBL_SKIP"));
        tvGetStarted.setText(Utility.getStringSharedPreferences(IntroActivity.this, "LBL_GET_STARTED"));

    }

    //Intial Method Block
    private void init() {
        // getCount uses the length of list_title, so the pager shows three pages; list_desc and
        // images are read at the same position, so each needs at least three entries.
        String[] list_title = {Utility.getStringSharedPreferences(this, "LBL_REQUEST_RIDE"),
                Utility.getStringSharedPreferences(this, "LBL_CONFIRM_YOUR_DRIVER"),
                Utility.getStringSharedPreferences(this, "LBL_TRACK_YOUR_RIDE")
        };
        String[] list_desc = {
                Utility.getStringSharedPreferences(this, "LBL_REQUEST_RIDE_DESC"),
                Utility.getStringSharedPreferences(this, "LBL_CONFIRM_YOUR_DRIVER_DESC"),
                Utility.getStringSharedPreferences(this, "LBL_TRACK_YOUR_RIDE_DESC"),
                "Overall Service Rating"
        };
        int[] images = {
                R.drawable.ic_slider_one,
                R.drawable.ic_slider_two,
                R.drawable.ic_slider_three
        };

        introPagerAdapter = new IntroPagerAdapter(IntroActivity.this, list_title, list_desc, images);
        viewPagerIntro.setAdapter(introPagerAdapter);
        viewPagerIntro.setCurrentItem(0);
        // Keeps the pager out of its parent's saved view state, so after recreation it does not
        // restore its page from there.
        viewPagerIntro.setSaveFromParentEnabled(false);

        //set Pagers indicator
        circleIndicator.setViewPager(viewPagerIntro);

        // onPageSelected keeps currentPage and the button visibility in step with the page shown;
        // the scroll callbacks only log a drag direction.
        viewPagerIntro.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean scrollStarted, checkDirection;
            private static final float thresholdOffset = 0.5f;

            public void onPageSelected(int position) {

                currentPage = viewPagerIntro.getCurrentItem();
                Log.e("get position", "" + position);
                // Pages 0 and 1 show the Skip/Next row; page 2, the last, hides that row and shows
                // Get Started. Any other position changes nothing.
                switch (position) {

                    case 0:
                        llSkipNext.setVisibility(View.VISIBLE);
                        tvGetStarted.setVisibility(View.GONE);

                        break;
                    case 1:
                        llSkipNext.setVisibility(View.VISIBLE);
                        tvGetStarted.setVisibility(View.GONE);
                        break;
                    case 2:
                        llSkipNext.setVisibility(View.GONE);
                        tvGetStarted.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

                // The direction is checked once per drag: checkDirection is set when a drag starts
                // and cleared on the first scroll callback after that. For example, on the last
                // page (pos 2 equals viewCount 2) with an offset of 0.3, which is below 0.5, it
                // logs left; every other case logs right.
                int viewCount = introPagerAdapter.getCount() - 1;
                int pos = viewPagerIntro.getCurrentItem();
                if (checkDirection) {
                    if (thresholdOffset > positionOffset && viewCount == pos) {
                        Log.e("Left", "going left");
                    } else {
                        Log.e("Right", "going right");
                    }
                    checkDirection = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // scrollStarted ensures that only the first DRAGGING state of a drag arms
                // checkDirection; any other state resets it.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }
            }

        });

    }

    @OnClick({R.id.tvSkip, R.id.tvNext, R.id.tvGetStarted})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.tvSkip:
                Intent intent = new Intent(IntroActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK replaces the whole task, so pressing back from login
                // does not return to the intro.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.tvNext:
                // Next moves from page 0 to 1 and from 1 to 2; on page 2 the Next row is hidden,
                // so no further case is handled.
                if (currentPage == 0)
                    viewPagerIntro.setCurrentItem(1);
                else if (currentPage == 1) {
                    viewPagerIntro.setCurrentItem(2);
                }
                break;
            case R.id.tvGetStarted:
                Intent intent_ = new Intent(IntroActivity.this, LoginActivity.class);
                intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent_);
                break;

        }

    }

    /**
     * Server chooser. "Live" sets a fixed base URL at once. "Local" opens an editor prefilled with
     * the current BASE_URL. url stays null until an item is picked or Change is pressed, and OK
     * copies it only once it is set, so the working BASE_URL stays otherwise.
     */
    public void setBaseUrl() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Server");

        final String[] array = {"Live", "Local"};
        builder.setMultiChoiceItems(array, new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                // The checked flag b is not read, so unchecking an item acts the same as checking
                // it.
                if (i == 0) {
                    url = "http://api.rideservice.example/api/";
                    NetworkManager.BASE_URL = "http://api.rideservice.example/api/";
                } else {

                    final AlertDialog.Builder mbuilder = new AlertDialog.Builder(IntroActivity.this);
                    // Not cancelable, so the editor closes only through Change or Cancel.
                    mbuilder.setCancelable(false);
                    final EditText edittext = new EditText(IntroActivity.this);
                    edittext.setText(NetworkManager.BASE_URL);
                    mbuilder.setTitle("Verify Local Url");
                    mbuilder.setView(edittext);
                    mbuilder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Change writes BASE_URL at once, before OK is pressed on the outer
                            // dialog; Cancel leaves both url and BASE_URL as they were.
                            url = edittext.getText() + "";
                            NetworkManager.BASE_URL = edittext.getText().toString();
                            Log.e("builder", "alertonClick: " + url);
                            dialog.dismiss();
                        }
                    });

                    mbuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    mbuilder.show();
                }

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Closing the outer dialog any other way still keeps whatever Live or Change
                // already wrote, because both set BASE_URL directly.
                if (url != null)
                    NetworkManager.BASE_URL = url;
                Log.e("builder", "builderonClick: " + url);

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
