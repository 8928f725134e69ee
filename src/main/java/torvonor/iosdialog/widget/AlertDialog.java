package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvonor.iosdialog.R;

/**
 * iOS-style alert: a title, a message and up to two buttons (negative on the left, positive on the
 * right). The views are built in code. builder() must run before any setter or show().
 */
public class AlertDialog {

	private final Context context;
	private final Display display;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private LinearLayout buttonBar;
	private View img_line;
	private Button btn_neg;
	private Button btn_pos;

	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;

	public AlertDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public AlertDialog builder() {
		lLayout_bg = new LinearLayout(context);
		lLayout_bg.setOrientation(LinearLayout.VERTICAL);
		lLayout_bg.setBackground(rounded(Color.WHITE, dp(10), true, true));

		txt_title = new TextView(context);
		txt_title.setTextColor(Color.BLACK);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txt_title.setTypeface(Typeface.DEFAULT_BOLD);
		txt_title.setGravity(Gravity.CENTER);
		txt_title.setPadding(dp(15), dp(15), dp(15), 0);
		txt_title.setVisibility(View.GONE);
		lLayout_bg.addView(txt_title, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		txt_msg = new TextView(context);
		txt_msg.setTextColor(Color.BLACK);
		txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		txt_msg.setGravity(Gravity.CENTER);
		txt_msg.setPadding(dp(15), dp(10), dp(15), dp(15));
		txt_msg.setVisibility(View.GONE);
		lLayout_bg.addView(txt_msg, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View divider = new View(context);
		divider.setBackgroundColor(Color.parseColor("#C9C9C9"));
		lLayout_bg.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		buttonBar = new LinearLayout(context);
		buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		btn_neg = makeButton(Color.BLACK);
		btn_neg.setVisibility(View.GONE);
		img_line = new View(context);
		img_line.setBackgroundColor(Color.parseColor("#C9C9C9"));
		img_line.setVisibility(View.GONE);
		btn_pos = makeButton(Color.parseColor("#037BFF"));
		btn_pos.getPaint().setFakeBoldText(true);
		btn_pos.setVisibility(View.GONE);
		buttonBar.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(43), 1f));
		buttonBar.addView(img_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
		buttonBar.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(43), 1f));
		lLayout_bg.addView(buttonBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout root = new FrameLayout(context);
		// The background is 85% of the display width, like the other dialogs of this package.
		root.addView(lLayout_bg, new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(root);
		return this;
	}

	public AlertDialog setTitle(String title) {
		showTitle = true;
		txt_title.setText("".equals(title) ? "标题" : title);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		showMsg = true;
		txt_msg.setText("".equals(msg) ? "内容" : msg);
		return this;
	}

	/**
	 * Message for an exchange confirmation: the points the exchange will use.
	 */
	public AlertDialog setapplyMsg(String value) {
		showMsg = true;
		txt_msg.setText("本次兑换将使用" + value + "积分，确定兑换吗？");
		return this;
	}

	public AlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * The listener runs first, then the dialog closes.
	 */
	public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPosBtn = true;
		btn_pos.setText("".equals(text) ? "确定" : text);
		btn_pos.setOnClickListener(v -> {
			if (listener != null) {
				listener.onClick(v);
			}
			dialog.dismiss();
		});
		return this;
	}

	public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		btn_neg.setText("".equals(text) ? "取消" : text);
		btn_neg.setOnClickListener(v -> {
			if (listener != null) {
				listener.onClick(v);
			}
			dialog.dismiss();
		});
		return this;
	}

	/**
	 * Closes the dialog.
	 */
	public void dialogcancle() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void setLayout() {
		if (!showTitle && !showMsg) {
			txt_title.setText("提示");
			txt_title.setVisibility(View.VISIBLE);
		}
		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}
		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}
		if (!showPosBtn && !showNegBtn) {
			// With no button set, a single "确定" closes the dialog.
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackground(pressable(true, true));
			btn_pos.setOnClickListener(v -> dialog.dismiss());
		}
		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackground(pressable(false, true));
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackground(pressable(true, false));
			img_line.setVisibility(View.VISIBLE);
		}
		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackground(pressable(true, true));
		}
		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackground(pressable(true, true));
		}
	}

	public void show() {
		setLayout();
		dialog.show();
	}

	private Button makeButton(int textColor) {
		Button button = new Button(context);
		button.setAllCaps(false);
		button.setTextColor(textColor);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, 0, 0, 0);
		button.setMinHeight(0);
		button.setMinimumHeight(0);
		button.setStateListAnimator(null);
		return button;
	}

	/**
	 * A white button background that greys while pressed, rounded at the bottom-left and/or
	 * bottom-right corner.
	 */
	private Drawable pressable(boolean left, boolean right) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[]{android.R.attr.state_pressed}, bottomRounded(Color.parseColor("#EAEAEA"), left, right));
		states.addState(new int[]{}, bottomRounded(Color.WHITE, left, right));
		return states;
	}

	private GradientDrawable bottomRounded(int color, boolean left, boolean right) {
		float r = dp(10);
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadii(new float[]{0, 0, 0, 0, right ? r : 0, right ? r : 0, left ? r : 0, left ? r : 0});
		return d;
	}

	private static GradientDrawable rounded(int color, float radius, boolean top, boolean bottom) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		float t = top ? radius : 0;
		float b = bottom ? radius : 0;
		d.setCornerRadii(new float[]{t, t, t, t, b, b, b, b});
		return d;
	}

	private int dp(float value) {
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
