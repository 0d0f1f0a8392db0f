/*
 * Base for use cases that call the REST API. It forwards the two executors to UseCase and keeps
 * the RestClient in a protected field that subclasses use when building their observables.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

public abstract class RestUseCase extends UseCase {

    protected RestClient restClient;

    public RestUseCase(ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread,
                       RestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }
}
