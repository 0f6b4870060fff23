// Stand-in for SmartRefreshLayout's SpinnerStyle (only the style the app names).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
