/*
 * Builds a credential login Observable. The email, password and type string are stored through the
 * chained setters. buildUseCaseObservable hands all three to the CredentialLoginHandler's
 * loginWithCredential. If no handler has been set, it returns null instead. Because all four
 * fields are read only at build time, the setters must be called before the use case is built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;

public class UserLoginInteractor extends UseCase {

    public static final String TAG = "UserLoginInteractor";

    private String mEmail;
    private String mPassword;
    private CredentialLoginHandler credentialLoginHandler;
    /**
     * Defaults to "normal", so a login built without setType passes "normal" as the type argument.
     */
    private String mType = "normal";

    public interface CredentialLoginHandler {
        Observable loginWithCredential(String email, String Password, String type);
    }

    @Inject
    public UserLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A missing handler makes the build return null rather than throw, so the consumer of the
        // result must check for null.
        if (credentialLoginHandler == null) {
            return null;
        }
        return credentialLoginHandler.loginWithCredential(mEmail, mPassword, mType);
    }

    public UserLoginInteractor setCredentialLoginHandler(CredentialLoginHandler credentialLoginHandler) {
        this.credentialLoginHandler = credentialLoginHandler;
        return this;
    }


    /**
     * Replaces the "normal" default. Passing null here passes null on to the handler.
     */
    public UserLoginInteractor setType(String type) {
        mType = type;
        return this;
    }

    public UserLoginInteractor setEmail(String email) {
        mEmail = email;
        return this;
    }

    public UserLoginInteractor setPassword(String password) {
        mPassword = password;
        return this;
    }
}
