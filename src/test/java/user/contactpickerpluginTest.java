/*
 * Drives a Cordova contact picker plugin under Robolectric. Setup loads a real PluginManager from
 * the app's config.xml and attaches it to a proxy web view that stores each plugin result in the
 * shared result field. It then runs SHOW_CONTACT_PICKER and checks that the picker activity was
 * started for a result. Each test afterwards feeds an outcome through cordova.onActivityResult
 * with request code 111, so it depends on setup having launched the picker first.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.core.ContactPickerActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class contactpickerpluginTest {

    private PluginResult result;
    private CordovaInterfaceImpl cordova;
    private PluginManager plugins;

    @Before
    public void showContactPicker() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        cordova = new CordovaInterfaceImpl(activity);
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(activity);
        // Every web view call returns null, and only sendPluginResult does anything. Each call
        // overwrites result, so tests see the latest result sent.
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendPluginResult")) result = (PluginResult) args[0];
                    return null;
                });
        plugins = new PluginManager(webView, cordova, parser.getPluginEntries());
        plugins.exec("ContactPickerPlugin", "SHOW_CONTACT_PICKER", "id", "[]");
        // Shutting the pool down first lets awaitTermination return as soon as the queued plugin
        // work finishes, instead of always waiting the full 5 seconds.
        cordova.getThreadPool().shutdown();
        cordova.getThreadPool().awaitTermination(5, TimeUnit.SECONDS);
        // This is null if nothing was started for a result, and the next line then fails setup.
        var started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        assertEquals(ContactPickerActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void pickedContactsComeBackAsJson() {
        Contact ann = new Contact("Ann Lee");
        ann.setName("Ann", "Lee");
        ann.addPhone("555-0101");
        cordova.onActivityResult(111, Activity.RESULT_OK,
                new Intent().putExtra("RESULT_CONTACT_DATA", new ArrayList<>(List.of(ann))));
        // The expected keys carry the display name, the first and last name, and the first phone
        // number.
        assertEquals("[{\"name\":\"Ann Lee\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"number\":\"555-0101\"}]",
                result.getMessage());
    }

    @Test
    public void backingOutAnswersSuccessWithoutPayload() {
        cordova.onActivityResult(111, Activity.RESULT_CANCELED, null);
        // getStatus returns an int, so the expected status is compared by its ordinal.
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        // The message is the JSON encoding of the string OK, which is why it keeps its quotes.
        assertEquals("\"OK\"", result.getMessage());
    }

    @Test
    public void otherActionIsInvalid() {
        plugins.exec("ContactPickerPlugin", "OTHER", "id", "[]");
        // No thread-pool wait is needed here, because the INVALID_ACTION result is sent before
        // exec returns.
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), result.getStatus());
    }
}
