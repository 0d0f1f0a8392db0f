/*
 * Collects the four code digits and passes them to the presenter. The presenter drives the rest of
 * the flow by calling back through the view interface: countdown updates, expiry, resend loading,
 * errors and the move on to the card screen. The presenter is attached to this view on every start
 * and follows the activity's resume, pause and destroy calls. Each button shows a loading state
 * while its request runs and leaves it when the presenter reports back.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter;
import com.cyvelia.brunei.rider.view.viewInterface.ValidateMobileViewInterface;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Checks the rider's mobile number with the four-digit code sent by SMS. A new code can be asked
 * for once the countdown has run out; a valid code goes on to the card form.
 */
public class ValidateMobileActivity extends BaseActivity implements ValidateMobileViewInterface {

    public static final String TAG = "ValidateMobileActivity";

    @Bind(R.id.editText_validate_mobile_code_0) protected EditText code0EditText;
    @Bind(R.id.editText_validate_mobile_code_1) protected EditText code1EditText;
    @Bind(R.id.editText_validate_mobile_code_2) protected EditText code2EditText;
    @Bind(R.id.editText_validate_mobile_code_3) protected EditText code3EditText;
    @Bind(R.id.progressBar_validate_mobile_time) protected ProgressBar timeProgressBar;
    @Bind(R.id.button_validate_mobile_next) protected ProgressButton nextButton;
    @Bind(R.id.button_validate_mobile_resend) protected ProgressButton resendButton;

    @Inject ValidateMobilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_mobile);
        // Views are bound and fields injected here, before onStart hands this view to the
        // presenter, so presenter callbacks find them set.
        ButterKnife.bind(this);
        initializeInjector();
        super.setActionbar();
        setActionbarTitle(getString(R.string.validate_mobile_activity_title));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setView comes before initialize so the presenter has a view to call during setup; both
        // run on every start, including a return from the background.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    @Subscribe
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
    }

    @OnClick(R.id.button_validate_mobile_next)
    public void onNextClick(View v) {
        // The keyboard is hidden and the button put into loading before the request;
        // hideValidateMobileLoading or the String onError clears that state again.
        hideKeyboard();
        nextButton.enableLoadingState();
        // Each box's text is passed as typed, possibly empty; checking the digits is left to the
        // presenter.
        presenter.nextClick(code0EditText.getText().toString(), code1EditText.getText().toString(),
                code2EditText.getText().toString(), code3EditText.getText().toString());
    }

    @OnClick(R.id.button_validate_mobile_resend)
    public void onResendClick(View v) {
        // No loading state is set here; the presenter turns it on through displayResendLoading.
        presenter.resendCodeClick();
    }

    @Override
    public void updateProgressBar(int min, int progress, int max) {
        // Shifts the range so the bar starts at zero: with min 10, progress 25 and max 70, the bar
        // gets max 60 and progress 15.
        timeProgressBar.setMax(max - min);
        timeProgressBar.setProgress(progress - min);
    }

    /**
     * The code has expired: a new one can be asked for.
     */
    @Override
    public void onNoTimeLeft() {
        timeProgressBar.setProgress(timeProgressBar.getMax());
        resendButton.setEnabled(true);
    }

    @Override
    public void onResetTimeLeft() {
        // Restarting the countdown empties the bar and blocks a resend until onNoTimeLeft enables
        // it again.
        timeProgressBar.setProgress(0);
        resendButton.setEnabled(false);
    }

    @Override
    public void displayResendLoading() {
        resendButton.enableLoadingState();
    }

    @Override
    public void hideResendLoading() {
        resendButton.disableLoadingState();
    }

    @Override
    public void hideValidateMobileLoading() {
        nextButton.disableLoadingState();
    }

    @Override
    public void openCreditCardActivity() {
        startNewStackActivity(AddCreditCardActivity.class);
    }

    /**
     * Also the answer to an invalid digit, which never reaches the server, so the next button
     * leaves its loading state here.
     */
    @Override
    public void onError(String error) {
        nextButton.disableLoadingState();
        showToastError(error);
    }

    @Override
    public void onError(Throwable error) {
        // This overload and the StrollError one only show the error; the next button keeps its
        // loading state until hideValidateMobileLoading is called.
        showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        showToastError(error);
    }
}
