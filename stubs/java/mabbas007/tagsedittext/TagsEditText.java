// Stand-in for the TagsEditText library, which no registry serves: an AutoCompleteTextView that
// holds finished tags as clickable spans, each followed by a space. A line break after the
// unfinished text, or a pick from the drop-down, finishes a tag; clicking a tag removes it.
package mabbas007.tagsedittext;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class TagsEditText extends AppCompatAutoCompleteTextView {

    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        /**
         * Nothing in this stub ever calls onEditingFinished, whereas the library calls it when
         * editing ends, so code that waits on this callback never runs against the stub.
         */
        void onEditingFinished();
    }

    private final List<String> mTags = new ArrayList<>();
    private TagsEditListener mListener;
    private boolean mUpdating;

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                finishTagOnLineBreak(s);
            }
        });
    }

    public void setTagsListener(TagsEditListener listener) {
        mListener = listener;
    }

    public List<String> getTags() {
        return new ArrayList<>(mTags);
    }

    /**
     * Replaces all tags, and drops the unfinished text.
     */
    public void setTags(String... tags) {
        mTags.clear();
        mTags.addAll(Arrays.asList(tags));
        render();
    }

    @Override
    protected void replaceText(CharSequence text) {
        addTag(text.toString());
    }

    private void finishTagOnLineBreak(Editable s) {
        if (mUpdating) return;
        String unfinished = s.subSequence(finishedLength(s), s.length()).toString();
        int lineBreak = unfinished.indexOf('\n');
        if (lineBreak < 0) return;
        String tag = unfinished.substring(0, lineBreak).trim();
        if (tag.isEmpty()) {
            render();
            notifyTags();
        } else {
            addTag(tag);
        }
    }

    private void addTag(String tag) {
        mTags.add(tag);
        render();
        notifyTags();
    }

    private void notifyTags() {
        if (mListener != null) mListener.onTagsChanged(getTags());
    }

    private int finishedLength(Spanned text) {
        int end = 0;
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span) + 1);
        }
        return Math.min(end, text.length());
    }

    private void render() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : mTags) {
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new TagSpan(tag), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        mUpdating = true;
        setText(builder);
        setSelection(builder.length());
        mUpdating = false;
    }

    private class TagSpan extends ClickableSpan {
        private final String mTag;

        TagSpan(String tag) {
            mTag = tag;
        }

        @Override
        public void onClick(View widget) {
            mTags.remove(mTag);
            render();
            notifyTags();
        }
    }
}
