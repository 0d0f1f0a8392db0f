/*
 * Asks the user service for a payment PDF report covering a date range. The start and end dates
 * are set on the instance and formatted as year-month-day strings when the observable is built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class SendPaymentOnEmailInteractor extends RestUseCase {

    public static final String TAG = SendPaymentOnEmailInteractor.class.getSimpleName();
    private Date mStartDate;
    private Date mEndDate;

    @Inject
    public SendPaymentOnEmailInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                        RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // New formatters on each build mean no formatter state is shared between calls. Locale.US
        // fixes the digits used, and the MM and dd patterns zero-pad, so month 3 and day 5 come
        // out as 03 and 05.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Both dates are formatted here, so setStartDate and setEndDate must be called before
        // building.
        return restClient.getUserService().getPaymentPDFReport(dateFormat1.format(mStartDate), dateFormat2.format(mEndDate));
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }
}
