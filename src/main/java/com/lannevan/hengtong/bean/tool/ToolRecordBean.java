/*
 * Holds one tool-usage record: an id, a name, a remark and a creation time. It shares fullName,
 * remark and createtime with JxtInfoBean and adds an id, its only numeric field, which reads 0
 * when unset.
 */
package com.lannevan.hengtong.bean.tool;

import java.io.Serializable;

/**
 * 工具使用记录
 */
public class ToolRecordBean implements Serializable {
    private int id;
    private String fullName;
    private String remark;
    private String createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
