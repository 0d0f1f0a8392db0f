/*
 * Holds a Cost and hands it to the attached view for display; initialize shows it only if setView
 * was called first, otherwise the cost is just stored. The lifecycle methods do nothing.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.rider.view.viewInterface.SurgeAreaViewInterface;

public class SurgeAreaPresenter implements Presenter {
    public static final String TAG = "SurgeAreaPresenter";


    protected SurgeAreaViewInterface mView;
    protected Cost mCost;


    public SurgeAreaPresenter() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void initialize(Cost cost) {
        mCost = cost;
        if (mView != null) {
            mView.displayCost(cost);
        }
    }

    public void setView(SurgeAreaViewInterface view) {
        this.mView = view;
    }

}
