/*
 * Looks up each view LoginActivity uses by resource ID inside the given root view and assigns it
 * to the matching field, after the base class has bound its own views. unbind later nulls those
 * fields and then lets the base class clear its share. A binding can be undone once; a second
 * unbind throws.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class LoginActivity_ViewBinding extends NlBaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * With only an activity, the window's decor view serves as the search root, so the content view
   * must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the root or the view has another
    // type; the quoted field name goes into that error message.
    target.mUserIdEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_edit_text_user_id, "field 'mUserIdEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.activity_login_edit_text_password, "field 'mPasswordEditText'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.activity_login_button_login, "field 'mLoginButton'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTestLoginLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_test_login, "field 'mTestLoginLayout'", ViewGroup.class);
    target.mTestLoginButton0 = Utils.findRequiredViewAsType(source, R.id.activity_login_button_test_login0, "field 'mTestLoginButton0'", Button.class);
    target.mTestLoginButton1 = Utils.findRequiredViewAsType(source, R.id.activity_login_button_test_login1, "field 'mTestLoginButton1'", Button.class);
    target.mTestLoginButton2 = Utils.findRequiredViewAsType(source, R.id.activity_login_button_test_login2, "field 'mTestLoginButton2'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing fields is what makes a repeated
    // unbind throw instead of running twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIdEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mProgressBar = null;
    target.mTestLoginLayout = null;
    target.mTestLoginButton0 = null;
    target.mTestLoginButton1 = null;
    target.mTestLoginButton2 = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
