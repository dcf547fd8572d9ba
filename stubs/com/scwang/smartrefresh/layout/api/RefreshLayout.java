// Stand-in for SmartRefreshLayout 1.x (not served): its layout interface, the served 2.x one under the 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
