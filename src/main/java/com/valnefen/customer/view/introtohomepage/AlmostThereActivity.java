/*
 * Shows a holding screen that either explains an inactive account or, when started with a
 * non-empty "banned" extra, shows a banned-account message with a call link. onCreate binds the
 * views and fills every label from shared preferences through setlabale. In the banned case it
 * then hides the title, thank-you text and image, overwrites the description and calls
 * getSOSContact. getSOSContact fetches settings off the main thread and, when it gets an SOS
 * number, stores it in number and shows the contact text; tapping that text checks the call
 * permission before call_action dials. The Got It button opens LoginActivity and finishes this
 * screen.
 */
package com.valnefen.customer.view.introtohomepage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.getsetting.GetSetting;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AlmostThereActivity extends BaseActivity {

    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.btngotIt)
    Button btngotIt;
    @BindView(R.id.tv_thankyou)
    TextView tvThankyou;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_contactUs)
    TextView txtContactUs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * banned holds the extra's value once it is set; number stays null until the settings reply
     * supplies an SOS number.
     */
    String banned = "", number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almost_there);
        ButterKnife.bind(this);

        btngotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlmostThereActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // setlabale has to run before the banned check, because the banned branch overwrites
        // txtDesc; in the other order the inactive message would replace the banned one.
        setlabale();
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("banned"))) {
            banned = intent.getStringExtra("banned");
            tvTitle.setVisibility(View.GONE);
            tvThankyou.setVisibility(View.GONE);
            imgUser.setVisibility(View.GONE);

            // The fetch is asynchronous, so the listener below is attached before number is known;
            // the link only becomes visible once onNext has filled number.
            getSOSContact();
                    txtContactUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When CALL_PHONE is missing, isCallPermissionGranted requests it and
                            // returns false, so the first tap only prompts; the user taps again
                            // after granting it to place the call.
                            if (isCallPermissionGranted()) {
                                call_action("" + number);
                            }
                        }
                    });
            txtDesc.setText(Utility.getStringSharedPreferences(this, "LBL_ACCOUNT_BANNED_MESSAGE"));
        }

    }

    /**
     * Returns at once when offline. Otherwise it subscribes on the io scheduler and delivers on
     * the main thread, so the view updates in onNext run on the UI thread; the loader shown on
     * subscribe is hidden again by onNext, onError and onComplete.
     */
    private void getSOSContact() {
        if (!isOnline()) {
            return;
        }

        NetworkManager.createRetrofit().create(ApiService.class)
                .getSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetSetting>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetSetting> response) {
                        hideLoading();

                        // Requires both HTTP 200 and a body status string of "200". Only the first
                        // data entry's SOS number is used, and an empty number leaves the contact
                        // text as it was.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    if (!TextUtils.isEmpty(response.body().getData().get(0).getSosCustomerNumber())) {
                                        number = response.body().getData().get(0).getSosCustomerNumber();

                                        txtContactUs.setText(Utility.getStringSharedPreferences(AlmostThereActivity.this, "LBL_CONTACT_US") + ":" + number);
                                        txtContactUs.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // For a reply other than 200, the raw error body text is shown as a
                            // message; if reading it throws, the error is only logged.
                            try {
                                hideLoading();
                                showMsg(response.errorBody().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }

    /**
     * On API 23 and up it returns true only when CALL_PHONE is already granted; otherwise it sends
     * a request with code 1 and returns false. Below 23 it returns true, since permissions are
     * granted at install there.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("call_action", "Permission is granted");
                return true;
            } else {
                Log.v("call_action", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("call_action", "Permission is granted");
            return true;
        }
    }

    /**
     * Builds an ACTION_CALL intent for "tel:" plus the given number and starts it only after
     * checking CALL_PHONE again; without the permission it returns without any message.
     */
    public void call_action(String numberPhone) {

        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel:" + numberPhone));
        if (ActivityCompat.checkSelfPermission(AlmostThereActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        startActivity(call);

    }

    /**
     * Each label is read from shared preferences by key, so the texts depend on values stored
     * there before this screen opens.
     */
    private void setlabale() {
        tvTitle.setText(Utility.getStringSharedPreferences(this, "LBL_ALMOST_THERE"));
        tvThankyou.setText(Utility.getStringSharedPreferences(this, "LBL_THANK_YOU_FOR_YOUR_INTEREST"));
        txtDesc.setText(Utility.getStringSharedPreferences(this, "LBL_ACCOUNT_INACTIVE_MESSAGE"));
        btngotIt.setText(Utility.getStringSharedPreferences(this, "LBL_GOT_IT"));
    }

}
