/*
 * Lets the rider list, add, edit and delete emergency contacts and choose a default one, all
 * through one endpoint whose status argument picks the action. When the view is created, the
 * layout is bound, the toolbar and note are set, and the list is requested with status "list".
 * Every successful reply replaces contactlist with the returned data and hands that same list to
 * the adapter. Adapter callbacks open the add/edit sheet, open a yes/cancel dialog for delete, or
 * send a default request straight away. The sheet validates its input before calling addContact,
 * which shows a loader while the request runs and closes the sheet on success.
 */
package com.valnefen.customer.view.emergency_contact;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.EmergencyConatctsApiResponses.Datum_EmergencyConatctsApiResponse;
import com.valnefen.customer.model.EmergencyConatctsApiResponses.EmergencyConatctsApiResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * status = add / list / edit / delete / default
 */
public class EmergencyContactsFragment extends BaseFragment {

    View rootView;
    /**
     * Holds the most recently opened add/edit sheet, so a successful reply in addContact can close
     * it.
     */
    Dialog addContactDialog;
    EmergencyContactAdapter emergencyContactAdapter;


    @BindView(R.id.tvEmergencyContactNote)
    TextView tvEmergencyContactNote;
    @BindView(R.id.rvEmergencyContact)
    RecyclerView rvEmergencyContact;
    @BindView(R.id.img_add)
    ImageView img_add;

