/*
 * Runs the sign-up screen, which collects a rider's name, e-mail, password, mobile number with a
 * country dial code and an optional referral code, and hands them to SignupPresenter. onCreate
 * binds the views, injects the presenter and helper, renders a terms notice with a clickable link,
 * attaches per-field text watchers and fills the country spinner. The lifecycle methods then
 * forward to the presenter. The presenter calls back through the view-interface methods to mark
 * fields valid or invalid, toggle the password field, show progress and open the home screen.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.StrollEditText;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerSignupComponent;
import com.cyvelia.brunei.rider.internal.di.component.SignupComponent;
import com.cyvelia.brunei.rider.presenter.SignupPresenter;
import com.cyvelia.brunei.rider.view.adapter.CountryCodeAdapter;
import com.cyvelia.brunei.rider.view.viewInterface.SignupViewInterface;

import java.util.ArrayList;

import javax.inject.Inject;

public class SignupActivity extends BaseActivity implements HasComponent<SignupComponent>, SignupViewInterface {

    public static final String TAG = "SignupActivity";
    public static final String ARG_USER = "arg_user";

    @Bind(R.id.view)
    protected TypedTextView typedTextView;

    @Bind(R.id.editText_email)
    protected StrollEditText emailEditText;

    @Bind(R.id.editText_password)
    protected StrollEditText passwordEditText;

    @Bind(R.id.editText_first_name)
    protected StrollEditText firstNameEditText;

    @Bind(R.id.editText_last_name)
    protected StrollEditText lastNameEditText;

    @Bind(R.id.editText_mobile)
    protected StrollEditText mobileEditText;

    @Bind(R.id.editText_referral_code)
    protected StrollEditText referralCodeEditText;

    @Bind(R.id.button_sign_up)
    protected TypedButton signUpButton;

    @Bind(R.id.spinner_country_code)
    protected Spinner countryCodeSpinner;

    /**
     * Built in initializeInjector and handed out through getComponent.
     */
    private SignupComponent mComponent;
    /**
     * Assigned only by displayLoading; hideLoading dismisses whatever dialog this holds, so it
     * expects displayLoading to have run first.
     */
    private ProgressDialog progress;

    @Inject
    SignupPresenter mPresenter;

    @Inject
    CountryCodeHelper countryCodeHelper;

    /**
     * The user travels as a parcelable extra under ARG_USER. getArgUser reads it back on each
     * start, and the presenter receives null when no user was put in the intent.
     */
    public static Intent newIntent(Context context, User user) {
        Intent intent = new Intent();
        intent.putExtra(ARG_USER, user);
        intent.setClass(context, SignupActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // This must run before the watchers are attached and before countryCodeHelper is read
        // below, because both depend on injected fields. The views are already bound at this
        // point.
        initializeInjector();

        String text_terms_condition_1 = getResources().getString(R.string.by_signin_up_you_confirm_your_agreement_1);
        String text_terms_condition_2 = getResources().getString(R.string.by_signin_up_you_confirm_your_agreement_2);
        String text_terms_condition_3 = getResources().getString(R.string.by_signin_up_you_confirm_your_agreement_3);
        // The three resource strings are joined with only the middle one wrapped in an anchor, so
        // only that part becomes a link. LinkMovementMethod, set on the next call, is what makes
        // the link respond to taps.
        typedTextView.setText(Html.fromHtml(text_terms_condition_1 + "<a href=\""
                + "https://www.signup-portal.example/terms/" + "\">" + text_terms_condition_2 + "</a>" + text_terms_condition_3));
        typedTextView.setMovementMethod(LinkMovementMethod.getInstance());

        firstNameEditText.addTextChangedListener(mFirstNameTextWatcher);
        lastNameEditText.addTextChangedListener(mLastNameTextWatcher);
        mobileEditText.addTextChangedListener(mMobileTextWatcher);
        emailEditText.addTextChangedListener(mEmailTextWatcher);
        passwordEditText.addTextChangedListener(mPasswordTextWatcher);

        ArrayList<CountryCodeHelper.CountryCode> countryCodes = countryCodeHelper.getCountryCodes();
        CountryCodeAdapter adapter = new CountryCodeAdapter(this, countryCodes);
        countryCodeSpinner.setAdapter(adapter);
        // Preselects the first entry whose ISOCode equals "BN", ignoring case. If none matches,
        // the spinner keeps its default first position.
        for (int i = 0; i < countryCodes.size(); i++) {
            if (countryCodes.get(i).ISOCode.equalsIgnoreCase("BN")) {
                countryCodeSpinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background, so the presenter is
        // initialized again with the same intent user each time.
        mPresenter.initialize(getArgUser());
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
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @OnClick(R.id.button_sign_up)
    protected void onSignupClick(View v) {
        // The selected item is cast to CountryCode, which matches the adapter set in onCreate.
        // Spaces are stripped from the dial code, so "+1 234" is sent as "+1234".
        String countryCode = ((CountryCodeHelper.CountryCode)countryCodeSpinner.getSelectedItem()).dialCode.replace(" ", "");
        // Plus signs are removed first, then leading zeros. The lookahead keeps at least one
        // character: "+0812" becomes "0812" and then "812", while "000" becomes "0".
        String phoneNumber = mobileEditText.getText().toString().trim().replace("+", "").replaceFirst("^0+(?!$)", ""); // remove any leading 0 from the phone number
        // Every field is trimmed. The referral code is null only when the field's text is null; an
        // empty field yields an empty string.
        mPresenter.signupClick(firstNameEditText.getText().toString().trim(),
                lastNameEditText.getText().toString().trim(),
                countryCode,
                phoneNumber,
                emailEditText.getText().toString().trim(),
                passwordEditText.getText().toString().trim(),
                referralCodeEditText.getText() != null ?referralCodeEditText.getText().toString().trim() : null);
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
    public void onError(StrollError error) { showToastError(error); }

    /**
     * First injects mPresenter and countryCodeHelper through the application component. It then
     * builds the sign-up component from that same component plus the activity module. setView
     * links the presenter to this activity so its callbacks reach the view methods below.
     */
    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
        mComponent = DaggerSignupComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        mPresenter.setView(this);
    }

    /**
     * Left empty, so Unauthorize events cause no action on this screen.
     */
    @Override
    public void onUnauthorize(Unauthorize event) {

    }

    @Override
    public SignupComponent getComponent() {
        return mComponent;
    }

    /**
     * Returns null when there is no intent or no ARG_USER extra.
     */
    private User getArgUser() {
        return getIntent() != null ? getIntent().getParcelableExtra(ARG_USER) : null;
    }

    /**
     * The presenter calls this after emailHasChange. Valid input moves the field to its success
     * state; invalid input shows the e-mail error string. The password, mobile and name callbacks
     * below work the same way, with both name fields sharing one generic message.
     */
    @Override
    public void emailValid(boolean isValid) {
        if (isValid) {
            emailEditText.setError();
            emailEditText.setSuccess();
        } else {
            emailEditText.setError(getString(R.string.error_email_not_valid));
        }
    }

    @Override
    public void passwordValid(boolean isValid) {
        if (isValid) {
            passwordEditText.setError();
            passwordEditText.setSuccess();
        } else {
            passwordEditText.setError(getString(R.string.error_password_not_valid));
        }
    }

    @Override
    public void mobileValid(boolean isValid) {
        if(isValid) {
            mobileEditText.setError();
            mobileEditText.setSuccess();
        } else {
            mobileEditText.setError(getString(R.string.error_mobile_not_valid));
        }
    }

    @Override
    public void firstNameValid(boolean isValid) {
        if(isValid) {
            firstNameEditText.setError();
            firstNameEditText.setSuccess();
        } else {
            firstNameEditText.setError(getString(R.string.error_field_not_valid));
        }
    }

    @Override
    public void lastNameValid(boolean isValid) {
        if(isValid) {
            lastNameEditText.setError();
            lastNameEditText.setSuccess();
        } else {
            lastNameEditText.setError(getString(R.string.error_field_not_valid));
        }
    }

    @Override
    public void displayLoading() {
        // Shows an indeterminate dialog with no title. The returned dialog is kept so hideLoading
        // can dismiss it.
        progress = ProgressDialog.show(this, null, getString(R.string.creating_account), true);
    }

    @Override
    public void hideLoading() {
        progress.dismiss();
    }

    @Override
    public void openHomeActivity() {
        startNewStackActivity(HomeActivity.class);
    }

    @Override
    public void hidePassword() {
        // GONE, rather than INVISIBLE, makes the password field also give up its layout space.
        passwordEditText.setVisibility(View.GONE);
    }

    @Override
    public void showPassword() {
        passwordEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayUser(User user) {
        // Requires a non-null user. Each setText fires the matching text watcher, so prefilled
        // values are validated by the presenter just as typed ones are. The referral code and the
        // country selection are left unchanged.
        emailEditText.setText(user.email);
        passwordEditText.setText(user.password);
        lastNameEditText.setText(user.lastname);
        firstNameEditText.setText(user.firstname);
        mobileEditText.setText(user.mobilePhone);
    }

    /**
     * The watchers are created along with the activity, but they only reach mPresenter on a text
     * change. They are attached in onCreate after injection. Only afterTextChanged does work,
     * passing the trimmed full text; the four watchers below follow the same pattern for their own
     * fields.
     */
    private final TextWatcher mFirstNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.fistNameHasChange(editable.toString().trim());
        }
    };

    private final TextWatcher mLastNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.lastNameHasChange(editable.toString().trim());
        }
    };

    private final TextWatcher mEmailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.emailHasChange(editable.toString().trim());
        }
    };

    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.passwordHasChange(editable.toString().trim());
        }
    };

    private final TextWatcher mMobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.mobileHasChange(editable.toString().trim());
        }
    };
}
