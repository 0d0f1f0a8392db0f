/*
 * Tests the profile screen opened from Home's drawer: read-only display, edit mode, field
 * validation, saving to the stub store and choosing a photo from the gallery. openProfile keeps
 * the ActivityController in mHome so deny can answer a permission prompt, and waits until the
 * email field is filled. The save test registers this object on the application bus just before
 * saving, so onUserUpdate collects only the UserUpdate events raised by that save.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.core.bus.event.UserUpdate;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.MyProfileFragment;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** My profile (drawer): view, edit and save, with a new photo uploaded after the save. */
public class MyProfileTest extends AppTest {
    /**
     * Filled only while this test object is registered on the application bus.
     */
    private final List<UserUpdate> mUpdates = new ArrayList<>();
    private ActivityController<HomeActivity> mHome;

    @Subscribe
    public void onUserUpdate(UserUpdate event) {
        // Otto calls this for each UserUpdate posted while the object is registered; the save test
        // waits for at least one.
        mUpdates.add(event);
    }

    @Test
    public void editedProfileAndChosenPhotoAreSaved() throws Exception {
        Store.User rider = newRider();
        HomeActivity home = openProfile(rider);
        assertEquals("Siti", text(home, R.id.editText_firstName));
        assertEquals(rider.email, text(home, R.id.editText_email));
        // The profile opens read-only; the edit menu item enables the fields.
        assertFalse(home.findViewById(R.id.editText_firstName).isEnabled());

        shadowOf(home).clickMenuItem(R.id.action_edit);
        assertTrue(home.findViewById(R.id.editText_firstName).isEnabled());
        ((EditText) home.findViewById(R.id.editText_firstName)).setText("Nur");
        ((EditText) home.findViewById(R.id.editText_phoneNumber)).setText("8001122");

        // With the storage permission already granted, choosing the first chooser entry goes
        // straight to the gallery request instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.imageView_user_profile_mask).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser.getListView()).performItemClick(0);
        Intent gallery = started(home, Intent.ACTION_GET_CONTENT);
        // Hands the activity a file Uri for a real JPEG, as a gallery app would return.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(home))));
        // Runs the work the result posted so the chosen photo is in place before saving.
        shadowOf(Looper.getMainLooper()).idle();

        component().applicationBus().register(this);
        shadowOf(home).clickMenuItem(R.id.action_done);
        // Waits for both the photo upload, which sets the profile picture URL, and the user update
        // event.
        waitUntil(() -> rider.profilePictureUrl != null && !mUpdates.isEmpty());
        assertEquals("Nur", rider.firstName);
        assertEquals("8001122", rider.mobilePhone);
        // The uploaded file is keyed by the URL's last path segment; for a URL ending in /abc.jpg
        // the key is abc.jpg.
        assertNotNull(backend.store.files.get(rider.profilePictureUrl.substring(rider.profilePictureUrl.lastIndexOf('/') + 1)));
        assertEquals("Nur", component().sharedPreference().readUser().firstname);
        assertFalse(home.findViewById(R.id.editText_firstName).isEnabled());
        // The drawer header shows first and last name together, so it reflects the new first name.
        assertEquals("Nur Rahman", text(home, R.id.textView_navigation_drawer_user_name));
        component().applicationBus().unregister(this);
    }

    @Test
    public void invalidFieldsAreFlaggedAndATakenEmailIsRefused() throws Exception {
        Store.User rider = newRider();
        HomeActivity home = openProfile(rider);
        shadowOf(home).clickMenuItem(R.id.action_edit);
        EditText firstName = (EditText) home.findViewById(R.id.editText_firstName);
        EditText email = (EditText) home.findViewById(R.id.editText_email);
        firstName.setText("");
        email.setText("not-an-email");
        shadowOf(home).clickMenuItem(R.id.action_done);
        // Client-side validation marks each invalid field with its own error message.
        assertEquals(home.getString(R.string.error_field_not_valid), firstName.getError().toString());
        assertEquals(home.getString(R.string.error_email_not_valid), email.getError().toString());

        firstName.setText("Nur");
        email.setText("rider@example.com");
        shadowOf(home).clickMenuItem(R.id.action_done);
        // The second save passes client validation, but the server refuses the email as already
        // taken, and the toast carries its message.
        waitUntil(() -> "Email has already been taken".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the stored name unchanged and keeps the form in edit mode.
        assertEquals("Siti", rider.firstName);
        assertTrue(firstName.isEnabled());
    }

    @Test
    public void photoWithoutTheStoragePermissionShowsTheError() throws Exception {
        HomeActivity home = openProfile(newRider());
        shadowOf(home).clickMenuItem(R.id.action_edit);
        home.findViewById(R.id.imageView_user_profile_mask).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // Without the grant, choosing the gallery entry first asks for storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        deny(mHome, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A denied request shows the permission error and never starts the gallery pick.
        assertEquals(home.getString(R.string.error_insufficient_permission_to_take_photo), ShadowToast.getTextOfLatestToast());
        assertNull(started(home, Intent.ACTION_GET_CONTENT));
    }

    // ---- helpers

    private HomeActivity openProfile(Store.User rider) throws Exception {
        mHome = openFromDrawer(rider, R.string.drawer_5, MyProfileFragment.class);
        HomeActivity home = mHome.get();
        // The email field is filled once the profile has loaded, so tests read fields only after
        // that.
        waitUntil(() -> !text(home, R.id.editText_email).isEmpty());
        return home;
    }

    /** A small JPEG in the app's cache, as a gallery app hands it over. */
    private static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "gallery.jpg");
        // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a small decodable image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
