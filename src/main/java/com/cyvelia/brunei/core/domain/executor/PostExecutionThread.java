/*
 * Exposes a single getter for an RxJava Scheduler, which implementers choose.
 */
package com.cyvelia.brunei.core.domain.executor;

import rx.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
