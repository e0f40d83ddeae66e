/* Stand-in for the contact picker library, which no registry serves. */
package com.onegravity.contactpicker.contact;

public enum ContactDescription { ADDRESS }
