/*
 * Runs the mobile-number verification screen. A main-thread countdown ticks every 500 ms up to 60
 * s and updates the view's progress bar. nextClick validates four single-digit inputs and sends
 * them joined as a token to the code interactor. resendCodeClick requests a new code and restarts
 * the countdown once that request completes. initialize starts the countdown through
 * resetTimeLeft, and destroy unsubscribes both interactors and detaches the view.
 */
package com.cyvelia.brunei.rider.presenter;

import android.os.Handler;
import android.os.Looper;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.view.viewInterface.ValidateMobileViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class ValidateMobilePresenter implements Presenter {
    public static final String TAG = "ValidateMobilePresenter";

    private MobileCodeInteractor mMobileCodeInteractor;
    private ResendMobileCodeInteractor mResendMobileCodeInteractor;


    private ValidateMobileViewInterface mView;

    private static final int STEP = 500;
    private static final int MAX_TIME_WAIT = 60000;

    /**
     * Milliseconds elapsed in the current countdown; resetTimeLeft sets it to 0 and each tick adds
     * STEP.
     */
    private int mTimeWait = 0;

    /**
     * Bound to the main looper so ticks, and the view calls they make, run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With STEP 500 and MAX_TIME_WAIT 60000, ticks 1 to 119 report 500 up to 59500 and
            // reschedule; tick 120 reaches 60000, calls onNoTimeLeft and posts nothing more, so
            // the countdown ends about 60 s after a reset.
            mTimeWait += STEP;
            if(mTimeWait < MAX_TIME_WAIT) {
                if(mView != null) {
                    mView.updateProgressBar(0, mTimeWait, MAX_TIME_WAIT);
                }
                // Reposting this same runnable keeps a single chain, which resetTimeLeft can
                // cancel by the same reference.
                handler.postDelayed(this, STEP);
            } else {
                if(mView != null) {
                    mView.onNoTimeLeft();
                }
            }
        }
    };


    @Inject
    public ValidateMobilePresenter(MobileCodeInteractor mobileCodeInteractor, ResendMobileCodeInteractor resendMobileCodeInteractor) {
        mMobileCodeInteractor = mobileCodeInteractor;
        mResendMobileCodeInteractor = resendMobileCodeInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mMobileCodeInteractor.unsubscribe();
        mResendMobileCodeInteractor.unsubscribe();
        mView = null;
    }

    public void initialize() {
        resetTimeLeft();
    }

    public void setView(ValidateMobileViewInterface view) {
        mView = view;
    }

    public void resendCodeClick() {
        if(mView != null) {
            mView.displayResendLoading();
        }
        mResendMobileCodeInteractor.execute(new ResendMobileCodeSubscriber());
    }
    /**
     * All four digits are checked so that each invalid one gets its own error message; nothing is
     * sent unless all of them pass.
     */
    public void nextClick(String code0, String code1, String code2, String code3) {
        boolean isFormValid = true;

        if(!Validator.isValidDigit(code0)) {
            isFormValid = false;
            if(mView != null) {
                mView.onError("Digit 0 is not valid");
            }
        }
        if(!Validator.isValidDigit(code1)) {
            isFormValid = false;
            if(mView != null) {
                mView.onError("Digit 1 is not valid");
            }
        }
        if(!Validator.isValidDigit(code2)) {
            isFormValid = false;
            if(mView != null) {
                mView.onError("Digit 2 is not valid");
            }
        }
        if(!Validator.isValidDigit(code3)) {
            isFormValid = false;
            if(mView != null) {
                mView.onError("Digit 3 is not valid");
            }
        }
        //Launch mobile code validation
        if(isFormValid) {
            // Digits are joined in order, so 1, 2, 3, 4 gives the token 1234; the token must be
            // set before execute starts the request.
            mMobileCodeInteractor.setToken(code0 + code1 + code2 + code3);
            mMobileCodeInteractor.execute(new MobileCodeSubscriber());
        }
    }

    /**
     * Removes any pending tick before posting a new one, so calling this while a countdown is
     * running restarts the single chain rather than starting a second one.
     */
    public void resetTimeLeft() {
        mTimeWait = 0;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, STEP);
        if(mView != null) {
            mView.onResetTimeLeft();
        }
    }

    /**
     * Success is signalled by onCompleted, not onNext; the emitted user is ignored and the view
     * moves on to the credit card screen.
     */
    private final class MobileCodeSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onCompleted() {
            if(mView != null) {
                mView.hideValidateMobileLoading();
                mView.openCreditCardActivity();
            }
        }

        @Override
        public void onNext(User user) {

        }

        @Override
        public void onError(StrollError e) {
            if(mView != null) {
                mView.onError(e);
                mView.hideValidateMobileLoading();
            }
        }
    }

    private final class ResendMobileCodeSubscriber extends DefaultSubscriber<Object> {


        @Override
        public void onCompleted() {
            if(mView != null) {
                mView.hideResendLoading();
            }
            // Sits outside the mView check, so a successful resend restarts the countdown even
            // with no view attached.
            resetTimeLeft();
        }

        @Override
        public void onError(StrollError e) {
            // A failed resend leaves the current countdown running.
            if(mView != null) {
                mView.onError(e);
                mView.hideResendLoading();
            }
        }
    }

}
