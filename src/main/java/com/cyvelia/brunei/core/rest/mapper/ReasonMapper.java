/*
 * Holds one RxJava function that pulls the reason list out of a ReasonsRest wrapper.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Reason;
import com.cyvelia.brunei.core.rest.model.ReasonsRest;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class ReasonMapper {
    public Func1<ReasonsRest, List<Reason>> func1 = new Func1<ReasonsRest, List<Reason>>() {
        @Override
        public List<Reason> call(ReasonsRest reasonsRest) {
            // A null wrapper gives null; otherwise its list is returned as is, and may itself be
            // null.
            return (reasonsRest == null) ? null : reasonsRest.reasonList;
        }
    };

    @Inject
    public ReasonMapper() {
    }
}
