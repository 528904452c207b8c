/*
 * UI tests of the saved-places screen and its add-address form, run against the backend
 * replacement that RiderTestBase starts. Places are either written straight to the backend by
 * savePlace or entered through the form. openSavedPlaces then reaches the screen by logging in the
 * seeded rider and opening it from the drawer. The app loads and saves in background calls, so
 * checks wait on the main looper through waitFor rather than asserting at once. The form fills in
 * SENTRAL for the device's location, so that constant must equal the geocoder's line for it
 * exactly.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valnefen.customer.view.generalsection.AddAddressFragment;
import com.valnefen.customer.view.generalsection.SavedPlaces.SavedPlacesFragment;
import com.valnefen.customer.view.home.HomePageActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Saved places and adding an address. */
public class PlacesTest extends RiderTestBase {
    /**
     * Compared verbatim with text views, so each must equal the seeded "name, address" line
     * character for character.
     */
    private static final String SENTRAL = "KL Sentral, Jalan Stesen Sentral, 50470 Kuala Lumpur";
    private static final String BINTANG = "Bukit Bintang, Jalan Bukit Bintang, 55100 Kuala Lumpur";

    @Test
    public void savedPlacesShowsHomeWorkAndOthersAndDeletesWithConfirm() throws Exception {
        // "Home" and "Work" go into their fixed slots; any other type lands in the list below,
        // shown under its title.
        savePlace("Home", SENTRAL, "");
        savePlace("Work", "Petronas Twin Towers, Kuala Lumpur City Centre, 50088 Kuala Lumpur", "");
        savePlace("None", BINTANG, "Gym");
        HomePageActivity home = openSavedPlaces();
        RecyclerView others = home.findViewById(R.id.rv_User_Address);
        // Only the third place belongs in the list; Home and Work must not appear there as well.
        waitFor("the saved places", () -> others.getChildCount() == 1);
        assertEquals(label("LBL_HOME"), text(home, R.id.txt_lblHome));
        assertEquals(SENTRAL, text(home, R.id.txt_Home));
        assertEquals(label("LBL_WORK"), text(home, R.id.txt_lblWork));
        assertTrue(text(home, R.id.txt_Work).startsWith("Petronas"));
        assertEquals("Gym", text(others.getChildAt(0), R.id.txt_place_name));
        assertEquals(BINTANG, text(others.getChildAt(0), R.id.txt_place_addres));

        // No keeps Home; Yes removes it and the slot offers to add one again.
        click(home, R.id.img_delete);
        // Deleting asks first; the No path must leave Home exactly as it was.
        assertEquals(label("LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE"), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvMsgInfo)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btCancel));
        assertEquals(SENTRAL, text(home, R.id.txt_Home));
        click(home, R.id.img_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        // An empty Home slot turns its label into the add prompt and hides the address line.
        waitFor("Home to be removed", () -> text(home, R.id.txt_lblHome).equals(label("LBL_ADDHOME")));
        assertEquals(View.GONE, home.findViewById(R.id.txt_Home).getVisibility());
        assertEquals(1, others.getAdapter().getItemCount());

        // Removing the listed place must not touch Work, which is checked after the list empties.
        click(others.getChildAt(0).findViewById(R.id.img_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        waitFor("the other place to be removed", () -> others.getAdapter().getItemCount() == 0);
        assertEquals(label("LBL_WORK"), text(home, R.id.txt_lblWork));
    }

    /**
     * Home has no title field; the picked suggestion replaces the device's address before saving.
     */
    @Test
    public void addHomeFromASearchSuggestion() {
        HomePageActivity home = openSavedPlaces();
        click(home, R.id.ll_add_address_home);
        assertTrue(current(home) instanceof AddAddressFragment);
        assertEquals(View.GONE, home.findViewById(R.id.layout_Save_Pickup_Title).getVisibility());
        // The map opens at the device, whose address fills the field.
        waitFor("the device's address", () -> text(home, R.id.tv_Save_PickupAddress).equals(SENTRAL));

        RecyclerView suggestions = home.findViewById(R.id.places_recycler_view);
        ((EditText) home.findViewById(R.id.tv_Save_PickupAddress)).setText("bintang");
        // Typing "bintang" must narrow the suggestions to a single row naming that place.
        waitFor("the suggestions", () -> suggestions.getChildCount() == 1
                && text(suggestions.getChildAt(0), R.id.tvPlaceName).equals("Bukit Bintang"));
        click(suggestions.getChildAt(0).findViewById(R.id.llPlaceItem));
        waitFor("the picked place", () -> text(home, R.id.tv_Save_PickupAddress).equals(BINTANG));

        click(home, R.id.btn_Save_Address);
        // A save returns to the saved-places screen; the toast joins three stored labels with
        // single spaces.
        waitFor("the saved places", () -> current(home) instanceof SavedPlacesFragment);
        assertEquals(label("LBL_HOME") + " " + label("LBL_ADDRESS") + " " + label("MSG_SAVED_SUCCESSFULLY"), latestToast());
        waitFor("the new Home", () -> text(home, R.id.txt_Home).equals(BINTANG));
        assertEquals(label("LBL_HOME"), text(home, R.id.txt_lblHome));
    }

    @Test
    public void addAnotherPlaceChecksTitleAndAddressAndRefusesOneAlreadySaved() throws Exception {
        // Work already holds SENTRAL, which is also the device's address, so saving that address
        // later must count as a duplicate.
        savePlace("Work", SENTRAL, "");
        HomePageActivity home = openSavedPlaces();
        waitFor("the saved places", () -> text(home, R.id.txt_Work).equals(SENTRAL));
        // Unlike the Home route, "add more" shows the title field.
        click(home, R.id.txt_AddMoewAdd);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_Save_Pickup_Title).getVisibility());
        EditText title = home.findViewById(R.id.tv_Save_Pickup_Title);
        EditText address = home.findViewById(R.id.tv_Save_PickupAddress);
        waitFor("the device's address", () -> text(home, R.id.tv_Save_PickupAddress).equals(SENTRAL));

        // Each row gives the title, the address and the label code of the expected refusal. The
        // first row gives an empty title with a valid address, so the title is checked before the
        // address.
        String[][] cases = {
                {"", SENTRAL, "MSG_ADDRESS_TITLE_CAN_NOT_BE_EMPTY"},
                {"Gym", "", "MSG_ADDRESS_CAN_NOT_BE_EMPTY"},
                {"Gym", "Nowhere at all", "MSG_ENTER_VALID_ADDRESS"}};
        for (String[] c : cases) {
            title.setText(c[0]);
            address.setText(c[1]);
            click(home, R.id.btn_Save_Address);
            assertEquals(label(c[2]), shownMessage(home));
            // Each message is dismissed before the next case, or shownMessage would read the old
            // one.
            dismissMessage(home);
        }

        // Locate me goes back to the device's place, which is saved already.
        click(home, R.id.imgv_LocateMe);
        // The invalid cases overwrote the address, so Locate me must fill in the device's address
        // again.
        waitFor("the device's address", () -> text(home, R.id.tv_Save_PickupAddress).equals(SENTRAL));
        click(home, R.id.btn_Save_Address);
        waitFor("the answer", () -> shownMessage(home) != null);
        // A duplicate is refused and the form stays open.
        assertEquals(label("MSG_ADDRESS_ALREADY_EXIST_IN_RECORD"), shownMessage(home));
        assertTrue(current(home) instanceof AddAddressFragment);
        dismissMessage(home);

        // The device turns and the system builds the screen again.
        home.recreate();
        // Nothing is asserted here: the test only requires that rebuilding the screen and letting
        // it settle throws nothing.
        settle();
    }

    /**
     * Logs in the seeded rider, taps drawer row 6, then the saved-places entry.
     */
    private HomePageActivity openSavedPlaces() {
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 6);
        click(home, R.id.llSavedPlaces);
        assertTrue(current(home) instanceof SavedPlacesFragment);
        return home;
    }

    /** A place the rider saved elsewhere (e.g. from the booking screen), straight on the backend. */
    private void savePlace(String type, String address, String title) throws Exception {
        // Uses fixed coordinates and an empty address_id. Success is checked by finding
        // "status":"200" in the raw answer text rather than by parsing it.
        assertTrue(call("POST", "consumer/favourite-place", "consumer_id", server.consumerId(RIDER_MOBILE), "type", "add",
                "address_type", type, "address", address, "latitude", "3.1", "longitude", "101.7", "title", title, "address_id", "").contains("\"status\":\"200\""));
    }

    /**
     * Casts to TextView, so it serves dialog views found by id; any other view type throws
     * ClassCastException.
     */
    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
