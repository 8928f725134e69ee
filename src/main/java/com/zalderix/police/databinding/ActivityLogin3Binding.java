/*
 * Abstract binding for the activity_login3 layout: it holds final references to fourteen views and
 * a bindable MainViewModel slot. Every inflate and bind factory resolves against
 * R.layout.activity_login3 through ViewDataBinding. When the caller passes no component, the
 * factories use DataBindingUtil's default component. A concrete subclass created by the framework
 * supplies the views through the protected constructor and implements setVm.
 */
package com.zalderix.police.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.ClearEditText;
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton;
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel;

public abstract class ActivityLogin3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatCheckBox chexkbox;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final LinearLayout editOneLayout;

  @NonNull
  public final LinearLayout editTwoLayout;

  @NonNull
  public final VerifyCodeButton getCodeButton;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoBody;

  @NonNull
  public final ClearEditText phoneNum;

  @NonNull
  public final TextView privacyPolicyUrl;

  @NonNull
  public final TextView subscriberAgreementUrl;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Backs getVm. It is null until a subclass's setVm stores a model.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * View arguments arrive in the same order as the fields they fill. _localFieldCount is passed
   * straight to ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ActivityLogin3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, AppCompatCheckBox chexkbox, ClearEditText code,
      LinearLayout editOneLayout, LinearLayout editTwoLayout, VerifyCodeButton getCodeButton,
      Button loginbtn, ImageView logo, LinearLayout logoBody, ClearEditText phoneNum,
      TextView privacyPolicyUrl, TextView subscriberAgreementUrl, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chexkbox = chexkbox;
    this.code = code;
    this.editOneLayout = editOneLayout;
    this.editTwoLayout = editTwoLayout;
    this.getCodeButton = getCodeButton;
    this.loginbtn = loginbtn;
    this.logo = logo;
    this.logoBody = logoBody;
    this.phoneNum = phoneNum;
    this.privacyPolicyUrl = privacyPolicyUrl;
    this.subscriberAgreementUrl = subscriberAgreementUrl;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    // Returns null if setVm was never called or was given null.
    return mVm;
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login3 and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, R.layout.activity_login3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, R.layout.activity_login3, null, false, component);
  }

  /**
   * For a view that is already inflated. The view must be the root of an activity_login3 layout
   * for the cast below to hold.
   */
  public static ActivityLogin3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to activity_login3.
    return (ActivityLogin3Binding)bind(component, view, R.layout.activity_login3);
  }
}
