/*
 * Shows each String item of a ZZAdapter list as the text of a single TextView. Every view type
 * inflates the same layout and is wrapped in a Holder, which finds the TextView in initView and
 * sets the item's string in updateView.
 */
package cn.elbedor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.elbedor.R;

/**
 * 类描述：专门显示Item单个文字的ZZAdapter
 * <p>
 */
public class TextAdapter extends ZZAdapter<String> {

	@Override
	protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
		return new Holder(view);
	}

	@Override
	protected int getLayoutIdByViewType(int viewType) {
		// The viewType argument is ignored, so every item uses this one layout.
		return R.layout.item_topic_opreation;
	}

	public class Holder extends ZZViewHolder<String> {
		TextView operationTextView;
		public Holder(View itemView) {
			super(itemView);
		}

		@Override
		public void initView(View convertView) {
			operationTextView = convertView.findViewById(R.id.operation_textView);
		}

		@Override
		public void updateView(int position,String text) {
			operationTextView.setText(text);
		}

	}
}
