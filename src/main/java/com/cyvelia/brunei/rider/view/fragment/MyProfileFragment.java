/*
 * Shows the signed-in user's profile, switches it between read-only and editing modes, and lets
 * the user replace the profile picture from the gallery or the camera. Screen logic sits in
 * MyProfilePresenter: the fragment forwards lifecycle events, menu taps and picture clicks to it,
 * and the presenter calls back through MyProfileViewInterface to fill fields, toggle editability,
 * change menu state and report validation errors. A picture request first checks storage
 * permission, then an ImageChooserManager starts the picker. The picker's result returns through
 * onActivityResult, which hands it to onImageChosen, and the chosen thumbnail is previewed and
 * passed to the presenter. mediaPath is saved in the instance state so a result that arrives after
 * the fragment is recreated can still be processed.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.PermissionRequestResult;
import com.cyvelia.brunei.core.bus.event.UserUpdate;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.activity.BaseActivity;
import com.cyvelia.brunei.core.view.widget.TypedEditText;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.MyProfilePresenter;
import com.cyvelia.brunei.rider.utils.Logger;
import com.cyvelia.brunei.rider.view.adapter.CountryCodeAdapter;
import com.cyvelia.brunei.rider.view.viewInterface.MyProfileViewInterface;
import com.gregb.library.networkimageview.RoundedImageView;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.exceptions.ChooserException;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class MyProfileFragment extends BaseFragment implements MyProfileViewInterface	,ImageChooserListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @Bind(R.id.editText_firstName) protected TypedEditText firstNameEditText;
    @Bind(R.id.editText_lastName) protected TypedEditText lastNameEditText;
    @Bind(R.id.editText_phoneNumber) protected TypedEditText phoneNumberEditText;
    @Bind(R.id.editText_email) protected TypedEditText emailEditText;
    @Bind(R.id.editText_password) protected TypedEditText passwordEditText;
    @Bind(R.id.imageView_user_profile) protected RoundedImageView userImageView;
    @Bind(R.id.imageView_user_profile_mask) protected RoundedImageView maskImageView;
    @Bind(R.id.spinner_country_code) protected Spinner countryCodeSpinner;

    /**
     * The presenter and helper stay null until initialize runs the HomeComponent injection.
     */
    @Inject protected MyProfilePresenter presenter;
    @Inject CountryCodeHelper countryCodeHelper;

    /**
     * mListener is the hosting activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * mMenu is kept so the presenter can switch menu items later; it is null until
     * onCreateOptionsMenu runs.
     */
    private Menu mMenu;

    /**
     * mediaPath holds the value returned by the chooser's choose(); it is reused in
     * onActivityResult when the manager has to be rebuilt.
     */
    private String mediaPath;
    private ImageChooserManager imageChooserManager;
    /**
     * These two request codes record which action, gallery or camera, should resume once the
     * storage permission result arrives.
     */
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_GALLERY = 104;
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_CAMERA = 105;

    private int chooserType;

    public static final String TAG = "MyProfileFragment";

    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty; no data is passed in through it.
     */
    public static MyProfileFragment newInstance() {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu(true), onCreateOptionsMenu is never called, mMenu stays null,
        // and the menu-state methods do nothing.
        setHasOptionsMenu(true);
        // The path is restored here so that onActivityResult can reinitialize a new chooser after
        // the fragment is recreated.
        if (savedInstanceState != null) {
            mediaPath = savedInstanceState.getString("media_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("media_path", mediaPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding must come before any presenter callback that touches the fields.
        ButterKnife.bind(this, rootView);
        // Shows the activity's indeterminate progress indicator while the profile loads.
        this.getActivity().setProgressBarIndeterminateVisibility(true);
        return rootView;
    }

    @Override
    protected void initialize() {
        // Injection must run before the presenter is used, because presenter and countryCodeHelper
        // are null until then.
        getComponent(HomeComponent.class).inject(this);
        // The view is attached before initialize so the presenter can call back into this fragment
        // right away.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement OnFragmentInteractionListener fails immediately on
        // attach rather than later when the book-ride button is tapped.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setActionbarTitle(getContext().getString(R.string.my_profile));
    }

    @Override
    public void onResume(){
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Both codes re-enter the action that asked for permission, so a grant leads straight to the
     * picker. An empty grantResults array, which Android sends when the request is interrupted,
     * counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onChooseProfilePicture();
                } else {
                    onError(getString(R.string.error_insufficient_permission_to_take_photo));
                }
                break;
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onTakeProfilePicture();
                } else {
                    onError(getString(R.string.error_insufficient_permission_to_take_photo));
                }
                break;
            // Request codes not owned by this fragment go to the default handling.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_profile, menu);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_edit: {
                presenter.editClick();
                return true;
            }
            case R.id.action_done: {
                // Every text field is trimmed before it reaches the presenter. The dial code comes
                // from the CountryCode selected in the spinner, whose items are set in
                // onUpdateUser, and it is passed separately from the phone number.
                presenter.doneClick(firstNameEditText.getText().toString().trim(), lastNameEditText.getText().toString().trim(), passwordEditText.getText().toString().trim(), emailEditText.getText().toString().trim(), ((CountryCodeHelper.CountryCode)countryCodeSpinner.getSelectedItem()).dialCode ,phoneNumberEditText.getText().toString().trim());
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The mask is visible only in editing mode, so this click can only happen while the profile is
     * being edited.
     */
    @OnClick(R.id.imageView_user_profile_mask) protected void onUserProfileClick(){
        presenter.onUserProfileClick();
    }

    @Override
    public void onUpdateUser(User user) {
        firstNameEditText.setText(user.firstname);
        lastNameEditText.setText(user.lastname);
        phoneNumberEditText.setText(user.mobilePhone);
        emailEditText.setText(user.email);
        userImageView.downloadImageFromURL(user.getProfilePictureUrl());
        // Social sign-in accounts have their password field hidden; no shown code makes it visible
        // again.
        if (user.isSignInBySocialMedia()){
            passwordEditText.setVisibility(View.GONE);
        }

        // A new adapter is built each time user data arrives, so the spinner always lists the
        // helper's current codes.
        ArrayList<CountryCodeHelper.CountryCode> countryCodes = countryCodeHelper.getCountryCodes();

        CountryCodeAdapter countryCodeAdapter       = new CountryCodeAdapter(getContext(), countryCodes);
        countryCodeSpinner.setAdapter(countryCodeAdapter);

        // Picks the first entry whose dial code equals the user's prefix, ignoring case. For
        // example, if entries 2 and 7 both match, index 2 is selected and the loop stops. If
        // nothing matches, the spinner keeps its default first item.
        for (int  i = 0 ; i < countryCodes.size() ; i++)
        {
            if (user.prefixPhone.equalsIgnoreCase(countryCodes.get(i).dialCode)){
                countryCodeSpinner.setSelection(i);
                break;
            }
        }

    }

    /**
     * Editing mode enables name, phone and country code and shows the picture mask. Email and
     * password are switched separately by the social variants below.
     */
    @Override
    public void onSetEditTextEditable() {
        firstNameEditText.setEnabled(true);
        lastNameEditText.setEnabled(true);
        phoneNumberEditText.setEnabled(true);
        countryCodeSpinner.setEnabled(true);
        maskImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSetEditTextNotEditable() {
        firstNameEditText.setEnabled(false);
        lastNameEditText.setEnabled(false);
        phoneNumberEditText.setEnabled(false);
        countryCodeSpinner.setEnabled(false);
        maskImageView.setVisibility(View.GONE);
    }

    /**
     * Email and password have their own toggles so the presenter can leave them locked for some
     * accounts while the other fields are editable.
     */
    @Override
    public void onSetSocialEditTextEditable() {
        emailEditText.setEnabled(true);
        passwordEditText.setEnabled(true);
    }

    @Override
    public void onSetSocialEditTextNotEditable() {
        emailEditText.setEnabled(false);
        passwordEditText.setEnabled(false);
    }

    /**
     * The menu has three exclusive states: edit, done and progress. If the menu has not been
     * created yet, the call is silently ignored.
     */
    @Override
    public void onChangeMenuToDone() {
        if (mMenu != null){
            mMenu.findItem(R.id.action_edit).setVisible(false);
            mMenu.findItem(R.id.action_done).setVisible(true);
            mMenu.findItem(R.id.miActionProgress).setVisible(false);
        }
    }

    @Override
    public void onChangeMenuToEdit() {
        if (mMenu != null){
            mMenu.findItem(R.id.action_edit).setVisible(true);
            mMenu.findItem(R.id.action_done).setVisible(false);
            mMenu.findItem(R.id.miActionProgress).setVisible(false);
        }
    }

    @Override
    public void onChangeMenuToLoading() {
        // The keyboard is hidden even when mMenu is null, so it closes as soon as saving starts.
        getBaseActivity().hideKeyboard();
        if (mMenu != null){
            mMenu.findItem(R.id.action_edit).setVisible(false);
            mMenu.findItem(R.id.action_done).setVisible(false);
            mMenu.findItem(R.id.miActionProgress).setVisible(true);
        }
    }

    /**
     * Each validation failure shows an error on its field and moves focus there, so the user lands
     * on the field to correct.
     */
    @Override
    public void onFirstNameNotValid() {
        firstNameEditText.setError(getString(R.string.error_field_not_valid));
        firstNameEditText.requestFocus();
    }

    @Override
    public void onLastNameNotValid() {
        lastNameEditText.setError(getString(R.string.error_field_not_valid));
        lastNameEditText.requestFocus();
    }

    @Override
    public void onMobileNotValid() {
        phoneNumberEditText.setError(getString(R.string.error_mobile_not_valid));
        phoneNumberEditText.requestFocus();
    }

    @Override
    public void onEmailNotValid() {
        emailEditText.setError(getString(R.string.error_email_not_valid));
        emailEditText.requestFocus();
    }

    /**
     * The activity's dialog reports the user's choice back through this listener; gallery and
     * camera each go through the same permission check as a direct call.
     */
    @Override
    public void onDisplayImageChooser() {
        getBaseActivity().displayImageChooser(new BaseActivity.OnSelectImageChooserListener() {
            @Override
            public void onGallerySelected() {
                onChooseProfilePicture();
            }

            @Override
            public void onCameraSelected() {
                onTakeProfilePicture();
            }
        });
    }

    /**
     * Without the storage permission this only requests it and returns. onRequestPermissionsResult
     * calls this method again after a grant.
     */
    public void onChooseProfilePicture(){

        if (!hasRequiredPermission()) {
            requestPermissionForGallery();
        }else {
            // image chooser request type: pick from gallery
            chooserType = 291;
            imageChooserManager = new ImageChooserManager(this,
                    291, true);
            imageChooserManager.setImageChooserListener(this);
            try {
                // choose() launches the picker. Its return value is kept for the activity result,
                // and a ChooserException is only logged, so the user sees no error.
                mediaPath = imageChooserManager.choose();
            } catch (ChooserException e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }


    /**
     * Same flow as the gallery path except for the chooser type and the permission request code,
     * which make a granted result resume the camera path.
     */
    public void onTakeProfilePicture() {
        if (!hasRequiredPermission()) {
            requestPermissionForCamera();
        }else {
            // image chooser request type: capture with camera
            chooserType = 294;
            imageChooserManager = new ImageChooserManager(this,
                    294, true);
            imageChooserManager.setImageChooserListener(this);
            try {
                mediaPath = imageChooserManager.choose();
            } catch (ChooserException e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    @UiThread
    @Override
    public void onImageChosen(final ChosenImage chosenImage) {
        // The work is posted to the UI thread because it updates the image view. A null
        // chosenImage is ignored and leaves the current picture and the presenter untouched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chosenImage != null) {
                    // The thumbnail path is shown locally at once, and the same path is passed to
                    // the presenter as a Uri.
                    userImageView.downloadImageFromUri(Uri.parse(new File(chosenImage.getFileThumbnail())
                            .toString()).getPath());
                    presenter.onImageSelected(Uri.parse(new File(chosenImage.getFileThumbnail())
                            .toString()));
                }
            }
        });
    }

    /**
     * All three error overloads delegate to the activity's toast display.
     */
    @Override
    public void onError(String error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        getBaseActivity().showToastError(error);
    }

    /**
     * mListener is set only between onAttach and onDetach.
     */
    @OnClick(R.id.button_bookRide) protected void onBookRideClick() {
        mListener.openRideActivity();
    }

    /**
     * Only RESULT_OK results are processed; a cancelled picker is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A null manager means the fragment was recreated after the picker started. A new one
            // is built with the incoming requestCode as its type and restored from the saved
            // mediaPath; reinitialize must come before submit.
            if (imageChooserManager == null) {
                imageChooserManager = new ImageChooserManager(this, requestCode, true);
                imageChooserManager.setImageChooserListener(this);
                imageChooserManager.reinitialize(mediaPath);
            }
            imageChooserManager.submit(requestCode, data);
        }
    }

    /**
     * Posts a UserUpdate event on the application bus so that other subscribers can refresh their
     * user data.
     */
    @Override
    public void updateUserBus() {
        applicationBus.post(new UserUpdate());
    }

    /**
     * Permissions are requested on the activity, so the platform sends the result there. This
     * subscriber routes a PermissionRequestResult event into the same switch as a direct callback.
     */
    @Subscribe
    public void receivePermissionRequestResult(PermissionRequestResult event) {
        onRequestPermissionsResult(event.code, event.permissions, event.grantResults);
    }

    /**
     * Adds nothing to BookRideInteractionListener; it is the type the host activity must
     * implement, and it supplies openRideActivity.
     */
    public interface OnFragmentInteractionListener extends BookRideInteractionListener {
    }

    /**
     * Below API 23, permissions are granted at install time, so this returns true and neither
     * request method is reached.
     */
    private boolean hasRequiredPermission() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(this.getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }

    private void requestPermissionForGallery() {
        // requestPermissions exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getActivity().requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_GALLERY);
        }
    }

    private void requestPermissionForCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getActivity().requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_CAMERA);
        }
    }

}
