/*
 * Keeps the last Statements set on it and hands it out through an Observable that, on each
 * subscription, emits whatever the field holds at that moment, which is null until setStatements
 * runs.
 */
package com.cyvelia.brunei.core.domain.singleton;

import com.cyvelia.brunei.core.domain.model.Statements;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class StatementCache {

    public Statements statements;

    public Observable<Statements> observableStatement = Observable.create(new Observable.OnSubscribe<Statements>() {
        @Override
        public void call(Subscriber<? super Statements> subscriber) {
            subscriber.onNext(statements);
        }
    });

    @Inject
    public StatementCache() {
    }

    public void setStatements(Statements statements) {
        this.statements = statements;
    }
}
