/*
 * Event holding one InfoMessage behind a getter and a setter, so a receiver can read the message
 * or replace it after construction.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.InfoMessage;

public class InfoMessageEvent {
    public final static String TAG = "InfoMessageEvent";

    private InfoMessage mInfoMessage;

    public InfoMessageEvent(InfoMessage infoMessage){
        mInfoMessage = infoMessage;
    }

    public void setInfoMessage(InfoMessage infoMessage){
        mInfoMessage = infoMessage;
    }

    public InfoMessage getInfoMessage() {
        return mInfoMessage;
    }

}
