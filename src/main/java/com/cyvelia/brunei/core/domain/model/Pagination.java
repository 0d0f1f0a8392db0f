/*
 * Wraps the "pagination" JSON object of a list response. Its counts and page numbers are kept as
 * strings exactly as they arrive.
 */
package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

public class Pagination {

    /**
     * Starts as an empty Page, so code reading page gets an object whose fields may all be null
     * rather than a null page.
     */
    @SerializedName("pagination")
    public Page page = new Page();

    public class Page {
        @SerializedName("total_count")
        public String totalCount;
        @SerializedName("current_page")
        public String currentPage;
        @SerializedName("total_pages")
        public String totalPage;
        @SerializedName("next_page")
        public String nextPage;
    }
}