    /**
     * Null until the first 200 reply that has a body; the adapter is given this same object, so a
     * row position indexes it directly.
     */
    public ArrayList<Datum_EmergencyConatctsApiResponse> contactlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_emergency_contacts, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setToolbarData and initiliase, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        setToolbarData();
        initiliase();
    }

    private void setToolbarData() {
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_EMERGENCY_CONTACT"), true);

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "add" path reads neither the position nor the id, so 0 and an empty id are
                // passed.
                dialogAddContact("add", 0,"");
            }
        });
    }

    private void initiliase() {
        tvEmergencyContactNote.setText(Utility.getStringSharedPreferences(base, "LBL_EMERGENCY_CONTACT_STRING"));

        setRecyclerView();
    }



    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvEmergencyContact.setLayoutManager(linearLayoutManager);
        rvEmergencyContact.setItemAnimator(new DefaultItemAnimator());
        emergencyContactAdapter = new EmergencyContactAdapter(base);
        rvEmergencyContact.setAdapter(emergencyContactAdapter);
        getList();
        // Status "list" with empty fields asks the endpoint for the current contacts; the reply
        // fills the adapter through the same success path as every other action.
        addContact("list","","","","");

        // Rows exist only after a list reply, so contactlist is set by the time any of these
        // callbacks runs.
        emergencyContactAdapter.setListener(new EmergencyContactAdapter.OnSelect() {
            @Override
            public void update(int position) {
                // "Edit" matches the sheet's case-insensitive check for "edit", so the sheet opens
                // prefilled and its button sends an edit with this contact's support id.
                dialogAddContact("Edit", position,contactlist.get(position).getSupportId());
            }

            @Override
            public void delete(int position) {
                Log.e("emergencyContact","SupportId=>"+contactlist.get(position).getSupportId());
               delContactDialog(contactlist.get(position).getSupportId(),"delete");

            }

            @Override
            public void setDefault(int position) {
                // Setting a default asks for no confirmation and sends only the support id with
                // status "default".
                addContact("default","","","",contactlist.get(position).getSupportId());
            }
        });
    }

    /**
     * Builds and shows a full-size sheet anchored to the bottom. For "edit" in any letter case, it
     * prefills the name and number from contactlist at position and selects the stored country
     * code; otherwise the fields start blank. The button's handler validates the input and then
     * calls addContact with "edit" and mSupportID, or with "add".
     */
    public void dialogAddContact(String status, int position, String mSupportID) {
        addContactDialog = new Dialog(base, R.style.MaterialDialogSheet);
        addContactDialog.setContentView(R.layout.dialog_add_contact);
        addContactDialog.setCancelable(true);
        addContactDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addContactDialog.getWindow().setGravity(Gravity.BOTTOM);
        addContactDialog.show();

        EditText edtPhoneNumber = addContactDialog.findViewById(R.id.edtPhoneNumber);
        EditText edtFirstname = addContactDialog.findViewById(R.id.edtFirstname);
        Button btnAddContact = addContactDialog.findViewById(R.id.btnAddContact);
        ImageView imgvBack = addContactDialog.findViewById(R.id.imgvBack);
        CountryCodePicker ccp = addContactDialog.findViewById(R.id.ccp);


        edtFirstname.setHint(Utility.getStringSharedPreferences(base,"LBL_ENTER_FULL_NAME"));
        edtPhoneNumber.setHint(Utility.getStringSharedPreferences(base,"LBL_ENTER_MOBILE_NUMBER"));

        String mNumber = "";
        String mCode = "";
        String mName = "";

        if(status.equalsIgnoreCase("edit")){
            mName = contactlist.get(position).getName();
            mNumber = contactlist.get(position).getMobile();
            mCode = contactlist.get(position).getMobileCountryCode();

            btnAddContact.setText(Utility.getStringSharedPreferences(base,"LBL_UPDATE"));
            edtFirstname.setText(mName);
            edtPhoneNumber.setText(mNumber);

            Log.e("ContactDetais", mName+" - "+mNumber+" - "+mCode);

            // Skipped when no code is stored, which leaves the picker's selection unchanged.
            if(!TextUtils.isEmpty(mCode)){
                ccp.setCountryForPhoneCode(Integer.parseInt(mCode));
            }

        }else{
            btnAddContact.setText(Utility.getStringSharedPreferences(base,"LBL_ADD_CONTACT"));

        }

        imgvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addContactDialog.dismiss();
            }
        });

        btnAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNumber = edtPhoneNumber.getText().toString();
                String firstname = edtFirstname.getText().toString();

                // When isOnline() returns false, the tap does nothing further here.
                if (!isOnline()) {
                    return;
                }
                // The checks run in order: phone present, phone longer than 6 characters, name
                // present. The first failure shows its message and stops, so "123456" fails the
                // length check while "1234567" with a name passes.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (phoneNumber.length()>6) {
                        if (!TextUtils.isEmpty(firstname)) {
                            alcontactlist.size();
                            {
                                // The code is read from the picker at tap time, with its plus
                                // sign, not taken from the prefilled contact.
                                String mobilecode = "" + ccp.getSelectedCountryCodeWithPlus();
                                 if(status.equalsIgnoreCase("edit")){
                                     // UPDATE EXISTING MEMBERS

                                  addContact("edit",phoneNumber,mobilecode,firstname, mSupportID);


                                }else{

                                    // ADD NEW MEMBER
                                    addContact("add",phoneNumber,mobilecode,firstname, "");

                                }
                            }

                        } else {
                            base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_FULL_NAME"));
                        }
                    } else {
                        base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"));
                    }
                } else {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_ENTER_MOBILE_NUMBER"));
                }
            }
        });
    }



    /**
     * Sends one request to the contact endpoint with the stored "customer_id" value from
     * appPrefrence, runs it on an io thread and handles the reply on the main thread. Every status
     * uses this path, and arguments an action does not need are passed as empty strings.
     */
    public void addContact(String status,String mNumber, String mCode,String mName,String mSupportIDs) {

        String mCustomerId = appPrefrence.getString("customer_id");
        Log.e("emergencyContact",mCustomerId+" - "+mSupportIDs+" - "+mNumber+" - "+mCode+" - "+mName+" - "+status);
        Observable<Response<EmergencyConatctsApiResponse>> request = NetworkManager.createRetrofit()
                .create(ApiService.class)
                .emergencyContactAddAPI(mCustomerId,mSupportIDs,status,mNumber,mCode,mName);

        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EmergencyConatctsApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
              // The loader is shown as soon as the request is subscribed, and hidden in onNext or
              // onError.
              showLoading();
                    }

                    @Override
                    public void onNext(Response<EmergencyConatctsApiResponse> res) {
                        hideLoading();
                        Log.e("emergencyContact", "response.code()==>" + res.code());
                        // Only a 200 reply changes the list. A 404 is read as the number already
                        // existing, and any other code only hides the loader.
                        if (res.code() == 200) {
                            if(res.body()!=null) {
                                // A fresh list is built on each reply, so the adapter gets the
                                // full set from the server instead of entries appended to the old
                                // list.
                                contactlist = new ArrayList<>();
                                 contactlist.addAll(res.body().getData());
                                Log.e("emergencyContact", "response.code()==>" + contactlist.size());

                                emergencyContactAdapter.setData(contactlist);

                            }
                            // The sheet closes only after success, so on a 404 it stays open and
                            // the rider can change the number.
                            if (addContactDialog != null) {
                                if (addContactDialog.isShowing())
                                    addContactDialog.dismiss();
                            }

                        } else if (res.code() == 404) {
                             base.showMsg(Utility.getStringSharedPreferences(base, "MSG_MOBILE_NUMBER_ALREADY_EXIST"));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures hide the loader, are logged and told to the rider; the list
                        // and any open sheet are left unchanged.
                        hideLoading();
                        Log.e("emergencyContact", "response.code()==>" + e.getLocalizedMessage());
                        base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_TRY_AGAIN_LATER"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Asks for confirmation before a delete. Yes sends addContact with the given status and id and
     * closes the dialog; Cancel only closes it. The title view is hidden, leaving only the
     * question and the two buttons.
     */
    private void delContactDialog(String mSupportIDs,String status) {
        Log.e("emergencyContact","Dialog open=>"+status+" - "+mSupportIDs);
        final Dialog finalDeleteContactDoalog = new Dialog(base, R.style.MaterialDialogSheet);
        finalDeleteContactDoalog.setContentView(R.layout.dialog_yes_no);

        finalDeleteContactDoalog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        finalDeleteContactDoalog.getWindow().setGravity(Gravity.CENTER);
        // Clears the window's default background so only the wrap-content layout is drawn.
        finalDeleteContactDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView popup_dialog_title = finalDeleteContactDoalog.findViewById(R.id.tvMsg);
        popup_dialog_title.setVisibility(View.GONE);
        TextView popup_dialog_title_description = finalDeleteContactDoalog.findViewById(R.id.tvMsgInfo);
        TextView txt_Yes = finalDeleteContactDoalog.findViewById(R.id.btOk);
        TextView txt_No = finalDeleteContactDoalog.findViewById(R.id.btCancel);


        popup_dialog_title_description.setText(Utility.getStringSharedPreferences(base,
                Label.LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE));
        txt_Yes.setText(Utility.getStringSharedPreferences(base,
                "LBL_YES"));
        txt_No.setText(Utility.getStringSharedPreferences(base,
                "LBL_CANCEL"));

        txt_Yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("emergencyContact","Dialog btn click=>"+status+" - "+mSupportIDs);
                addContact(status,"","","",mSupportIDs);
                finalDeleteContactDoalog.dismiss();
            }
        });

        txt_No.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finalDeleteContactDoalog.dismiss();
            }
        });
        if (!finalDeleteContactDoalog.isShowing()) {
            finalDeleteContactDoalog.show();
        }
    }
}
