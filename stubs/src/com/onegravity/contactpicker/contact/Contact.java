/* Stand-in for the contact picker library, not served. */
package com.onegravity.contactpicker.contact;

import java.io.Serializable;
import java.util.ArrayList;

public class Contact implements Serializable {

    private final String mDisplayName;
    private String mFirstName;
    private String mLastName;
    private final ArrayList<String> mPhones = new ArrayList<>();

    public Contact(String displayName) {
        mDisplayName = displayName;
    }

    public void setName(String firstName, String lastName) {
        mFirstName = firstName;
        mLastName = lastName;
    }

    public void addPhone(String phone) {
        mPhones.add(phone);
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPhone(int index) {
        return index < mPhones.size() ? mPhones.get(index) : null;
    }

    @Override
    public String toString() {
        return mDisplayName;
    }
}
