package com.valnefen.customer.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;
import com.valnefen.customer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Place suggestions for the typed text, ranked around the position given at construction. Callers
 * run getFilter().filter(text) as the user types; the search runs off the main thread and the
 * list is replaced when it answers. A row tap fetches the place with its ID, name, address and
 * coordinates and hands it to the ClickListener on the main thread. Places must be initialised
 * before the adapter is made.
 */
public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> implements Filterable {
    private static final String TAG = "PlacesAutoAdapter";
    /**
     * Distance in metres from the bias position to each corner of the square that suggestions
     * favour (about 20 km to each side).
     */
    private static final double BIAS_CORNER_DISTANCE = 20000 * Math.sqrt(2);

    private final Context mContext;
    private final PlacesClient placesClient;
    private final RectangularBounds bounds;
    private List<AutocompletePrediction> mResultList = new ArrayList<>();
    private ClickListener clickListener;

    public PlacesAutoCompleteAdapter(Context context, LatLng bias) {
        mContext = context;
        placesClient = Places.createClient(context);
        // Headings 225 and 45 give the south-west and north-east corners.
        bounds = RectangularBounds.newInstance(SphericalUtil.computeOffset(bias, BIAS_CORNER_DISTANCE, 225),
                SphericalUtil.computeOffset(bias, BIAS_CORNER_DISTANCE, 45));
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(Place place);
    }

    /**
     * An empty or null text clears the list. A failed search is logged and shows no suggestions.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AutocompletePrediction> predictions = new ArrayList<>();
                if (constraint != null && constraint.length() > 0) {
                    predictions = getPredictions(constraint.toString());
                }
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mResultList = results != null && results.values != null
                        ? (List<AutocompletePrediction>) results.values : new ArrayList<AutocompletePrediction>();
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Runs on the filter's worker thread and waits there for the search.
     */
    private List<AutocompletePrediction> getPredictions(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds)
                .setQuery(query)
                .build();
        try {
            return Tasks.await(placesClient.findAutocompletePredictions(request)).getAutocompletePredictions();
        } catch (Exception e) {
            Log.e(TAG, "getPredictions: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_recycler_item_layout, parent, false);
        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(PredictionHolder holder, int position) {
        holder.tvPlaceName.setText(mResultList.get(position).getPrimaryText(null));
        holder.tvPlaceAddress.setText(mResultList.get(position).getSecondaryText(null));
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llPlaceItem;
        TextView tvPlaceName;
        TextView tvPlaceAddress;

        PredictionHolder(View itemView) {
            super(itemView);
            llPlaceItem = itemView.findViewById(R.id.llPlaceItem);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
            tvPlaceAddress = itemView.findViewById(R.id.tvPlaceAddress);
            llPlaceItem.setOnClickListener(this);
        }

        /**
         * Taps while the row is being rebound (NO_POSITION) and before setClickListener are
         * ignored. A failed fetch shows its message.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || clickListener == null) {
                return;
            }
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
            FetchPlaceRequest request = FetchPlaceRequest.newInstance(mResultList.get(position).getPlaceId(), placeFields);
            placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                @Override
                public void onSuccess(FetchPlaceResponse response) {
                    clickListener.click(response.getPlace());
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "fetchPlace: " + e.getMessage());
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
