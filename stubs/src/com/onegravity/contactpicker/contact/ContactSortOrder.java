/* Stand-in for the contact picker library, not served. */
package com.onegravity.contactpicker.contact;

public enum ContactSortOrder { AUTOMATIC }
