/*
 * Runs the rider login screen and hands each user action to an injected LoginPresenter, which
 * calls back through the LoginViewInterface methods to show progress, validation state, errors or
 * the next screen. Email and password edits stream to the presenter on every change, and the login
 * button sends both trimmed values. Facebook and Google sign-ins run through their SDKs; each
 * returns a token that goes to the presenter. Both SDK flows report back through onActivityResult,
 * which routes by request code. onCreate must finish its setup before any callback arrives, since
 * the watchers and the Facebook callback call mPresenter directly.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.StrollEditText;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerLoginComponent;
import com.cyvelia.brunei.rider.internal.di.component.LoginComponent;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.utils.Logger;
import com.cyvelia.brunei.rider.view.viewInterface.LoginViewInterface;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity
        implements HasComponent<LoginComponent>, LoginViewInterface,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = "LoginActivity";
    /**
     * Request code passed when the Google sign-in screen starts, and matched in onActivityResult
     * to tell its result apart from Facebook's.
     */
    private static final int RC_SIGN_IN = 9001;
    private LoginComponent mLoginComponent;
    /**
     * Created in initFacebook and fed every non-Google activity result, so the Facebook login flow
     * can report to mFacebookLoginCallback.
     */
    private CallbackManager mCallbackManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the dialog from the latest displayLoading call; it stays null until then, which
     * hideLoading checks.
     */
    private ProgressDialog progress;

    /**
     * Null until initializeInjector runs in onCreate; any watcher or click that reached the
     * presenter before that would fail.
     */
    @Inject LoginPresenter mPresenter;

    @Bind(R.id.editText_email) protected StrollEditText emailEditText;
    @Bind(R.id.editText_password) protected StrollEditText passwordEditText;
    @Bind(R.id.button_facebook_login) protected TypedButton facebookButton;
    @Bind(R.id.button_sign_up) protected TypedButton signUpButton;
    @Bind(R.id.button_google_login) protected TypedButton googleButton;
    @Bind(R.id.button_become_driver) protected View driverButton;
    @Bind(R.id.textView_forget_password) protected TypedTextView forgetPasswordButton;

    /**
     * Registered with the Facebook LoginManager in onCreate; only success reaches the presenter,
     * while cancel and error are just logged and show the user nothing.
     */
    private final FacebookCallback<LoginResult> mFacebookLoginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Passes the raw Facebook access token string to the presenter, which handles the
            // server login.
            mPresenter.loginWithFacebook(loginResult.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            Logger.d(TAG, "Facebook login canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Logger.e(TAG, error.getMessage());
        }
    };

    /**
     * Sends the whole current field text to the presenter after each edit, untrimmed, so live
     * validation sees any spaces the user typed.
     */
    private final TextWatcher mEmailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.emailEditTextHasChange(s.toString());
        }
    };

    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.passwordEditTextHasChange(s.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Facebook and Google setup come before the layout is inflated, so the SDK is initialised
        // and the callback manager exists before registerCallback uses it below.
        initFacebook();
        initGooglePlus();
        setContentView(R.layout.activity_login);
        // Fills the @Bind fields from the inflated layout; the text watcher lines below would get
        // null fields if this ran after them.
        ButterKnife.bind(this);
        // Injects mPresenter and builds the login component; it has to come before the watchers
        // are attached, because they call the presenter.
        initializeInjector();
        LoginManager.getInstance().registerCallback(mCallbackManager, mFacebookLoginCallback);
        emailEditText.addTextChangedListener(mEmailTextWatcher);
        passwordEditText.addTextChangedListener(mPasswordTextWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter receives its view on each start, after onCreate, so it can call back into
        // this activity from then on.
        mPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in results arrive under RC_SIGN_IN; every other request code is passed to
        // the Facebook callback manager, which dispatches to mFacebookLoginCallback.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onError(String error) {
        showToastError(error);
    }

    @Override
    public void onError(Throwable error) {
        showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        showToastError(error);
    }

    @Override
    public LoginComponent getComponent() {
        // Null until initializeInjector has run in onCreate.
        return mLoginComponent;
    }

    @Override
    protected void initializeInjector() {
        // Injects this activity's own fields from the application component, then builds a
        // separate login component that getComponent exposes.
        getApplicationComponent().inject(this);
        mLoginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public void onUnauthorize(Unauthorize event) {
        // Not need at this activity
    }

    private void initFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Asks Google for an ID token for the server client id plus the email, and builds a client
     * auto-managed by this activity, so its connect and disconnect follow the activity lifecycle
     * and failures reach onConnectionFailed.
     */
    private void initGooglePlus() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this )
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    @OnClick(R.id.button_google_login)
    public void onGoogleLoginCLick(View v){
        googleSignIn();
    }

    @OnClick(R.id.button_facebook_login)
    public void onFacebookLoginClick(View v) {
        // Starts Facebook login asking for the public profile and email; the outcome comes back
        // through onActivityResult and the callback manager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.button_login)
    public void onLoginClick(View v){
        mPresenter.loginClick(emailEditText.getText().toString().trim(), passwordEditText.getText().toString().trim());
    }

    @OnClick(R.id.button_sign_up)
    public void onSignUpClick(View v){
        mPresenter.signUpClick();
    }

    @OnClick(R.id.textView_forget_password)
    public void onResetClick(View v){
        mPresenter.resetPasswordClick();
    }

    @OnClick(R.id.button_become_driver)
    public void onDriverSignUpClick(View v){
        // Opens the driver sign-up address from the app config in whatever app handles a view
        // intent, usually a browser.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(BaseAppConfig.DRIVER_SIGNUP));
        startActivity(i);
    }

    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result comes back through onActivityResult with RC_SIGN_IN, which leads to
        // handleSignInResult.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * On success the ID token goes to the presenter, and then the Google client is signed out so a
     * later tap starts a fresh sign-in; on failure nothing is shown to the user, only the log
     * line.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Logger.e(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Logger.e(TAG, "Google token received");
            mPresenter.loginWithGoogle(acct.getIdToken());
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.e(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void displayLoading() {
        hideKeyboard();
        // Hides the keyboard, then shows an indeterminate, non-titled dialog with the logging-in
        // message and keeps it for hideLoading.
        progress = ProgressDialog.show(this, null, getString(R.string.login_in), true);
    }

    @Override
    public void hideLoading() {
        if (progress != null)
            progress.dismiss();
    }

    @Override
    public void openHomeActivity() {
        startNewStackActivity(HomeActivity.class);
    }

    @Override
    public void openRegisteredActivity(User user) {
        // Only this route and the add-card route stack a new screen on top of login; the home and
        // phone routes use startNewStackActivity instead.
        startActivity(SignupActivity.newIntent(LoginActivity.this, user));
    }

    @Override
    public void openVerifiedPhoneActivity(User user) {
        // The user argument is not passed on; the validation screen is opened by class alone.
        startNewStackActivity(ValidateMobileActivity.class);
    }

    @Override
    public void openAddCreditCardActivity(User user) {
        startActivity(PaymentActivity.newIntent(LoginActivity.this));
    }

    @Override
    public void openForgetPasswordActivity() {
        // Passes the email field's trimmed text so the reset screen can start from the address
        // already typed.
        startActivity(ResetPasswordActivity.newIntent(LoginActivity.this, emailEditText.getText().toString().trim()));
    }

    @Override
    public void emailValid(boolean isValid) {
        // When valid, the no-argument setError is called before setSuccess; when invalid, the
        // localized email error message is set instead. passwordValid below follows the same
        // pattern.
        if(isValid){
            emailEditText.setError();
            emailEditText.setSuccess();
        }else{
            emailEditText.setError(getString(R.string.error_email_not_valid));
        }
    }

    @Override
    public void passwordValid(boolean isValid) {
        if(isValid){
            passwordEditText.setError();
            passwordEditText.setSuccess();
        }else{
            passwordEditText.setError(getString(R.string.error_password_not_valid));
        }
    }

}
