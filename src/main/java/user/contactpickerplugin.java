/*
 * Opens a contact-picker activity when the "SHOW_CONTACT_PICKER" action is called, then turns the
 * contacts picked there into a JSON array sent back to JavaScript. execute stores its callback in
 * a field and starts open on Cordova's thread pool; open starts the picker for a result;
 * onActivityResult later reads that same field to answer. Only the callback from the latest
 * execute call is answered.
 */
package user;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.util.Log;

import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.contact.ContactDescription;
import com.onegravity.contactpicker.contact.ContactSortOrder;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.onegravity.contactpicker.picture.ContactPictureType;

import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.apache.cordova.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class contactpickerplugin extends CordovaPlugin {

    int REQUEST_CODE = 111;
    int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Written by every execute call and read in onActivityResult, so a second call before the
     * picker returns replaces the first callback.
     */
    private CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;

        boolean ret = false;
        try {
            // Any other action returns false without answering the callback.
            if (action.equals("SHOW_CONTACT_PICKER")) {

                // execute returns true at once; the reply comes later from onActivityResult.
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {

                        open();
                    }
                });
                ret = true;
            }
        } catch (Exception ex) {
            callbackContext.error(ex.getMessage());
        }

        return ret;

    }

    public void open() {

        try {
            Intent intent = new Intent(this.cordova.getActivity(), ContactPickerActivity.class)
                    .putExtra("EXTRA_THEME", R.style.ContactPicker_Theme_Dark)
                    .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                    .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                    .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                    .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name());

            // If no activity matches the intent, only a debug message is logged and the callback
            // gets no reply.
            if (intent.resolveActivity(this.cordova.getActivity().getPackageManager()) != null) {
                // Passing this plugin makes Cordova send the picker's result to onActivityResult
                // with request code 111.
                this.cordova.startActivityForResult(this, intent, REQUEST_CODE);
            } else {
                LOG.d("ContactPickerPlugin", "Error: You don't have a default camera.  Your device may not be CTS complaint.");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        Log.i("ContactPickerPlugin", "Activity Finished");
        JSONArray lstContacts = new JSONArray();


        //This is success
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (intent != null && intent.hasExtra("RESULT_CONTACT_DATA")) {
                @SuppressWarnings("unchecked")
                List<Contact> contacts = (List<Contact>) intent.getSerializableExtra("RESULT_CONTACT_DATA");

                // Each contact becomes one object with name, first name, last name and the phone
                // at index 0.
                for (Contact contact : contacts) {


                    JSONObject contactItem = new JSONObject();


                    try {
                        contactItem.put("name", contact.getDisplayName());
                        contactItem.put("firstName", contact.getFirstName());
                        contactItem.put("lastName", contact.getLastName());
                        contactItem.put("number", contact.getPhone(0).toString());
                        lstContacts.put(contactItem);


                    } catch (JSONException e) {
                        // A JSONException skips only this contact; the rest are still added.
                        e.printStackTrace();
                    }

                }
                callbackContext.success(lstContacts);


            } else if (intent == null) {


                // An OK result with no intent gives success with no data.
                callbackContext.success();


            }
        }
        // No result data returned
        else if (intent == null) {
            
            // Any other request code or result code gives success with no data only when the
            // intent is null; otherwise no reply is sent.
            callbackContext.success();
            
        }
    }

}
