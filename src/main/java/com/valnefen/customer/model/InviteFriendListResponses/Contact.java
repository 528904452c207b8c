package com.valnefen.customer.model.InviteFriendListResponses;

/**
 * One contact of the device's address book. inVisibleGroup is 1 when the contact belongs to a
 * group the user shows in the contacts app, 0 otherwise. Contacts sort by display name, ignoring
 * case; a contact without a name sorts last.
 */
public class Contact implements Comparable<Contact> {

    private final String displayName;
    private final int inVisibleGroup;

    Contact(String displayName, int inVisibleGroup) {
        this.displayName = displayName;
        this.inVisibleGroup = inVisibleGroup;
    }

    public int getInVisibleGroup() {
        return inVisibleGroup;
    }

    @Override
    public int compareTo(Contact other) {
        if (displayName == null) {
            return other.displayName == null ? 0 : 1;
        }
        if (other.displayName == null) {
            return -1;
        }
        return displayName.compareToIgnoreCase(other.displayName);
    }
}
