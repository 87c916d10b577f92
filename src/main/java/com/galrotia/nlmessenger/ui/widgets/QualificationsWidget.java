/*
 * Compound view that shows the chosen qualifications and has a button to change them through a
 * QualificationDialog. The button asks the presenter, which calls openQualificationChooser. The
 * dialog's selection returns through mQualificationDialogListener to the presenter, and the
 * presenter calls setSelectedQualifications to update the text. init must run before use: it
 * stores the fragment manager and the initial names before creating the MvpDelegate, because the
 * presenter is built from those names.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.Qualification;
import com.galrotia.nlmessenger.presenters.QualificationsPresenter;
import com.galrotia.nlmessenger.ui.fragments.QualificationDialog;
import com.galrotia.nlmessenger.views.QualificationsView;

import java.util.ArrayList;
import java.util.List;

public class QualificationsWidget extends FrameLayout implements QualificationsView {

  @BindView(R.id.widget_qualifications_text_view_qualification) TextView mQualificationTextView;
  @BindView(R.id.widget_qualifications_button_change_qualifications) TextView mChangeQualificationsButton;

  @InjectPresenter QualificationsPresenter mPresenter;

  private MvpDelegate<QualificationsWidget> mMvpDelegate;
  private FragmentManager mFragmentManager;

  /**
   * Empty until init. providePresenter reads it, so a presenter created earlier would start with
   * no names.
   */
  private List<String> mInitialSelectedQualificationNames = new ArrayList<>();

  public QualificationsWidget(Context context) {
    super(context);
    setLayout();
  }

  public QualificationsWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayout();
  }

  public QualificationsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayout();
  }

  public QualificationsWidget(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setLayout();
  }

  @ProvidePresenter QualificationsPresenter providePresenter() {
    return new QualificationsPresenter(mInitialSelectedQualificationNames);
  }

  public void init(MvpDelegate parentDelegate, FragmentManager fragmentManager,
      List<String> initialSelectedQualificationNames) {
    mFragmentManager = fragmentManager;
    // Stored before the delegate below is created, so providePresenter sees the caller's list.
    mInitialSelectedQualificationNames = initialSelectedQualificationNames;
    mChangeQualificationsButton.setOnClickListener(
        view -> mPresenter.userClickChangeQualifications());

    // If a dialog with this tag is already in the fragment manager, it gets this widget's
    // listener, since the listener it holds may belong to an earlier widget instance.
    updateQualificationDialogListener();

    mMvpDelegate = new MvpDelegate<>(this);
    // The view id keys this child delegate in the parent, so widgets sharing a parent need
    // distinct ids.
    mMvpDelegate.setParentDelegate(parentDelegate, String.valueOf(getId()));
    mMvpDelegate.onCreate();
    mMvpDelegate.onAttach();
  }

  public List<Qualification> getSelectedQualifications() {
    // mPresenter is set only once init has run the delegate.
    return mPresenter.getSelectedQualifications();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mMvpDelegate != null) {
      mMvpDelegate.onSaveInstanceState();
      mMvpDelegate.onDetach();
    }
  }

  private void setLayout() {
    inflate(getContext(), R.layout.widget_qualifications, this);
    ButterKnife.bind(this, this);
  }

  private void updateQualificationDialogListener() {
    final Fragment dialog = mFragmentManager.findFragmentByTag(QualificationDialog.TAG);
    if (dialog != null) {
      ((QualificationDialog) dialog).setListener(mQualificationDialogListener);
    }
  }

  @Override public void openQualificationChooser(List<Qualification> availableQualifications,
      List<Qualification> selectedQualifications) {
    // Nothing opens while a dialog with this tag exists, so repeated clicks show a single dialog.
    if (mFragmentManager.findFragmentByTag(QualificationDialog.TAG) == null) {
      final QualificationDialog qualificationDialog =
          QualificationDialog.newInstance(availableQualifications, selectedQualifications);
      qualificationDialog.setListener(mQualificationDialogListener);
      qualificationDialog.show(mFragmentManager, QualificationDialog.TAG);
    }
  }

  @Override
  public void setSelectedQualifications(List<Qualification> selectedQualifications,
      boolean isAllQualification) {
    // Example: an empty list, or any list when isAllQualification is true, shows the
    // all-qualifications string. Titles A and B give "A, B".
    if (selectedQualifications.isEmpty() || isAllQualification) {
      mQualificationTextView.setText(R.string.all_qualifications);
    } else {
      String selectedQualificationText = "";
      for (int i = 0; i < selectedQualifications.size(); i++) {
        selectedQualificationText += selectedQualifications.get(i).getTitle();
        if (i != selectedQualifications.size() - 1) {
          selectedQualificationText += ", ";
        }
      }
      mQualificationTextView.setText(selectedQualificationText);
    }
  }

  public void userChooseQualifications(List<Qualification> qualifications) {
    mPresenter.userChooseQualifications(qualifications);
  }

  /**
   * An instance field, so each widget has its own listener and the dialog only keeps a reference
   * to it.
   */
  final QualificationDialog.Listener mQualificationDialogListener =
      new QualificationDialog.Listener() {
        @Override public void onSelected(List<Qualification> qualifications) {
          userChooseQualifications(qualifications);
        }

        // Cancelling leaves the current selection as it is.
        @Override public void onCanceled() {

        }
      };
}
