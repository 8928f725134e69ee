/*
 * Backs the list of currently chosen menu items, which the user can drag into a new order and, in
 * edit mode, delete. getView binds each FunctionItem to a recycled row through a Holder, loads its
 * icon with Glide and shows its display name. The shared IsEdit flag, switched by setEdit and
 * endEdit, decides whether each row shows its delete icon. reOrder, called through
 * DragAdapterInterface, moves one item inside the backing list and redraws. A delete click first
 * reports the item and its position to the owning MenuManageActivity through DelMeun, then removes
 * the item from the list.
 */
package com.zalderix.police.editmenu.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalderix.police.R;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.editmenu.drag.DragAdapterInterface;
import com.zalderix.police.editmenu.ui.MenuManageActivity;

import java.util.ArrayList;
import java.util.List;

public class EditAdapter extends BaseAdapter implements DragAdapterInterface {
	private MenuManageActivity context;
	private List<FunctionItem> datas = new ArrayList<FunctionItem>();
	private boolean IsEdit=false;

	/**
	 * Keeps the caller's list object itself, so getDatas, reOrder and deletions all act on the
	 * list the caller passed in.
	 */
	public EditAdapter(MenuManageActivity context, List<FunctionItem> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}
	
	/**
	 * Replaces the contents in place rather than swapping the list object; neither this method nor
	 * setData redraws, so the new items appear only on a later notifyDataSetChanged.
	 */
	public void setDatas(List<FunctionItem> datas) {
		this.datas.clear();
		this.datas.addAll(datas);
	}
	
	public void setData(FunctionItem data) {
		datas.add(data);
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the current order rather than the item.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FunctionItem item=datas.get(position);
		Holder holder;
		View view;
		// A new row is inflated only when no recycled view is offered; its Holder is kept in the
		// tag so the findViewById lookups run once per row view.
		if (convertView == null) {
			holder = new Holder();
			view = LayoutInflater.from(context).inflate(R.layout.view_item,
					null);
			holder.deleteImg = (ImageView) view.findViewById(R.id.delete_img);
			holder.iconImg = (ImageView) view.findViewById(R.id.icon_img);
			holder.nameTv = (TextView) view.findViewById(R.id.name_tv);
			holder.container = view
					.findViewById(R.id.item_container);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (Holder) view.getTag();
		}
		// The listener is set again on every bind because a recycled row may earlier have shown
		// another position.
		holder.deleteImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.DelMeun(datas.get(position),position);
				datas.remove(position);
			}
		});
		if (IsEdit) {
			holder.deleteImg.setVisibility(View.VISIBLE);
		}else{
			holder.deleteImg.setVisibility(View.GONE);
		}
		Glide.with(context).load(item.imageUrl).placeholder(R.mipmap.menuload).error(R.mipmap.menuload).into(holder.iconImg);
		// Uses the show name from the item's menuList when it has one, otherwise the item's own
		// name.
		holder.nameTv.setText(item.menuList==null?item.name:item.menuList.getShowName());
		// Resets the background on every bind so a recycled row shows no earlier colour.
		holder.container.setBackgroundColor(Color.WHITE);
		return view;
	}

	@Override
	public void reOrder(int startPosition, int endPosition) {
		// Reads come from this snapshot of the old order while datas is overwritten slot by slot.
		List<FunctionItem> mList = new ArrayList<>();
		mList.addAll(datas);
		// Nothing changes and nothing is redrawn when the positions match or endPosition lies past
		// the last index.
		if (endPosition != startPosition && endPosition < datas.size()) {
			// Moving back: with [A,B,C,D], start 3 and end 1, slot 1 gets D, slots 2 and 3 get B
			// and C, and the loop stops at start, leaving [A,D,B,C].
			if (endPosition < startPosition) {
				for (int i = endPosition; i < mList.size(); i++) {
					if (i == endPosition) {
						FunctionItem startPath =  mList
								.get(startPosition);
						datas.set(i, startPath);
					} else {
						FunctionItem path =  mList.get(i - 1);
						datas.set(i, path);
					}
					if (i == startPosition)
						break;
				}
			} else {
				// Moving forward: with [A,B,C,D], start 0 and end 2, slots 0 and 1 take B and C,
				// slot 2 gets A, giving [B,C,A,D].
				for (int i = startPosition; i < mList.size(); i++) {
					if (i == endPosition) {
						FunctionItem startPath =  mList
								.get(startPosition);
						datas.set(i, startPath);
						break;
					} else {
						FunctionItem path =  mList
								.get(i + 1);
						datas.set(i, path);
					}
				}
			}
			notifyDataSetChanged();
		}
	}

	class Holder {
		public View container;
		public ImageView deleteImg;
		public ImageView iconImg;
		public TextView nameTv;
	}

	/**
	 * Turns on edit mode and redraws every row so all delete icons appear; endEdit does the
	 * reverse.
	 */
	public void setEdit(){
		IsEdit=true;
	notifyDataSetChanged();
	}
	public List<FunctionItem> getDatas(){
		return datas;
	}
	public void endEdit(){
		IsEdit=false;
		notifyDataSetChanged();
	}
	public boolean getEditStatue(){
		return IsEdit;
	}
}
