/*
 * Shows the customer's saved places: a Home slot, a Work slot and a list of other favourites, all
 * filled from one favourite-address request. Once the view exists, views are bound, a "get"
 * request is sent, the list gets its layout manager and labels are read from shared preferences.
 * Each successful response sorts the records by address type into the two slots and the adapter's
 * list, and records where the Home and Work records sit so the slot delete icons can find them.
 * Every delete, from a slot or a list row, goes through a yes/no bottom dialog that sends the same
 * request again with type "remove".
 */
package com.valnefen.customer.view.generalsection.SavedPlaces;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.FavouriteModel;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.favrioutplacesresponse.Datum;
import com.valnefen.customer.model.favrioutplacesresponse.FacrioutPlaceApiResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.generalsection.AddAddressFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SavedPlacesFragment extends BaseFragment {
    /*Label*/
    @BindView(R.id.tvSavedPlaces)
    TextView tvSavedPlaces;
    @BindView(R.id.txt_lblFavourite)
    TextView txt_lblFavourite;
    @BindView(R.id.txt_lblHome)
    TextView txt_lblHome;
    @BindView(R.id.txt_DeleteHome)
    TextView txt_DeleteHome;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.img_delete_work)
    ImageView img_delete_work;
    @BindView(R.id.txt_DeleteWork)
    TextView txt_DeleteWork;
    @BindView(R.id.txt_Home)
    TextView txt_Home;
    @BindView(R.id.txt_lblWork)
    TextView txt_lblWork;
    @BindView(R.id.txt_Work)
    TextView txt_Work;
    /*Favrioute Place*/
    @BindView(R.id.rv_User_Address)
    RecyclerView rv_User_Address;
    /*Add More*/
    @BindView(R.id.txt_lbl_more_place)
    TextView txt_lbl_more_place;
    @BindView(R.id.txt_AddMoewAdd)
    TextView txt_AddMoewAdd;
    /*    Add Work Home*/
    @BindView(R.id.ll_add_address_home)
    LinearLayout ll_add_address_home;
    @BindView(R.id.ll_add_address_work)
    LinearLayout ll_add_address_work;

    FavPlaceAdapter favPlaceAdapter;

    List<Datum> favouriteAddressListNew = new ArrayList<>();
    /**
     * Every record from the latest successful response, in server order; posHome and posWork are
     * indexes into this list, so they only make sense together with it.
     */
    List<Datum> favouriteAddressList = new ArrayList<>();
    List<FavouriteModel> recentAddressList = new ArrayList<>();
    /**
     * Records whose type is neither Home nor Work, compared case-insensitively; the adapter is
     * built on this list after each response.
     */
    List<Datum> arrayList_user_places = new ArrayList<>();
    /**
     * Address text and id of the Home and Work slots from the last response; the ids are only set
     * when the address is non-empty.
     */
    String mAddressHome, mAddressWork, addressIdHome, addressIdWork;
    /**
     * Indexes of the last Home and Work records seen in favouriteAddressList; if several records
     * share a type, the later one wins.
     */
    int posHome, posWork;
    Datum favouritehome;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title is set again whenever this screen comes back
        // to the front.
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_SAVED_PLACES), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_saved_places, container, false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the request below and setLabel both touch bound
        // views.
        ButterKnife.bind(this, view);
        // The request is asynchronous, so setRecyclerView and setLabel run before any result
        // arrives and the adapter is only attached later in onNext. The empty type, empty id and
        // position 0 matter only on the remove path.
        GetFavrioutPlaceApi("get", "", "", 0);
        setRecyclerView();
        setLabel();


    }

    /**
     * Every label is looked up in shared preferences by key; the two delete captions share the
     * literal key "LBL_DELETE".
     */
    private void setLabel() {
        txt_lblFavourite.setText(Utility.getStringSharedPreferences(base, Label.LBL_FAVOURITE_PLACE));
        txt_lbl_more_place.setText(Utility.getStringSharedPreferences(base, Label.LBL_MORE_PLACE));
        txt_AddMoewAdd.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADD_NEW));
        tvSavedPlaces.setText(Utility.getStringSharedPreferences(base, Label.LBL_SAVED_PLACES));

        txt_lblHome.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADDHOME));
        txt_lblWork.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADDWORK));
        txt_DeleteWork.setText(Utility.getStringSharedPreferences(base, "LBL_DELETE"));
        txt_DeleteHome.setText(Utility.getStringSharedPreferences(base, "LBL_DELETE"));


    }

    /**
     * Only the layout manager is set here; a new adapter is attached after each successful
     * response.
     */
    public void setRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv_User_Address.setLayoutManager(mLayoutManager);

    }

    /**
     * One handler serves five views. The Home and Work rows open the add screen only while their
     * label still reads the "add" text, meaning the slot is empty; once onNext shows LBL_HOME or
     * LBL_WORK instead, tapping the row does nothing.
     */
    @OnClick({R.id.txt_AddMoewAdd, R.id.ll_add_address_home, R.id.ll_add_address_work, R.id.img_delete, R.id.img_delete_work})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.txt_AddMoewAdd:
                // "None" as the type opens the add screen for a general favourite rather than a
                // Home or Work slot.
                base.setFragment(new AddAddressFragment("None", 1), true, false);
                break;
            case R.id.ll_add_address_home:
                if (txt_lblHome.getText().toString().equalsIgnoreCase(Utility.getStringSharedPreferences(getActivity(), Label.LBL_ADDHOME))) {
                    base.setFragment(new AddAddressFragment("Home", 1), true, false);
                }
                break;
            case R.id.ll_add_address_work:
                if (txt_lblWork.getText().toString().equalsIgnoreCase(Utility.getStringSharedPreferences(getActivity(), Label.LBL_ADDWORK))) {
                    base.setFragment(new AddAddressFragment("Work", 1), true, false);
                }
                break;
            // The id and type come from favouriteAddressList at posHome, so the delete acts on
            // whatever record the most recent response placed at that index.
            case R.id.img_delete:
                confirmRemoveDialog(favouriteAddressList.get(posHome).getAddressId(), "remove", favouriteAddressList.get(posHome).getAddressType(), posHome);
                break;
            case R.id.img_delete_work:
                confirmRemoveDialog(favouriteAddressList.get(posWork).getAddressId(), "remove", favouriteAddressList.get(posWork).getAddressType(), posWork);
                break;
        }
    }


    /**
     * Sends the favourite-address request for the customer id in preferences. The type selects the
     * action, "get" or "remove". addressType and addressId go to the server, and addressType also
     * picks which slot to reset after a remove; pos is only logged. The remaining parameters are
     * always sent as empty strings and zero coordinates.
     */
    private void GetFavrioutPlaceApi(final String type, final String addressType, String addressId, int pos) {
        // When offline nothing is sent, no loading indicator appears and the screen stays as it
        // was.
        if (!isOnline()) {
            return;
        }
        Log.e("AddAddressApi", appPrefrence.getString("customer_id") + " - " + type + " - " + addressType + " - " + addressId + " - " + pos);

        final Observable<Response<FacrioutPlaceApiResponse>> call = NetworkManager.createRetrofit().create(ApiService.class)
                .callFavrioutAddress(appPrefrence.getString("customer_id"), type, addressType, "", 0d, 0d, "", addressId);
        // Network work runs on the io scheduler and callbacks arrive on the main thread, which is
        // what lets onNext change views directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<FacrioutPlaceApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator shown here is hidden again in onNext, onError and
                // onComplete.
                showLoading();
            }

            @Override
            public void onNext(Response<FacrioutPlaceApiResponse> response) {
                hideLoading();
                Log.e("AddAddressApi", "" + response.code());
                // Only status 200 counts as success; every other code goes to the error-body
                // branch.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The lists are replaced, not cleared, so an adapter built from an earlier
                        // response keeps its own list object.
                        favouriteAddressListNew = new ArrayList<>();
                        favouriteAddressList = new ArrayList<>();
                        arrayList_user_places = new ArrayList<>();
                        favouriteAddressList = response.body().getData();
                        Log.e("AddAddressApi", "--->>>" + favouriteAddressList.size());
                        // Each record is sorted by type: an exact "Home" or "Work" fills that
                        // slot, and anything that is neither, ignoring case, goes to the list. For
                        // types ["Home","Office","Work"] this gives posHome 0, posWork 2 and a
                        // list holding only the "Office" record.
                        if (favouriteAddressList.size() != 0) {
                            for (int i = 0; i < favouriteAddressList.size(); i++) {
                                String addressType = favouriteAddressList.get(i).getAddressType();
                                if (addressType.equals("Home")) {
                                    posHome = i;
                                    mAddressHome = favouriteAddressList.get(i).getAddress();
                                    // A null address, or one holding a single space, counts as an
                                    // empty slot. The address and delete icon are hidden, and the
                                    // label goes back to the add text so a tap on the row opens
                                    // the add screen.
                                    if (!Validate.isNotNull(mAddressHome) || mAddressHome.equals(" ")) {
                                        img_delete.setEnabled(false);
                                        txt_Home.setVisibility(View.GONE);
                                        txt_lblHome.setText(Utility.getStringSharedPreferences(getActivity(), Label.LBL_ADDHOME));
                                        img_delete.setVisibility(View.GONE);
                                    } else {
                                        addressIdHome = favouriteAddressList.get(i).getAddressId();
                                        favouritehome = favouriteAddressList.get(i);
                                        // Switching the label to LBL_HOME is what stops OnClick
                                        // from opening the add screen for a slot that is already
                                        // filled.
                                        txt_lblHome.setText(Utility.getStringSharedPreferences(getActivity(), Label.LBL_HOME));
                                        txt_lblHome.setVisibility(View.VISIBLE);
                                        img_delete.setVisibility(View.VISIBLE);
                                        img_delete.setEnabled(true);
                                        txt_Home.setVisibility(View.VISIBLE);
                                        txt_Home.setText("" + mAddressHome);
                                    }

                                }

                                // Same handling as the Home slot, using the Work views and labels.
                                if (addressType.equals("Work")) {
                                    posWork = i;
                                    mAddressWork = favouriteAddressList.get(i).getAddress();
                                    if (!Validate.isNotNull(mAddressWork) || mAddressWork.equals(" ")) {
                                        img_delete_work.setEnabled(false);
                                        txt_Work.setVisibility(View.GONE);
                                        txt_lblWork.setText(Utility.getStringSharedPreferences(getActivity(), Label.LBL_ADDWORK));
                                        img_delete_work.setVisibility(View.GONE);
                                    } else {
                                        addressIdWork = favouriteAddressList.get(i).getAddressId();
                                        txt_lblWork.setText(Utility.getStringSharedPreferences(getActivity(), Label.LBL_WORK));
                                        txt_lblWork.setVisibility(View.VISIBLE);
                                        img_delete_work.setVisibility(View.VISIBLE);
                                        img_delete_work.setEnabled(true);
                                        txt_Work.setVisibility(View.VISIBLE);
                                        txt_Work.setText("" + mAddressWork);
                                    }

                                }
                                if (!addressType.equalsIgnoreCase("Home") && !addressType.equalsIgnoreCase("Work")) {
                                    Log.e("typehere", "Type here" + favouriteAddressList.get(i).getAddressType());
                                    arrayList_user_places.add(favouriteAddressList.get(i));
                                }

                            }

                        }
                        Log.e("arrayList_user_places", "arrayList_user_places" + arrayList_user_places.size());
                        // A fresh adapter is attached on every successful response, holding only
                        // the non-Home, non-Work records.
                        favPlaceAdapter = new FavPlaceAdapter(arrayList_user_places);
                        rv_User_Address.setAdapter(favPlaceAdapter);
                        favPlaceAdapter.notifyDataSetChanged();
                    }
                    // This runs after the refresh above, and also when the body is null. It resets
                    // the removed slot on the screen, using INVISIBLE so the icon keeps its layout
                    // space. A remove from a list row matches neither branch, so only the
                    // refreshed list reflects it.
                    if (type.equalsIgnoreCase("remove")) {
                        Log.e("AddAddressApi", "11111" + type);
                        if (addressType.equalsIgnoreCase("Home")) {
                            txt_lblHome.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADDHOME));
                            txt_Home.setVisibility(View.GONE);
                            img_delete.setVisibility(View.INVISIBLE);
                            img_delete.setEnabled(false);

                        } else if (addressType.equalsIgnoreCase("Work")) {
                            txt_lblWork.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADDWORK));
                            txt_Work.setVisibility(View.GONE);
                            img_delete_work.setVisibility(View.INVISIBLE);
                            img_delete_work.setEnabled(false);

                        }
                    }

                } else {
                    // The error body is parsed into ErrorResponse and its message shown. Any
                    // failure along the way, such as a missing body, bad JSON or a missing error
                    // field, is caught and only logged.
                    try {
                        hideLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        base.showMsg(errorResponse.getError().getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Log.e("AddAddressApi", "Error==>" + response.errorBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures only hide the loading indicator; no message is
                // shown.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Bottom-aligned, full-width confirmation sheet; the four arguments are passed to the request
     * only if Yes is pressed.
     */
    private void confirmRemoveDialog(final String addressId, final String type, final String addressType, final int pos) {


        Log.e("confirmRemoveDialog", addressId + " - " + type + " - " + pos + " - " + addressType);


        final Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        final TextView tvMsgInfo = dialog.findViewById(R.id.tvMsgInfo);
        final Button btCancel = dialog.findViewById(R.id.btCancel);
        final Button btOk = dialog.findViewById(R.id.btOk);
        // The title view is hidden, so the sheet shows only the confirmation text and the two
        // buttons.
        tvMsg.setVisibility(View.GONE);
        tvMsgInfo.setText(Utility.getStringSharedPreferences(getActivity(), Label.LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE));
        btOk.setText(Utility.getStringSharedPreferences(getActivity(), Label.BTN_YES));
        btCancel.setText(Utility.getStringSharedPreferences(getActivity(), Label.BTN_NO));

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before sending, so it is gone by the time the loading
                // indicator appears.
                dialog.dismiss();

                GetFavrioutPlaceApi(type, addressType, addressId, pos);


            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Keeps the list reference it is given, so each instance shows the arrayList_user_places built
     * for it in onNext.
     */
    public class FavPlaceAdapter extends RecyclerView.Adapter<FavPlaceHolder> {
        private List<Datum> arrayList;

        public FavPlaceAdapter(List<Datum> arrayList) {
            this.arrayList = arrayList;


        }

        /**
         * Replaces the contents in place and redraws every row.
         */
        private void update(List<Datum> list) {
            arrayList.clear();
            arrayList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public FavPlaceHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_fav_places, parent, false);
            return new FavPlaceHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FavPlaceHolder holder, final int position) {
            holder.txtPlaceName.setText(arrayList.get(position).getTitle());
            holder.txtPlaceAddres.setText(arrayList.get(position).getAddress());


            // The listener captures the bind-time position and reads that row's id and type when
            // tapped; every row delete goes through the same confirmation dialog.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmRemoveDialog(arrayList.get(position).getAddressId(), "remove", arrayList.get(position).getAddressType(), position);
                }
            });


        }


        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    /**
     * Looks up each row's views once, when the row is created; the delete icon is made visible for
     * every row.
     */
    private class FavPlaceHolder extends RecyclerView.ViewHolder {
        private ImageView imgFavPlace, imgDelete;
        private LinearLayout llPlace;
        private TextView txtPlaceName, txtPlaceAddres;
        private ImageView pre_img_vehicle;

        private TextView pre_txt_vehicle;


        public FavPlaceHolder(View view) {
            super(view);
            imgFavPlace = view.findViewById(R.id.img_fav_place);
            llPlace = view.findViewById(R.id.ll_place);
            txtPlaceName = view.findViewById(R.id.txt_place_name);
            txtPlaceAddres = view.findViewById(R.id.txt_place_addres);
            imgDelete = view.findViewById(R.id.img_delete);

            imgDelete.setVisibility(View.VISIBLE);
        }
    }
}
