/*
 * Fetches the cached cost of a ride for a cancel dialog. initialize shows loading, starts the
 * fetch and also schedules the dialog to close after a fixed delay, whatever the fetch does.
 * setView replaces the view and cancels any close that is still pending.
 */
package com.cyvelia.brunei.rider.presenter;

import android.os.Handler;

import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.viewInterface.CancelViewInterface;

import javax.inject.Inject;

public class CancelPresenter implements com.cyvelia.brunei.core.presenter.Presenter {

    private static final int SECONDS = 1000;
    /**
     * Used as CLOSE_DIALOG_DELAY * SECONDS, so the delay is 30 * 1000 = 30000 ms.
     */
    private static final int CLOSE_DIALOG_DELAY = 30;

    public static final String TAG = CancelPresenter.class.getSimpleName();

    private CacheCostInteractor mCacheCostInteractor;
    private CancelViewInterface mView;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so that
     * thread must have one; the close runnable runs there.
     */
    private Handler mHandler = new Handler();

    private Runnable mCloseDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check turns a close that fires after destroy into a no-op.
            if (mView != null) {
                mView.closeDialog();
            }
        }
    };

    @Inject
    public CancelPresenter(CacheCostInteractor cacheCostInteractor) {
        mCacheCostInteractor = cacheCostInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mView = null;
        mCacheCostInteractor.unsubscribe();
    }

    public void setView(CancelViewInterface view) {
        this.mView = view;
        // Calling setView after initialize cancels the 30-second auto-close, so the expected order
        // is setView first, then initialize.
        mHandler.removeCallbacks(mCloseDialogRunnable);
    }

    public void initialize() {
        if (mView != null) {
            mView.displayLoading();
        }

        // The timer starts before the fetch, so the dialog closes after 30 s even if the cost has
        // not arrived yet.
        mHandler.postDelayed(mCloseDialogRunnable, CLOSE_DIALOG_DELAY * SECONDS);
        mCacheCostInteractor.execute(new DefaultSubscriber<Ride>() {
            @Override
            public void onError(StrollError error) {
                // On error only the loading indicator is hidden; no message is shown.
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(Ride ride) {
                super.onNext(ride);
                if (mView != null) {
                    mView.displayCost(ride);
                    mView.hideLoading();
                }
            }
        });
    }
}
