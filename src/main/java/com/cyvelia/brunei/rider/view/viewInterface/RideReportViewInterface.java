/*
 * Callbacks for reporting a problem with a ride: filling the reason list, setting the chosen
 * reason type and details, separate loading states for the button and the problem list, an error
 * when no reason is picked, an empty-report state, and closing with the resulting Problem.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Reason;
import com.cyvelia.brunei.core.domain.model.Ride;

import java.util.List;

public interface RideReportViewInterface extends BaseViewInterface {
    void updateReasonsProblem(List<Reason> collections);

    void setProblemReasonType(int reasonType);

    void setProblemDetails(String details);

    void displayLoadingButton();

    void hideLoadingButton();

    void showErrorNotSelectReason();

    void displayLoadingProblem();

    void hideLoadingProblem();

    void updateRides(Ride ride);

    void emptyReport();

    void onCloseActivity(Problem problem);
}
