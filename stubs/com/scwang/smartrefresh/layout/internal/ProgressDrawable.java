// Stand-in for SmartRefreshLayout 1.x (not served): the served 2.x progress drawable under the 1.x name.
package com.scwang.smartrefresh.layout.internal;

public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
