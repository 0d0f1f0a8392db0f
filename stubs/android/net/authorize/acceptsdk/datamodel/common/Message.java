// Stand-in for the Authorize.Net Accept SDK's response message: a code and a text.
package net.authorize.acceptsdk.datamodel.common;

public final class Message {

    private final String mMessageCode;
    private final String mMessageText;

    public Message(String messageCode, String messageText) {
        mMessageCode = messageCode;
        mMessageText = messageText;
    }

    public String getMessageText() {
        return mMessageText;
    }
}
