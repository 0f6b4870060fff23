/*
 * Holds one message as a type, a creation time and its text.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageListBean implements Serializable {
    /**
     * Only 0 is singled out, so values such as 1 and 5 both fall into the site-letter group. An
     * unset field reads as 0, and so counts as a system message.
     */
    private int type;//0:系统消息，其他:站内信
    private String createtime;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
