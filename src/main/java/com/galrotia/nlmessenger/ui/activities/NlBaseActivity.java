/*
 * Base activity for MVP screens that provides a toolbar-aware title, toolbar and status bar colors
 * taken from the theme, toast messages for errors and information, and navigation to login and a
 * permission dialog through the BaseView interface. Views are bound whenever content is set,
 * through onContentChanged, so the toolbar and title fields stay null until setContentView has run
 * and remain null for layouts without them. onCreate forces a Russian locale on the resources
 * after the superclass has created the activity.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.fragments.PermissionPermanentlyDeniedDialog;
import com.galrotia.nlmessenger.views.BaseView;

import java.util.Locale;

public class NlBaseActivity extends MvpAppCompatActivity implements BaseView {

    /**
     * Optional: it stays null in layouts without a toolbar, and every use checks for that.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * When present, titles are shown here instead of in the toolbar's own title.
     */
    @Nullable
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Last theme passed to setTheme, reported by getThemeResId; it is zero until setTheme is
     * called.
     */
    private int mThemeResId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRussianLocale();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after each setContentView, so binding here spares subclasses from
        // binding these views themselves; setSupportActionBar then receives either the toolbar or
        // null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // With a custom title view the text goes there, and the toolbar and window titles are set
        // to a space so no second title shows; otherwise the toolbar title is used, falling back
        // to the window title.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
            if (mToolbar != null)
                mToolbar.setTitle(" ");
            super.setTitle(" ");
        } else {
            if (mToolbar != null)
                mToolbar.setTitle(title);
            else
                super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(getString(titleId));
            if (mToolbar != null)
                mToolbar.setTitle(" ");
            super.setTitle(" ");
        } else {
            if (mToolbar != null)
                mToolbar.setTitle(titleId);
            else
                super.setTitle(titleId);
        }
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        mThemeResId = resid;
        // setTheme can run before content is set, while mToolbar is still null, so only an already
        // bound toolbar is recolored.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getPrimaryColor());
        }
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                getWindow() != null) {
            getWindow().setStatusBarColor(
                    getPrimaryDarkColor());
        }
    }

    @Override
    public int getThemeResId() {
        return mThemeResId;
    }

    @ColorInt
    protected int getPrimaryColor() {
        // Resolves colorPrimary from the current theme, falling back to 0 if the theme lacks it;
        // the TypedArray must be recycled after reading.
        TypedArray ta = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        @ColorInt int colorPrimary = ta.getColor(0, 0);
        ta.recycle();
        return colorPrimary;
    }

    @ColorInt
    protected int getPrimaryDarkColor() {
        TypedArray ta = obtainStyledAttributes(new int[]{R.attr.colorPrimaryDark});
        @ColorInt int colorPrimaryDark = ta.getColor(0, 0);
        ta.recycle();
        return colorPrimaryDark;
    }

    @Override
    public void showError(@StringRes int messageId) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInformationMessage(@StringRes int messageId) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInformationMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        PermissionPermanentlyDeniedDialog.newInstance(permission)
                .show(getSupportFragmentManager(), PermissionPermanentlyDeniedDialog.TAG);
    }

    @Override
    public void openLoginScreen() {
        LoginActivity.start(this);
    }

    /**
     * Overwrites the locale on the resources' configuration so strings loaded afterwards come from
     * Russian resources.
     */
    private void setRussianLocale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = new Locale("ru");
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
