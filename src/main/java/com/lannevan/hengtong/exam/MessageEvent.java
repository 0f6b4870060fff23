/*
 * Carries one event as an int type plus an optional untyped body. The one-argument constructor
 * leaves the body null, so receivers must check the type before casting getMessageBody().
 */
package com.lannevan.hengtong.exam;

/**
 * 考试页 EventBus 消息：33 答案（Bundle），34 下一题，35 跳到题号（Integer）
 */
public class MessageEvent {

    private Object messageBody;
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(Object messageBody, int type) {
        this.messageBody = messageBody;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getMessageBody() {
        return messageBody;
    }
}
