/*
 * Shows the user's invite code, two notes stating the invite commission, and a horizontal row of
 * device contacts, and lets the user share the invite through the system share sheet. onCreateView
 * binds the views and starts the settings request that fills the two notes. onViewCreated fills
 * the code and labels from preferences, sets up the list and asks for contact access. Once
 * READ_CONTACTS is granted, GetContact starts an RxJava stream that loads, filters and sorts the
 * contacts and hands them to an InviteFriendAdapter. Only the contact stream is held in
 * compositeDisposable; the settings request is not.
 */
package com.valnefen.customer.view.generalsection;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.InviteFriendListResponses.Contact;
import com.valnefen.customer.model.InviteFriendListResponses.RxContacts;
import com.valnefen.customer.model.InviteFriendModel;
import com.valnefen.customer.model.getsetting.GetSetting;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InviteFriendFragment extends BaseFragment {
    View view;
    List<InviteFriendModel> friendList = new ArrayList<>();

    @BindView(R.id.ivInviteBack)
    ImageView ivInviteBack;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.llInviteFriends)
    LinearLayout llInviteFriends;
    @BindView(R.id.tvInviteFriendsLBL)
    TextView tvInviteFriendsLBL;
    @BindView(R.id.tvInviteFriendNotw1)
    TextView tvInviteFriendNotw1;
    @BindView(R.id.tvInviteFriendNotw2)
    TextView tvInviteFriendNotw2;
    @BindView(R.id.rvInviteFriends)
    RecyclerView rvInviteFriends;
    @BindView(R.id.btnInvite)
    Button btnInvite;

    InviteFriendAdapter inviteFriendAdapter;

    /**
     * Holds the last non-empty sorted list delivered by requestContacts; each delivery replaces it
     * rather than appending to it.
     */
    List<Contact> contactList = new ArrayList<>();
    List<String> contactlist = new ArrayList<>();
    /**
     * Disposed in onDestroy, so a contact load still running when the fragment is destroyed stops
     * delivering to the list; anything added after that is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        // Views must be bound here, before setLabel, because the settings request calls
        // showLoading on subscribe and writes into the note views when it answers; onViewCreated
        // binds the same view again.
        ButterKnife.bind(this, view);
        setLabel();
        return view;
    }

    private void setLabel() {
        // Returns at once when offline, so the two notes stay unchanged.
        getInviteValueContact();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The invite code is read from stored preferences under "invitecode", not from the
        // settings response.
        tvInviteCode.setText(appPrefrence.getString("invitecode"));
        tvInviteFriendsLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_INVITE_FRIENDS));
        btnInvite.setText(Utility.getStringSharedPreferences(base, Label.LBL_INVITE));
        // The layout manager has to be in place before contacts arrive, since requestContacts only
        // sets an adapter.
        setRecyclearView();
        requestContactsPermission();

        // Replaces the back-press click binding with sharing the invite text and code
        btnInvite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Asks for the share target to open as its own document task in recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                String shareSub = "XLCab";

                // The notes are read as currently shown, so sharing before the settings request
                // answers sends whatever the views hold at that moment.
                String strfrst= tvInviteFriendNotw1.getText().toString();
                String strLast=tvInviteFriendNotw2.getText().toString();
                String strCode=tvInviteCode.getText().toString();


                intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                // The two notes are joined with no space between them and the code goes on its own
                // line: notes "Get 5" and "Give 5" with code "AB12" give "Get 5Give 5", then
                // "AB12".
                intent.putExtra(Intent.EXTRA_TEXT, strfrst+strLast+"\n"+strCode);
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void setRecyclearView() {

        // Contacts scroll sideways in a single row.
        LinearLayoutManager llm = new LinearLayoutManager(base, RecyclerView.HORIZONTAL, false);
        rvInviteFriends.setLayoutManager(llm);
        rvInviteFriends.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Calls requestContacts off the main thread; the pre- and post-execute hooks only call through
     * to the base class.
     */
    public class GetContact extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // requestContacts only subscribes. The reading runs on Schedulers.io and results come
            // back on the main thread, so this task ends as soon as the subscription is made.
            requestContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * If READ_CONTACTS is already granted, contacts are fetched without asking again. Otherwise the
     * system is asked, and the answer comes back with REQUEST_READ_CONTACTS.
     */
    protected void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            new GetContact().execute();
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                // Only the first result is checked because exactly one permission is requested; an
                // empty result, as when the request is interrupted, loads nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new GetContact().execute();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when the user comes back to this screen.
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_INVITE_FRIENDS), false);
    }

    @OnClick({R.id.btnInvite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnInvite:
                base.onBackPressed();
                break;

        }
    }

    /**
     * Ties the answer in onRequestPermissionsResult to the request made in
     * requestContactsPermission.
     */
    public static final int REQUEST_READ_CONTACTS = 79;



    private void requestContacts() {
        Log.e("requestContacts","requestContacts");
        // Keeps only contacts whose getInVisibleGroup() is 1 and collects them into one list
        // sorted by Contact.compareTo. toSortedList emits that list once, after every contact has
        // been read.
        compositeDisposable.add(RxContacts.fetch(getActivity())
                .filter(contact -> contact.getInVisibleGroup() == 1)
                .toSortedList(Contact::compareTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactList -> {
                    // An empty result leaves any earlier list and adapter in place instead of
                    // showing an empty row.
                    if (contactList.size()!=0) {
                        Log.e("requestContacts",""+contactList.size());
                        this.contactList = contactList;
                        // Each delivery builds a new adapter over the new list rather than
                        // updating the old one.
                        inviteFriendAdapter = new InviteFriendAdapter(getActivity(), this.contactList);
                        rvInviteFriends.setAdapter(inviteFriendAdapter);
                        inviteFriendAdapter.notifyDataSetChanged();
                    }
                    Log.e("requestContacts","Complate");
                }, error -> Log.e("requestContacts", "error")));
    }






    private void getInviteValueContact() {
        if (!isOnline())
            return;
        // Builds a new Retrofit service for each call.
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.getSetting().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetSetting>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator appears on subscribe; onNext, onError and onComplete each
                // hide it.
                showLoading();
            }

            @Override
            public void onNext(Response<GetSetting> settingResponse) {
                hideLoading();
                // Both the HTTP code and the body's own status string must be "200". Only the
                // first entry of getData() is used.
                if (settingResponse.code() == 200) {
                    if (settingResponse.body() != null && settingResponse.body().getStatus().equalsIgnoreCase("200")) {
                        // Label, a space, then currency and commission with nothing between them:
                        // label "Earn", currency "$" and commission 10 give "Earn $10".
                        tvInviteFriendNotw1.setText(Utility.getStringSharedPreferences(base,Label.LBL_INVITE_FRIENDS_NOTE_1)+" "+settingResponse.body().getData().get(0).getCurrency()+settingResponse.body().getData().get(0).getInvite_friend_commission());
                        tvInviteFriendNotw2.setText(Utility.getStringSharedPreferences(base,Label.LBL_INVITE_FRIENDS_NOTE_2)+" "+settingResponse.body().getData().get(0).getCurrency()+settingResponse.body().getData().get(0).getInvite_friend_commission());
                    }
                } else {
                    // Any HTTP code other than 200 shows the raw error body text as a message; if
                    // reading that body throws, the error is only logged.
                    try {
                        hideLoading();
                        base.showMsg(settingResponse.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Complateeeeeer","Error==>"+settingResponse.errorBody());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides the indicator, so the notes keep their earlier text.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
