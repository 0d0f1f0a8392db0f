/*
 * Maps a StatementRest page to a domain Statements object with its statement list and pagination;
 * func1 exposes transform as an RxJava function.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Statements;
import com.cyvelia.brunei.core.rest.model.StatementRest;

import javax.inject.Inject;

import rx.functions.Func1;

public class StatementMapper {

    public Func1<StatementRest, Statements> func1 = new Func1<StatementRest, Statements>() {
        @Override
        public Statements call(StatementRest userEntity) {
            return transform(userEntity);
        }
    };

    @Inject
    public StatementMapper() {
    }

    public Statements transform(StatementRest statementEntity) {
        // Created before the null check, so a null input yields an empty Statements instead of
        // null.
        Statements dartStatement = new Statements();
        if (statementEntity != null) {
            dartStatement.statements = statementEntity.statement;
            dartStatement.pagination = statementEntity.pagination;
        }
        return dartStatement;
    }
}
