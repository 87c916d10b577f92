/*
 * Runs the screen that creates, edits or forwards news. The constructor sets the mode from its
 * arguments, configures the view's fields, title and forwarded-item preview once, and keeps the
 * category and the edited or forwarded item for later. userCreateNews fills the descriptor from
 * that state, merges the regular and voice attachments into one list, and validates the title and
 * volume ranges. Only then does it post the news on an IO thread, with the send button hidden
 * until the post fails or succeeds. onDestroy cancels a post that is still pending.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.local.NewsDescriptor;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.NewsCreationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCreationPresenter extends BasePresenter<NewsCreationView> {

    private static final String LOG_TAG = "NEWS_CREATION_PRES";

    @Inject
    NewsService mNewsService;

    private NewsCategory mCategory;
    private DetailedNewsItem mEditedNewsItem;
    private NewsItem mForwardedNewsItem;
    private Subscription mPostNewsSubscription;

    public NewsCreationPresenter(NewsCategory category, DetailedNewsItem editedNewsItem, NewsItem forwardedNewsItem) {
        NlApplication.getAppComponent().inject(this);

        mCategory = category;
        mEditedNewsItem = editedNewsItem;
        mForwardedNewsItem = forwardedNewsItem;

        // Both branches show the restrictions; only company news gets the short text field.
        if (category == NewsCategory.COMPANY_NEWS) {
            getViewState().showShortTextField();
            getViewState().showRestrictions();
        } else {
            getViewState().hideShortTextField();
            getViewState().showRestrictions();
        }

        // Title precedence: editing wins over forwarding, which wins over the category, so an
        // edited company item gets the edit title.
        if (mEditedNewsItem != null) {
            getViewState().setTitle(R.string.edit_news_title);
            getViewState().setEditedNewsItem(mEditedNewsItem);
        } else if (mForwardedNewsItem != null) {
            getViewState().setTitle(R.string.forward_news_title);
        } else if (mCategory == NewsCategory.COMPANY_NEWS) {
            getViewState().setTitle(R.string.create_company_news_title);
        } else {
            getViewState().setTitle(R.string.create_structure_news_title);
        }

        if (mForwardedNewsItem != null) {
            // This collapses the caller's own NewsItem object before it is handed to the view as a
            // preview.
            mForwardedNewsItem.setExpanded(false);

            getViewState().setForwardedNewsItem(mForwardedNewsItem);

            // A missing owner is treated like a company owner and gets the gray background.
            if (mForwardedNewsItem.getOwner() == null || mForwardedNewsItem.getOwner().isCompany()) {
                getViewState().setForwardedNewsBackgroundColor(R.color.forwarded_news_gray_background);
            } else {
                getViewState().setForwardedNewsBackgroundColor(R.color.forwarded_news_light_background);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.unsubscribe(mPostNewsSubscription);
    }

    public void userChangeFirstLine(boolean switchedOn) {
        if (switchedOn) {
            getViewState().hideManagerFields();
        } else {
            getViewState().showManagerFields();
        }
    }

    public void userCreateNews(NewsDescriptor descriptor, List<AttachmentDescriptor> attachments, AttachmentDescriptor voiceAttachment) {
        // The category always comes from the constructor state; the id and the forwarded id are
        // set only in edit or forward mode.
        descriptor.setCategory(mCategory);

        if (mEditedNewsItem != null) {
            descriptor.setId(mEditedNewsItem.getId());
        }

        if (mForwardedNewsItem != null) {
            descriptor.setForwardedNewsId(mForwardedNewsItem.getId());
        }

        // A new list, so neither input is modified; either input may be null, and the voice
        // attachment, when present, goes last.
        List<AttachmentDescriptor> allAttachments = new ArrayList<>();
        if (attachments != null) {
            allAttachments.addAll(attachments);
        }
        if (voiceAttachment != null) {
            allAttachments.add(voiceAttachment);
        }

        // When validation fails, the view only shows the field errors and nothing is sent.
        if (validateNewsDescriptor(descriptor)) {
            getViewState().showProgress();
            getViewState().hideSendButton();

            postNews(descriptor, allAttachments);
        }
    }

    private boolean validateNewsDescriptor(NewsDescriptor descriptor) {
        boolean isValid = true;

        // A title made only of spaces counts as empty.
        if (descriptor.getTitle().trim().isEmpty()) {
            isValid = false;
            getViewState().showTitleError(R.string.empty_title_error);
        }

        int personalVolumeFrom = descriptor.getPersonalVolumeFrom();
        int personalVolumeTo = descriptor.getPersonalVolumeTo();
        // A range is checked only when neither end is -1; for example, 500 to 100 fails, and 500
        // to -1 skips the check.
        if (personalVolumeFrom != -1 && personalVolumeTo != -1) {
            if (personalVolumeFrom > personalVolumeTo) {
                isValid = false;
                getViewState().showPersonalVolumeError(R.string.volume_interval_error);
            }
        }

        int groupVolumeFrom = descriptor.getGroupVolumeFrom();
        int groupVolumeTo = descriptor.getGroupVolumeTo();
        // The group volume follows the same rule; every check runs, so all errors appear at once
        // instead of stopping at the first.
        if (groupVolumeFrom != -1 && groupVolumeTo != -1) {
            if (groupVolumeFrom > groupVolumeTo) {
                isValid = false;
                getViewState().showGroupVolumeError(R.string.volume_interval_error);
            }
        }

        return isValid;
    }

    private void postNews(NewsDescriptor descriptor, List<AttachmentDescriptor> attachments) {
        // The subscription is kept so that onDestroy can cancel a post that is still in flight.
        mPostNewsSubscription = mNewsService.postNews(descriptor, attachments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the send button so the user can retry, and shows the error's
                        // localized message.
                        getViewState().hideProgress();
                        getViewState().showSendButton();
                        getViewState().showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // On success the send button stays hidden, since the screen closes with a
                        // result.
                        getViewState().hideProgress();
                        getViewState().showInformationMessage(R.string.successfully_send);
                        getViewState().closeWithResult();
                    }
                });
    }
}
