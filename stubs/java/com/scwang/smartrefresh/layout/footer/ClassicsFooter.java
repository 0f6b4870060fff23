// Stand-in for SmartRefreshLayout's ClassicsFooter: a centred text line that SmartRefreshLayout updates.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    // 底部只随内容平移，样式不区分
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
