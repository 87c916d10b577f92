package com.galrotia.nlmessenger.utils.pushwoosh;

/**
 * One received push, as kept in {@link MessageStorage}.
 */
public class Message {

    private String mText;
    private long mTime;
    private String mSender;

    public Message(String text, long time, String sender) {
        mText = text;
        mTime = time;
        mSender = sender;
    }

    public String getText() {
        return mText;
    }

    public String getSender() {
        return mSender;
    }
}
