/*
 * Holds paging state shared by subclasses: the first page number as a string, the last response's
 * pagination, and an in-flight flag.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Pagination;

public abstract class PaginationPresenter {

    protected final String INIT_PAGE = "1";

    protected Pagination pagination;
    protected boolean isRunning = false;

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
