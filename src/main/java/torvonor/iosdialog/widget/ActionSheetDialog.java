package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torvonor.iosdialog.R;

/**
 * iOS-style action sheet at the bottom of the screen: an optional title, the items in the order
 * they were added, and a separate "取消" row. The views are built in code. builder() must run
 * before any setter or show().
 */
public class ActionSheetDialog {

	private final Context context;
	private final Display display;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList;

	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ActionSheetDialog builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(dp(8), 0, dp(8), dp(8));
		root.setMinimumWidth(display.getWidth());

		LinearLayout card = new LinearLayout(context);
		card.setOrientation(LinearLayout.VERTICAL);
		card.setBackground(rounded(Color.WHITE, true, true));

		txt_title = new TextView(context);
		txt_title.setGravity(Gravity.CENTER);
		txt_title.setTextColor(Color.parseColor("#8F8F8F"));
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		txt_title.setPadding(dp(10), dp(12), dp(10), dp(12));
		txt_title.setVisibility(View.GONE);
		card.addView(txt_title, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		sLayout_content = new ScrollView(context);
		sLayout_content.setFadingEdgeLength(0);
		lLayout_content = new LinearLayout(context);
		lLayout_content.setOrientation(LinearLayout.VERTICAL);
		sLayout_content.addView(lLayout_content, new ScrollView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		card.addView(sLayout_content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(card, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		txt_cancel = new TextView(context);
		txt_cancel.setText("取消");
		txt_cancel.setGravity(Gravity.CENTER);
		txt_cancel.setTextColor(Color.parseColor("#037BFF"));
		txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txt_cancel.getPaint().setFakeBoldText(true);
		txt_cancel.setBackground(pressable(true, true));
		txt_cancel.setOnClickListener(v -> dialog.dismiss());
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
		cancelParams.topMargin = dp(8);
		root.addView(txt_cancel, cancelParams);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(root);
		Window dialogWindow = dialog.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			dialogWindow.setWindowAnimations(R.style.bottom_slide_animation);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.x = 0;
			lp.y = 0;
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			dialogWindow.setAttributes(lp);
		}
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * false hides the built-in "取消" row, for callers that add their own cancel item.
	 */
	public ActionSheetDialog setcanclebgshow(boolean show) {
		txt_cancel.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * A null color shows the item in blue.
	 */
	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<>();
		}
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/**
	 * Items are numbered from 1 in the order they were added; the number is what the listener gets.
	 * From 7 items on, the list scrolls within half the display height.
	 */
	private void setSheetItems() {
		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}
		int size = sheetItemList.size();
		if (size >= 7) {
			ViewGroup.LayoutParams params = sLayout_content.getLayoutParams();
			params.height = display.getHeight() / 2;
			sLayout_content.setLayoutParams(params);
		}
		for (int i = 1; i <= size; i++) {
			final int index = i;
			SheetItem sheetItem = sheetItemList.get(i - 1);
			TextView textView = new TextView(context);
			textView.setText(sheetItem.name);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			textView.setGravity(Gravity.CENTER);
			SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
			textView.setTextColor(Color.parseColor(color.getName()));
			// Only the first row (when there is no title) and the last row get rounded corners.
			boolean top = i == 1 && !showTitle;
			boolean bottom = i == size;
			textView.setBackground(pressable(top, bottom));
			if (i > 1 || showTitle) {
				View line = new View(context);
				line.setBackgroundColor(Color.parseColor("#DDDDDD"));
				lLayout_content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			final OnSheetItemClickListener listener = sheetItem.itemClickListener;
			textView.setOnClickListener(v -> {
				if (listener != null) {
					listener.onClick(index);
				}
				dialog.dismiss();
			});
			lLayout_content.addView(textView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
		}
	}

	public void show() {
		setSheetItems();
		dialog.show();
	}

	private Drawable pressable(boolean top, boolean bottom) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[]{android.R.attr.state_pressed}, rounded(Color.parseColor("#EAEAEA"), top, bottom));
		states.addState(new int[]{}, rounded(Color.WHITE, top, bottom));
		return states;
	}

	private GradientDrawable rounded(int color, boolean top, boolean bottom) {
		float r = dp(10);
		float t = top ? r : 0;
		float b = bottom ? r : 0;
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadii(new float[]{t, t, t, t, b, b, b, b});
		return d;
	}

	private int dp(float value) {
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	private static class SheetItem {
		final String name;
		final SheetItemColor color;
		final OnSheetItemClickListener itemClickListener;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}
	}

	public enum SheetItemColor {
		Blue("#037BFF"), Red("#FD4A2E");

		private final String name;

		SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
