/*
 * Tag editor whose tags stand for objects, each tag being an object's toString. The objects sit in
 * a parallel list, mObjects, that follows tag additions and removals. A new tag becomes an object
 * only if the adapter holds an item with the same text. Typed text goes to the query listener, so
 * callers can refill that adapter. The object list is saved and restored through a Bundle.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectTagEditText<T extends Serializable> extends TagEditText {

  /**
   * A trailing tag equal to this is removed again as soon as it appears.
   */
  public static final String EMPTY_TAG = "-";
  private static final String OBJECTS = "ObjectEditText.OBJECTS";

  private ArrayList<T> mObjects = new ArrayList<>();
  private boolean mFilterEnabled = true;
  private ObjectsListener mObjectsListener;
  private QueryListener mQueryListener;

  public ObjectTagEditText(Context context) {
    super(context);
  }

  public ObjectTagEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObjectTagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
  }

  public List<T> getObjects() {
    return mObjects;
  }

  public void setObjects(List<T> objects) {
    // Copies the caller's list and builds each tag from the object's toString, so later tag
    // changes can be matched back to objects by text.
    mObjects = new ArrayList<>(objects);
    List<String> tags = new ArrayList<>();
    for (Object object : objects) {
      tags.add(object.toString());
    }
    setTags(tags);
  }

  public void setObjectsListener(ObjectsListener objectsListener) {
    mObjectsListener = objectsListener;
  }

  public void setQueryListener(QueryListener queryListener) {
    mQueryListener = queryListener;
  }

  public void updateDropdown() {
    // With filtering off, an empty string is filtered instead of the unfinished tag. This view is
    // passed as the filter listener.
    getFilter().filter(mFilterEnabled ? getUnfinishedTag() : "", this);
  }

  public boolean isFilterEnabled() {
    return mFilterEnabled;
  }

  public void setFilterEnabled(boolean filterEnabled) {
    mFilterEnabled = filterEnabled;
  }

  @Override protected void onEditingFinished() {
    super.onEditingFinished();
    // Typed text that never became a tag is dropped when editing ends.
    removeUnfinishedTag();
  }

  @Override protected void onTagsChanged(List<String> tags) {
    super.onTagsChanged(tags);

    // Example: tags [Paris, -] are reset to [Paris]. This pass then returns before updating
    // objects or notifying the listener.
    if (tags.size() > 0 && tags.get(tags.size() - 1).equals(EMPTY_TAG)) {
      final List<String> validTags = new ArrayList<>(tags);
      validTags.remove(validTags.size() - 1);
      setTags(validTags);
      return;
    }

    // Runs before the notification, so a listener calling getObjects already sees the change.
    updateObjects(tags);

    if (mObjectsListener != null) {
      mObjectsListener.onObjectsChanged();
    }
  }

  @Override protected void onUnfinishedTagChanged(String currentTag, String previousTag,
      Editable editable) {
    super.onUnfinishedTagChanged(currentTag, previousTag, editable);
    if (mQueryListener != null) {
      mQueryListener.onQuery(currentTag);
    }
  }

  @Override protected void performFiltering(CharSequence text, int keyCode) {
    // The same switch as updateDropdown, applied to the filtering that starts while typing.
    super.performFiltering(!mFilterEnabled ? "" : text, keyCode);
  }

  private void updateObjects(List<String> tags) {
    // One tag more than objects: only the last tag is looked up, so tags are expected to grow one
    // at a time at the end. With no matching adapter item, nothing is added.
    if (tags.size() > mObjects.size()) {
      final String lastTag = tags.get(tags.size() - 1);
      final T lastObject = getObjectByTag(lastTag);
      if (lastObject != null) {
        mObjects.add(lastObject);
      }
    } else if (tags.size() < mObjects.size()) {
      // Fewer tags: the first object whose text differs from the tag at its index is removed, one
      // per call. Example: objects [A, B, C] with tags [A, C] lose B at index 1. With tags [A, B],
      // C goes, because index 2 has no tag.
      for (int i = 0; i < mObjects.size(); i++) {
        final Serializable object = mObjects.get(i);
        final String tag = i < tags.size() ? tags.get(i) : null;
        if (!object.toString().equals(tag)) {
          mObjects.remove(i);
          break;
        }
      }
    }
  }

  private T getObjectByTag(String tag) {
    // The adapter must be an ArrayAdapter, or this cast throws ClassCastException.
    final ArrayAdapter adapter = (ArrayAdapter) getAdapter();
    if (adapter == null) {
      return null;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      //noinspection unchecked
      T object = (T) adapter.getItem(i);
      // When several adapter items share the text, the first one wins.
      if (object != null && tag.equals(object.toString())) {
        return object;
      }
    }
    return null;
  }

  public interface ObjectsListener {
    void onObjectsChanged();
  }

  public interface QueryListener {
    void onQuery(String query);
  }

  @Override public Parcelable onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    bundle.putParcelable("superState", super.onSaveInstanceState());
    // mObjects is an ArrayList, which is Serializable, and its elements are Serializable by the
    // type bound.
    bundle.putSerializable(OBJECTS, mObjects);
    return bundle;
  }

  @SuppressWarnings("unchecked")
  @Override public void onRestoreInstanceState(Parcelable state) {
    // A state that is not a Bundle goes to the superclass unchanged.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      mObjects = (ArrayList<T>) bundle.getSerializable(OBJECTS);
      state = bundle.getParcelable("superState");
    }
    super.onRestoreInstanceState(state);
  }
}
