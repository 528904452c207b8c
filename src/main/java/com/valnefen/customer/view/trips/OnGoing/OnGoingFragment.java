/*
 * Shows ongoing trips in a vertical RecyclerView and opens a CurrentTripFragment when a row or its
 * track-now button is tapped. The view is inflated in onCreateView and bound in onViewCreated.
 * Only after that is the list set up, because rvOnGoing is null until ButterKnife.bind runs.
 */
package com.valnefen.customer.view.trips.OnGoing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.triprouting.CurrentTripFragment;

public class OnGoingFragment extends BaseFragment {
    @BindView(R.id.rvOnGoing)
    RecyclerView rvOnGoing;
    View view;
    OnGoingTripAdapter onGoingTripAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_on_going, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setRecyclearView();
    }

    private void setRecyclearView() {
        // base, from BaseFragment, serves as the Context for both the layout manager and the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvOnGoing.setLayoutManager(layoutManager);
        onGoingTripAdapter = new OnGoingTripAdapter(base);
        rvOnGoing.setAdapter(onGoingTripAdapter);
        onGoingTripAdapter.setListener(new OnGoingTripAdapter.OnSelectListner() {
            @Override
            public void selectedItem(int position) {
                // Both callbacks ignore the position and open the same CurrentTripFragment in the
                // same way, so tapping the row and tapping track-now lead to the same screen.
                CurrentTripFragment tripRouteFragment=new CurrentTripFragment("OngoingTrip");
                base.setFragment(tripRouteFragment, true, false);
            }

            @Override
            public void selectedTrackNowTrip(int position) {
                CurrentTripFragment tripRouteFragment=new CurrentTripFragment("OngoingTrip");
                base.setFragment(tripRouteFragment, true, false);
            }
        });
    }
}
