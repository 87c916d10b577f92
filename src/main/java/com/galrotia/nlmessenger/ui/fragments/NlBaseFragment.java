/*
 * Base fragment for the app's Moxy MVP screens; it keeps ButterKnife views bound for the lifetime
 * of the fragment's view and implements the shared BaseView callbacks. Views are bound in
 * onViewCreated and unbound in onDestroyView. Error and information messages are shown as long
 * toasts. The permission dialog and the login screen are opened through the host activity.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.galrotia.nlmessenger.ui.activities.LoginActivity;
import com.galrotia.nlmessenger.ui.activities.NlBaseActivity;
import com.galrotia.nlmessenger.views.BaseView;

public class NlBaseFragment extends MvpAppCompatFragment implements BaseView {

    /**
     * Set in onViewCreated and used in onDestroyView, so a subclass that overrides onViewCreated
     * must call super or the unbind here has nothing to act on.
     */
    private Unbinder mButterknifeUnbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can use their @BindView fields only after this call, which is why they call
        // super.onViewCreated first.
        mButterknifeUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mButterknifeUnbinder.unbind();
    }

    public int getThemeResId(){
        // Requires the host activity to be an NlBaseActivity; any other host makes the cast throw
        // ClassCastException.
        return ((NlBaseActivity)getActivity()).getThemeResId();
    }

    @Override
    public void showError(int resId) {
     Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInformationMessage(int resId){
        Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInformationMessage(String text){
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        // Shown on the activity's fragment manager, not this fragment's child manager.
        PermissionPermanentlyDeniedDialog
                .newInstance(permission)
                .show(getActivity().getSupportFragmentManager(),
                        PermissionPermanentlyDeniedDialog.TAG);
    }

    @Override
    public void openLoginScreen() {
        LoginActivity.start(getActivity());
    }
}
