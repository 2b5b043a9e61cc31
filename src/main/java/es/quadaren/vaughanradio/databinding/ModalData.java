/*
 * Holds the content of a modal: a title, a message, button text and an image, plus whether the
 * close button is hidden. Text comes either as plain strings or as string resource ids, depending
 * on the constructor. The string constructors set every id to INVALID_ID, while the id
 * constructors leave the strings null. The has...Id methods tell which form is present, and the
 * setters let text be replaced after construction.
 */
package es.quadaren.vaughanradio.databinding;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import es.quadaren.vaughanradio.R;

public class ModalData {

  /**
   * Marks text that was given as a string rather than a resource id; the has...Id methods compare
   * against it.
   */
  public static final int INVALID_ID = 0;

  private String mTitle;

  private int mTitleId;

  private String mMessage;

  private int mMessageId;

  private int mButtonTextId;

  private String mButtonText;

  private int mImageId;

  private boolean mHiddenCloseButton;

  public ModalData(@NonNull String title,
      @NonNull String message,
      @NonNull String buttonText,
      @DrawableRes int imageId) {
    // The close button is shown unless the five-argument form is used.
    this(title, message, buttonText, imageId, false);
  }

  public ModalData(@NonNull String title,
      @NonNull String message,
      @NonNull String buttonText,
      @DrawableRes int imageId,
      boolean hiddenCloseButton) {
    mTitle = title;
    mMessage = message;
    mButtonText = buttonText;
    mImageId = imageId;
    mHiddenCloseButton = hiddenCloseButton;
    // The ids are reset so that hasTitleId, hasMessageId and hasButtonTextId return false for this
    // form.
    mTitleId = INVALID_ID;
    mMessageId = INVALID_ID;
    mButtonTextId = INVALID_ID;
  }

  public ModalData(@StringRes int titleId,
      @StringRes int messageId,
      @StringRes int buttonTextId,
      @DrawableRes int imageId) {
    this(titleId, messageId, buttonTextId, imageId, false);
  }

  public ModalData(@StringRes int titleId,
      @StringRes int messageId,
      @StringRes int buttonTextId,
      @DrawableRes int imageId,
      boolean hiddenCloseButton) {
    // The strings stay null here, so getTitle, getMessage and getButtonText return null unless a
    // setter runs.
    mTitleId = titleId;
    mMessageId = messageId;
    mButtonTextId = buttonTextId;
    mImageId = imageId;
    mHiddenCloseButton = hiddenCloseButton;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * @return Button text.
   */
  @Nullable
  public String getButtonText() {
    // Null for id-built instances unless setButtonText has run.
    return mButtonText;
  }

  /**
   * Check if there is any button text id.
   *
   * @return Whether a button text resource id is set.
   */
  public boolean hasButtonTextId() {
    // False for string-built instances, where mButtonTextId is INVALID_ID.
    return mButtonTextId != INVALID_ID;
  }

  /**
   * @return String id.
   */
  @StringRes
  public int getButtonTextId() {
    return mButtonTextId;
  }

  /**
   * @return Image id
   */
  @DrawableRes
  public int getImageId() {
    return mImageId;
  }

  public void setMessage(String message) {
    mMessage = message;
  }

  /**
   * Update the title text.
   *
   * @param title Title text.
   */
  public void setTitle(String title) {
    // On an id-built instance this also makes isTitleEmpty return false once non-empty text is
    // set.
    mTitle = title;
  }

  /**
   * Set button text.
   *
   * @param buttonText Button text
   */
  public void setButtonText(String buttonText) {
    mButtonText = buttonText;
  }

  public boolean isHiddenCloseButton() {
    return mHiddenCloseButton;
  }

  @StringRes
  public int getTitleId() {
    return mTitleId;
  }

  public boolean hasTitleId() {
    // False for string-built instances, whose title id was set to INVALID_ID.
    return mTitleId != INVALID_ID;
  }

  public boolean isTitleEmpty() {
    // Both conditions are needed: new ModalData(R.string.empty, ...) gives true, but after
    // setTitle("Hi") it gives false; both null and "" count as empty text.
    return mTitleId == R.string.empty && TextUtils.isEmpty(mTitle);
  }

  @StringRes
  public int getMessageId() {
    return mMessageId;
  }

  public boolean hasMessageId() {
    return mMessageId != INVALID_ID;
  }

  public boolean isMessageEmpty() {
    // Same rule as isTitleEmpty, applied to the message id and message text.
    return mMessageId == R.string.empty && TextUtils.isEmpty(mMessage);
  }
}
