/*
 * Validates a coupon code through the REST client. The coupon set by setCoupon is sent to the ride
 * service's validateCoupon. Each emitted response is then converted by the CouponMapper's func1.
 * The RestClient and the mapper arrive through the constructor, and they are fixed for the life of
 * the interactor.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.CouponMapper;

import rx.Observable;

public class ValidateCouponInteractor extends UseCase {

    private static final String TAG = "ValidateCouponInteractor";

    private String coupon;

    private RestClient mRestClient;

    private CouponMapper mCouponMapper;

    public ValidateCouponInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    RestClient restClient, CouponMapper couponMapper) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
        this.mCouponMapper = couponMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The coupon field is read when the Observable is built, so setCoupon must run first. If
        // it has not, the coupon is sent as null.
        return mRestClient.getRideService().validateCoupon(coupon)
                .map(mCouponMapper.func1);
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

}
