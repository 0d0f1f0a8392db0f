/*
 * Event wrapping one InfoMessage in a public field set by its only constructor.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.InfoMessage;

public class FutureRideStartEvent {
    public InfoMessage infoMessage;

    public FutureRideStartEvent(InfoMessage infoMessage){
        this.infoMessage = infoMessage;
    }
}
