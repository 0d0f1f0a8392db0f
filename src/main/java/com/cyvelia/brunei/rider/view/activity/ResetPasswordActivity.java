/*
 * Password reset screen. The presenter checks the email as it is typed and on submit, and drives
 * the view through the ResetPasswordViewInterface calls below. Those calls swap the form for the
 * thank-you panel and toggle the button's loading state. Views are bound and the activity injected
 * in onCreate. The presenter gets the view and is initialised on every onStart, and it follows
 * resume, pause and destroy.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.core.view.widget.StrollEditText;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerResetPasswordComponent;
import com.cyvelia.brunei.rider.internal.di.component.ResetPasswordComponent;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.ResetPasswordViewInterface;

import javax.inject.Inject;

/**
 * Asks for a password reset e-mail: the email form, then a thank-you message once the request is
 * accepted. The email typed on the login screen is filled in.
 */
public class ResetPasswordActivity extends BaseActivity
        implements HasComponent<ResetPasswordComponent>, ResetPasswordViewInterface {

    public static final String TAG = "ResetPasswordActivity";
    /**
     * Intent extra holding the email passed in by newIntent.
     */
    private static final String ARG_EMAIL = "arg_email";

    @Bind(R.id.layout_reset_password_form) protected View formLayout;
    @Bind(R.id.layout_reset_password_thankyou) protected View thankyouLayout;
    @Bind(R.id.editText_reset_password_email) protected StrollEditText emailEditText;
    @Bind(R.id.button_reset_password) protected ProgressButton resetButton;

    @Inject ResetPasswordPresenter presenter;

    private ResetPasswordComponent mComponent;

    private final TextWatcher mEmailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit sends the trimmed text to the presenter, so leading or trailing spaces
            // never count against the address.
            presenter.emailEditTextHasChange(s.toString().trim());
        }
    };

    public static Intent newIntent(Context context, String email) {
        Intent intent = new Intent();
        intent.putExtra(ARG_EMAIL, email);
        intent.setClass(context, ResetPasswordActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding and injection both come before the lines below, which touch the views and,
        // through the watcher, the presenter.
        ButterKnife.bind(this);
        initializeInjector();
        setActionBar();

        // The text is set before the watcher is added, so the prefilled email does not trigger a
        // validation call.
        emailEditText.setText(getIntent().getStringExtra(ARG_EMAIL));
        emailEditText.addTextChangedListener(mEmailTextWatcher);
    }

    private void setActionBar() {
        super.setActionbar();
        setBackOnActionbar();
        setActionbarTitle(getString(R.string.login_activity_forget_password));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before initialize() and again on each start, so the presenter
        // always refers to this instance.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the base class's own handling, which for resume and pause includes bus
        // registration.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
        mComponent = DaggerResetPasswordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public ResetPasswordComponent getComponent() {
        return mComponent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @OnClick(R.id.button_reset_password)
    public void onResetClick(View v) {
        // The keyboard is closed before the request is handed to the presenter.
        hideKeyboard();
        // Trimmed the same way as in the text watcher, so validation and submit see the same
        // value.
        presenter.resetClick(emailEditText.getText().toString().trim());
    }

    @OnClick(R.id.button_reset_password_back)
    public void onBackToLoginClick(View v) {
        // Only closes this screen; the screen that launched it shows again.
        finish();
    }

    @Override
    public void displayResetPassword() {
        // The form and thank-you panels are mutually exclusive: each display call shows one and
        // hides the other.
        formLayout.setVisibility(View.VISIBLE);
        thankyouLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayThankyou() {
        formLayout.setVisibility(View.GONE);
        thankyouLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayLoading() {
        // The progress button's loading state is switched on while the request runs and off in
        // hideLoading().
        resetButton.enableLoadingState();
    }

    @Override
    public void hideLoading() {
        resetButton.disableLoadingState();
    }

    @Override
    public void errorEmailNotValid() {
        emailEditText.setError(getString(R.string.error_email_not_valid));
    }

    @Override
    public void emailValid(boolean isValid) {
        if (isValid) {
            // On valid input the no-argument setError() runs before setSuccess(); otherwise the
            // same message as errorEmailNotValid() is shown.
            emailEditText.setError();
            emailEditText.setSuccess();
        } else {
            emailEditText.setError(getString(R.string.error_email_not_valid));
        }
    }

    @Override
    public void onError(String error) {
        // All three onError overloads end in a toast, whether the error is a message, an exception
        // or a StrollError.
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
}
