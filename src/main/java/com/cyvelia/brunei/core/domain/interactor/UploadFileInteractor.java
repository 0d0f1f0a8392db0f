/*
 * Builds the upload Observable from two stored values, the UploadProfilePictureHandler and a file
 * path, which callers set through the chained setters. buildUseCaseObservable reads both fields
 * only when it runs, so both setters must be called before the use case is built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;

public class UploadFileInteractor extends UseCase {

    public static final String TAG = "UploadFileInteractor";

    private UploadProfilePictureHandler mUpdateProfilePictureHandler;
    public String filePath;

    public interface UploadProfilePictureHandler {
        Observable updateProfilePicture(String token);
    }

    @Inject
    public UploadFileInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The file path goes in as the handler's single token argument. The handler is
        // dereferenced directly, so setUpdateProfilePictureHandler must have run first.
        return mUpdateProfilePictureHandler.updateProfilePicture(filePath);
    }

    public UploadFileInteractor setUpdateProfilePictureHandler(UploadProfilePictureHandler updateProfilePictureHandler) {
        mUpdateProfilePictureHandler = updateProfilePictureHandler;
        return this;
    }

    /**
     * Returns this so the setters chain, e.g. setUpdateProfilePictureHandler(h).setFilePath(p).
     */
    public UploadFileInteractor setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }
}
