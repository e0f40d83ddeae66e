/* Stand-in for the contact picker library, not served. */
package com.onegravity.contactpicker.picture;

public enum ContactPictureType { ROUND }
