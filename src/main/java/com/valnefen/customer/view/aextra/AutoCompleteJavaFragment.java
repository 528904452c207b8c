/*
 * Hosts a Places autocomplete widget that searches for businesses in Australia, biased toward a
 * square around the device position. onCreate reads two optional string arguments and onCreateView
 * inflates the layout. onViewCreated initializes Places with the key, finds the embedded widget,
 * sets its fields, country, type filter and location bias, and attaches a listener that logs each
 * pick or error. onActivityResult separately reads a Place or Status from a result that arrives
 * with AUTOCOMPLETE_REQUEST_CODE and shows it in a toast. onViewCreated needs the host's
 * gpsTracker to be ready, because the bias is built from its latitude and longitude.
 */
package com.valnefen.customer.view.aextra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.maps.android.SphericalUtil;
import com.valnefen.customer.R;
import com.valnefen.customer.view.BaseFragment;

import java.util.Arrays;

public class AutoCompleteJavaFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Compared with requestCode in onActivityResult; results that carry any other code pass
     * through untouched.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 324;

    public AutoCompleteJavaFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle, which Android keeps across recreation, and
     * onCreate copies them back into mParam1 and mParam2.
     */
    public static AutoCompleteJavaFragment newInstance(String param1, String param2) {
        AutoCompleteJavaFragment fragment = new AutoCompleteJavaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_auto_complete_java, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtPlaceName=view.findViewById(R.id.placeName);
        // Places is initialized with the key before createClient runs and before the widget below
        // is configured.
        Places.initialize(base, base.getResources().getString(R.string.google_api_key_str));

        String apiKey = getString(R.string.google_api_key_str);

        if (!Places.isInitialized()) {
            Places.initialize(base, apiKey);
        }
        Places.createClient(base);


        // The widget lives in this fragment's own layout, so it is found through the child
        // fragment manager; a layout without that id yields null, and the next call then throws.
        AutocompleteSupportFragment autocompleteFragment =
                (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragmentJava);

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));


        Log.e("autocompleteFragment","********************=>"+base.gpsTracker.getLatitude()+","+base.gpsTracker.getLongitude());

        // Distance in meters from the device position to each corner of the bias rectangle.
        double radiusInMeters = 10000;

        // Headings are degrees clockwise from north, so 225 points south-west and 45 points
        // north-east; with 10000 m, each corner lies 10 km away on the diagonal, which gives a
        // square about 14.1 km on a side (a 20 km diagonal divided by the square root of 2).
        LatLng southWest = SphericalUtil.computeOffset(new LatLng(base.gpsTracker.getLatitude(), base.gpsTracker.getLongitude()), radiusInMeters, 225);

        LatLng northEast = SphericalUtil.computeOffset(new LatLng(base.gpsTracker.getLatitude(), base.gpsTracker.getLongitude()), radiusInMeters, 45);

        RectangularBounds bounds = RectangularBounds.newInstance(southWest,northEast);


        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setCountry("AU").setLocationBias(bounds).setTypeFilter(TypeFilter.ESTABLISHMENT);
        // A pick from the dropdown arrives here carrying only the ID and name requested above;
        // both outcomes are only logged.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                Log.i("autocompleteFragment", "Place: " + place.getName() + ", " + place.getId());

            }


            @Override
            public void onError(@NonNull Status status) {
                Log.i("autocompleteFragment", "An error occurred: " + status);
            }
        });
    }


    /**
     * RESULT_OK reads the Place out of the intent and shows its id, address, name and coordinates
     * in a toast; RESULT_ERROR reads the Status and shows its message; a cancel or any other
     * result code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.i("autocompleteFragment", "Place: " + place.getName() + ", " + place.getId()+", "+place.getAddress());
                Toast.makeText(base, "ID: " + place.getId() + "address:" + place.getAddress() + "Name:" + place.getName() + " latlong: " + place.getLatLng(), Toast.LENGTH_LONG).show();
                String address=place.getAddress();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Toast.makeText(base, "Error: " + status.getStatusMessage(), Toast.LENGTH_LONG).show();
                Log.i("autocompleteFragment", status.getStatusMessage());
            }
        }
    }
}
