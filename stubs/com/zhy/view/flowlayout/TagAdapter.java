// Stand-in for com.zhy:flowlayout-lib (not served): the tags of a TagFlowLayout and which start selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the library's TagAdapter, this one has no onSelected or unSelected hooks for tag views.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checked = new HashSet<>();
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int[] positions) {
        checked.clear();
        for (int p : positions) checked.add(p);
        if (owner != null) owner.changeAdapter();
    }

    Set<Integer> getPreCheckedList() {
        return checked;
    }

    void attach(TagFlowLayout owner) {
        this.owner = owner;
    }
}
