/*
 * Stand-in for the Places SDK's AutocompleteSupportFragment
 * (com.google.android.libraries.places.widget): a search field whose suggestions come from the
 * stand-in PlacesClient (the backend replacement's place search). Tapping a suggestion fetches
 * the place with the set fields and hands it to the PlaceSelectionListener.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private final List<Place.Field> placeFields = new ArrayList<>();
    private String country;
    private LocationBias locationBias;
    private TypeFilter typeFilter;
    private PlaceSelectionListener listener;
    private EditText searchField;
    private LinearLayout suggestions;

    public AutocompleteSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stub builds its own search field and suggestion list in place, whereas the SDK's
        // fragment opens its own autocomplete screen when tapped.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(inflater.getContext());
        searchField.setHint("Search");
        searchField.setSingleLine(true);
        suggestions = new LinearLayout(inflater.getContext());
        suggestions.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchField);
        root.addView(suggestions);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchField = null;
        suggestions = null;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
        return this;
    }

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country;
        return this;
    }

    public AutocompleteSupportFragment setLocationBias(LocationBias locationBias) {
        this.locationBias = locationBias;
        return this;
    }

    public AutocompleteSupportFragment setTypeFilter(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the suggestions for query once they arrive, unless the text has changed meanwhile.
     */
    private void search(final String query) {
        suggestions.removeAllViews();
        if (query.trim().isEmpty()) {
            return;
        }
        PlacesClient client = Places.createClient(requireContext());
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountry(country)
                .setLocationBias(locationBias)
                .setTypeFilter(typeFilter)
                .build();
        client.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            if (searchField == null || !query.equals(searchField.getText().toString())) {
                return;
            }
            suggestions.removeAllViews();
            for (final AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                TextView row = new TextView(requireContext());
                row.setText(prediction.getFullText(null));
                row.setPadding(24, 24, 24, 24);
                row.setOnClickListener(v -> select(client, prediction));
                suggestions.addView(row);
            }
        }).addOnFailureListener(this::fail);
    }

    private void select(PlacesClient client, AutocompletePrediction prediction) {
        client.fetchPlace(FetchPlaceRequest.newInstance(prediction.getPlaceId(), placeFields))
                .addOnSuccessListener(response -> {
                    if (suggestions != null) {
                        suggestions.removeAllViews();
                    }
                    if (listener != null) {
                        listener.onPlaceSelected(response.getPlace());
                    }
                })
                .addOnFailureListener(this::fail);
    }

    private void fail(Exception e) {
        if (listener != null) {
            // Every failure is reported as CommonStatusCodes.ERROR with the exception's message,
            // so the code does not tell causes apart the way the SDK's Status can.
            listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage()));
        }
    }
}
