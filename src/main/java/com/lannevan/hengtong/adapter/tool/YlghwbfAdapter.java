package com.lannevan.hengtong.adapter.tool;

import com.lannevan.hengtong.bean.tool.ToolRecordBean;

/**
 * 工具记录列表（养老规划五步法），行与家系图相同
 */
public class YlghwbfAdapter<T extends ToolRecordBean> extends JxtAdapter<T> {
}
