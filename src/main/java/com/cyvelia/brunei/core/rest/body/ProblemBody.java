/*
 * Request body that nests a details text and a reason id inside a "problem" JSON object.
 */
package com.cyvelia.brunei.core.rest.body;

import com.google.gson.annotations.SerializedName;

public class ProblemBody {
    /**
     * Created with the outer object so the constructor can set its fields directly.
     */
    @SerializedName("problem")
    public Problem problem = new Problem();

    public ProblemBody(String details, String reasonId) {
        problem.details = details;
        problem.reasonId = reasonId;
    }

    class Problem {
        @SerializedName("details")
        public String details;
        @SerializedName("reason_id")
        public String reasonId;
    }
}
