/* Stand-in for the contact picker library, which no registry serves. */
package com.onegravity.contactpicker.picture;

public enum ContactPictureType { ROUND }
