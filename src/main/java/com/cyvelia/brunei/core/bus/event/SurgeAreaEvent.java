/*
 * Event carrying one AreaApiResult from the REST layer in a public field.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.rest.model.AreaApiResult;

public class SurgeAreaEvent {
    public AreaApiResult areaApiResult;

    public SurgeAreaEvent(AreaApiResult areaApiResult){
        this.areaApiResult = areaApiResult;
    }
}
