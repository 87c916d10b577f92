/*
 * Tag editor for user ids typed as digits. Key input is limited to digits and separators, and the
 * unfinished tag is reshaped as it is typed. When editing finishes, the last id is kept only if it
 * is long enough. The reshaping relies on TagEditText reporting each edit of the unfinished tag
 * along with its previous text and the live Editable.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class MultipleUserIdEditText extends TagEditText {

  public static final int MINIMAL_USER_ID_LENGTH = 10;
  public static final int MAXIMAL_USER_ID_LENGTH = 11;

  public MultipleUserIdEditText(Context context) {
    super(context);
  }

  public MultipleUserIdEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MultipleUserIdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setUserIds(List<String> userIds) {
    setTags(userIds);
  }

  public List<String> getUserIds() {
    return getTags();
  }

  public void finishLastUserId() {
    final String lastUserId = getUnfinishedTag();
    // Example: "123-4567890" has 11 characters and becomes a tag, while "123-45" has 6 and is
    // dropped. The dash counts toward the length.
    if (lastUserId.length() >= MINIMAL_USER_ID_LENGTH) {
      final List<String> userIds = new ArrayList<>(getTags());
      userIds.add(lastUserId);
      setTags(userIds);
    } else {
      removeUnfinishedTag();
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Asks for a numeric keyboard without replacing the key listener, which the next line sets.
    setRawInputType(InputType.TYPE_CLASS_NUMBER);
    // Newline is allowed beside digits, dash, comma, dot and space. The separators are then
    // rewritten in onUnfinishedTagChanged.
    setKeyListener(DigitsKeyListener.getInstance("0123456789-,. \n"));
  }

  @Override protected void onEditingFinished() {
    super.onEditingFinished();

    finishLastUserId();
  }

  @Override
  protected void onUnfinishedTagChanged(String currentTag, String previousTag,
      Editable editable) {
    super.onUnfinishedTagChanged(currentTag, previousTag, editable);

    final int currentLength = currentTag.length();
    final int previousLength = previousTag.length();
    // Separator within the first 10 characters: it is removed. Later: it becomes a line break. A
    // digit when currentLength is 3 gets a '-' appended, so "123" gives "123-". Digits past 11
    // characters are removed.
    if (currentLength > previousLength) {
      final int newLastIndex = currentLength - 1;
      final Character newLastChar = currentTag.charAt(newLastIndex);
      if (newLastChar == '.' || newLastChar == ',' || newLastChar == ' ') {
        if (newLastIndex < MINIMAL_USER_ID_LENGTH) {
          deleteLast(editable);
        } else {
          deleteLast(editable);
          editable.append('\n');
        }
      } else if (Character.isDigit(newLastChar)) {
        if (currentLength == 3) {
          editable.append('-');
        } else if (currentLength > MAXIMAL_USER_ID_LENGTH) {
          deleteLast(editable);
        }
      } else if (newLastChar != '-' || currentLength != 4) {
        deleteLast(editable);
      }
    } else if (currentLength < previousLength) {
      // Backspacing "123-" gives "123", which is cut again to "12". The dash and the digit before
      // it therefore go together.
      if (currentLength == 3) {
        deleteLast(editable);
      }
    }
  }

  private static void deleteLast(Editable editable) {
    // Removes the last character of the whole text. It matches the just-typed character only while
    // the unfinished tag ends the text.
    editable.delete(editable.length() - 1, editable.length());
  }
}
