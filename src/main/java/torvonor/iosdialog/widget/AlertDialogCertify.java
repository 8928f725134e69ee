/*
 * Builds and shows a one-button dialog with a title, message and confirm button from a fixed
 * layout. Callers construct it, then call builder(), which inflates the layout, creates the Dialog
 * and sizes its background. This must happen before any setter or show(), since those use the
 * views and dialog that builder() creates. Each setter returns this for chaining.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvonor.iosdialog.R;

public class AlertDialogCertify {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;

	private TextView txt_title;
	private TextView txt_msg;
	private Button button_success;
	private ImageView img_line;
	private Display display;

	public AlertDialogCertify(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Read once here; builder() uses it to size the dialog width.
		display = windowManager.getDefaultDisplay();
	}

	public AlertDialogCertify builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_certify, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = view.findViewById(R.id.lLayout_bg1);
		txt_title = view.findViewById(R.id.txt_title1);
		txt_msg = view.findViewById(R.id.txt_msg);
		button_success = view.findViewById(R.id.contact);
		img_line = view.findViewById(R.id.img_line);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

		// The background set just above takes 85% of the display width, truncated to int: a 1080
		// px wide display gives 918 px.
		return this;
	}

	public AlertDialogCertify setTitle(String title) {
		// An empty title keeps whatever text the layout supplies; the monospace typeface is
		// applied either way.
		if ("".equals(title)) {
		} else {
			txt_title.setText(title);
		}
		txt_title.setTypeface(Typeface.MONOSPACE);

		return this;
	}

	public AlertDialogCertify setMsg(String msg) {
		// The gray color is applied on every call, before the empty-text check.
		txt_msg.setTextColor(Color.parseColor("#909090"));
		if ("".equals(msg)) {
		} else {
			txt_msg.setText(msg);
		}
		txt_msg.setTypeface(Typeface.MONOSPACE);
		return this;
	}

	public AlertDialogCertify setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public AlertDialogCertify setPositiveButton(String text, final View.OnClickListener listener) {
		if ("".equals(text)) {
		} else {
			button_success.setText(text);
		}
		// Runs the caller's listener first and then dismisses the dialog, so callers need not
		// dismiss it themselves.
		button_success.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});

		return this;
	}

	public void show() {
		// A second show() call dismisses and re-shows the same dialog.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog.show();
	}
}
