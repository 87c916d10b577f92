/*
 * Turns app-side news queries into NewsApi calls. Zero-based pages become one-based server pages
 * of 10 items. Filter dates are formatted as day-month-year strings, and city lists become id
 * lists or comma-joined ids. To post, any attachment with id -1 is uploaded first, then the post
 * is created or edited with the collected ids. On success its category is emitted on a
 * PublishSubject that screens reach through getNewsPostedEvent. Across the descriptors, -1 means
 * that an id or bound is not set.
 */
package com.galrotia.nlmessenger.repository;

import android.content.Context;
import android.text.TextUtils;

import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.data.local.NewsDescriptor;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.data.local.Qualification;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.requests.MarkViewedRequest;
import com.galrotia.nlmessenger.data.requests.PostNewsRequest;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.network.api.NewsApi;
import com.galrotia.nlmessenger.network.utils.FileRequestBody;
import com.galrotia.nlmessenger.network.utils.ImageRequestBody;
import com.galrotia.nlmessenger.utils.FileUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NewsService {
    private static final int PAGE_SIZE = 10;
    /**
     * Passed to ImageRequestBody for image attachments. Avatars in ProfileService use 512 instead.
     */
    private static final int MAX_IMAGE_SIZE = 1080;

    /**
     * Pattern gives a two-digit day and month and a four-digit year, separated by dashes.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy");

    private Context mContext;
    private NewsApi mNewsApi;

    /**
     * A PublishSubject has no replay: only subscribers present at the moment of posting are
     * notified.
     */
    private PublishSubject<NewsCategory> mNewsPostedSubject = PublishSubject.create();

    public NewsService(Context context, NewsApi newsApi) {
        mContext = context;
        mNewsApi = newsApi;
    }

    public Observable<GetNewsResponse> getNews(NewsCategory category, Integer maxId, int page) {
        // The caller's page 0 becomes server page 1 with up to 10 items. maxId is forwarded as
        // given and may be null.
        return mNewsApi.getNews(page + 1, PAGE_SIZE, category, maxId);
    }

    public Observable<GetNewsResponse> getOutboxNews(OutboxFilter filter, int page) {
        // A missing bound is sent as null rather than formatted.
        String from = filter.getDateFrom() != null ? DATE_FORMAT.format(filter.getDateFrom()) : null;
        String to = filter.getDateTo() != null ? DATE_FORMAT.format(filter.getDateTo()) : null;
        return mNewsApi.getOutboxNews(page + 1, PAGE_SIZE, filter.getCategory(), from, to);
    }

    public Observable<DetailedNewsItem> getDetailedNewsItem(int newsId) {
        return mNewsApi.getDetailedNewsItem(newsId);
    }

    public Observable<GetNewsResponse> getDownlineNews(DownlineFilter filter, int page) {
        // An empty user id means no manager is selected and is sent as null. getUserId must not
        // return null, or isEmpty throws.
        String managerId = filter.getUserId().isEmpty() ? null : filter.getUserId();
        // For example, cities with ids 3 and 7 give "3,7". An empty list gives "", which is then
        // turned into null.
        String cities = TextUtils.join(",", getCityIds(filter.getCities()));
        cities = cities.isEmpty() ? null : cities;
        return mNewsApi.getDownlineNews(page + 1, PAGE_SIZE, managerId, cities);
    }

    public Observable<Void> deleteNews(NewsItem newsItem) {
        return mNewsApi.deleteNews(newsItem.getId());
    }

    public Observable<Void> markViewed(List<Integer> newsIds) {
        return mNewsApi.markViewed(new MarkViewedRequest(newsIds));
    }

    /**
     * Copies the descriptor into a PostNewsRequest, resolves attachment ids, then creates the post
     * when the descriptor id is -1 and edits it otherwise.
     */
    public Observable<Void> postNews(NewsDescriptor newsDescriptor, List<AttachmentDescriptor> attachmentDescriptors) {
        PostNewsRequest request = new PostNewsRequest();
        request.setCategory(newsDescriptor.getCategory());
        request.setTitle(newsDescriptor.getTitle());
        request.setText(newsDescriptor.getText());
        request.setShortText(newsDescriptor.getShortText());
        request.setCities(getCityIds(newsDescriptor.getCities()));
        // Fields whose descriptor value is -1 are left unset on the request.
        if (newsDescriptor.getForwardedNewsId() != -1) {
            request.setForwardedNewsId(newsDescriptor.getForwardedNewsId());
        }
        // A false flag selects "previous"; there is no third option.
        request.setPeriod(newsDescriptor.isCurrentMonth() ? "current" : "previous");
        if (newsDescriptor.getPersonalVolumeFrom() != -1) {
            request.setPersonalVolumeFrom(newsDescriptor.getPersonalVolumeFrom());
        }
        if (newsDescriptor.getPersonalVolumeTo() != -1) {
            request.setPersonalVolumeTo(newsDescriptor.getPersonalVolumeTo());
        }
        if (newsDescriptor.getGroupVolumeFrom() != -1) {
            request.setGroupVolumeFrom(newsDescriptor.getGroupVolumeFrom());
        }
        if (newsDescriptor.getGroupVolumeTo() != -1) {
            request.setGroupVolumeTo(newsDescriptor.getGroupVolumeTo());
        }
        request.setQualifications(getQualificationNames(newsDescriptor.getQualifications()));
        request.setFirstLine(newsDescriptor.isFirstLine());
        request.setBranches(newsDescriptor.getManagerIds());
        request.setExcludeBranches(newsDescriptor.getExcludeManagerIds());

        // An attachment with id -1 is uploaded and its new id is used; any other attachment keeps
        // its id. flatMap merges the uploads, so the id list follows completion order. An empty
        // attachment list still yields an empty list and the post proceeds. A failed upload errors
        // the whole chain and nothing is posted.
        return Observable.from(attachmentDescriptors)
                .flatMap(attachment -> attachment.getId() == -1 ? createAttachment(attachment) : Observable.just(attachment.getId()))
                .toList()
                .flatMap(attachmentIds -> {
                    request.setAttachments(attachmentIds);
                    if (newsDescriptor.getId() == -1) {
                        // The category is emitted only after the create or edit call emits
                        // successfully.
                        return mNewsApi.createNews(request).doOnNext(r -> mNewsPostedSubject.onNext(request.getCategory()));
                    } else {
                        return mNewsApi.editNews(newsDescriptor.getId(), request).doOnNext(r -> mNewsPostedSubject.onNext(request.getCategory()));
                    }
                });
    }

    public Observable<NewsCategory> getNewsPostedEvent() {
        return mNewsPostedSubject;
    }

    /**
     * Uploads one local file as multipart field "file" and returns the server's attachment id. For
     * images, the name is passed through FileUtils.removeFileExtension and ".jpg" is appended,
     * matching an ImageRequestBody upload.
     */
    private Observable<Integer> createAttachment(AttachmentDescriptor descriptor) {
        String fileName = descriptor.getFileName();

        RequestBody requestBody;
        if (descriptor.getType() == AttachmentType.IMAGE) {
            requestBody = new ImageRequestBody(mContext, MediaType.parse("multipart/form-data"), descriptor.getUri(), MAX_IMAGE_SIZE, false);
            fileName = FileUtils.removeFileExtension(fileName) + ".jpg";
        } else {
            requestBody = new FileRequestBody(mContext, MediaType.parse("multipart/form-data"), descriptor.getUri());
        }

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, requestBody);
        return mNewsApi.createAttachment(part).map(NewsAttachment::getId);
    }

    /**
     * A qualification with a non-empty additional name adds two entries, so the result can be
     * longer than the input list.
     */
    private List<String> getQualificationNames(List<Qualification> list) {
        List<String> names = new ArrayList<>(list.size());
        for (Qualification qualification : list) {
            names.add(qualification.getName());
            if (!TextUtils.isEmpty(qualification.getAdditionalName())) {
                names.add(qualification.getAdditionalName());
            }
        }
        return names;
    }

    /**
     * Keeps the input order. The list must not be null.
     */
    private List<Integer> getCityIds(List<City> list) {
        List<Integer> ids = new ArrayList<>(list.size());
        for (City city : list) {
            ids.add(city.getId());
        }
        return ids;
    }
}
