/*
 * Gathers view helpers: an LRU cache of fonts loaded from assets, fade animations lasting
 * ANIMATION_DURATION that show, hide or swap views with an optional OnFinishAnimation callback, a
 * way to find a Toolbar's navigation icon view through its content description, hiding the soft
 * keyboard, and clearing a TextInputLayout's error. The font cache is the only state the methods
 * share.
 */
package es.quadaren.vaughanradio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.interfaces.OnFinishAnimation;

import java.util.ArrayList;

public class ViewUtils {

    /**
     * Cache of loaded fonts
     * Use it via {@link es.quadaren.vaughanradio.utils.ViewUtils#getTypefaceByName} methods
     */
    private static LruCache<String, Typeface> sCache = new LruCache<>(4);

    /**
     * Duration in milliseconds for every fade in this class.
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * The cache key includes the "fonts/" prefix, so "a.ttf" is stored as "fonts/a.ttf". The cache
     * holds four fonts, so loading a fifth distinct font evicts the least recently used one, which
     * is read from assets again on its next request.
     */
    public static Typeface getTypefaceByName(Context context, String fontName) {
        AssetManager am = context.getAssets();
        fontName = "fonts/" + fontName;
        Typeface typeface = sCache.get(fontName);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(am, fontName);
            sCache.put(fontName, typeface);
        }

        return typeface;
    }

    public static void crossfade(View toShow, View toHide) {
        crossfade(toShow, toHide, null);
    }

    /**
     * The callback fires only when toHide's fade ends. toShow's fade has no listener of its own.
     */
    public static void crossfade(final View toShow, final View toHide, final OnFinishAnimation onFinishAnimation) {
        toShow.setAlpha(0f);
        toShow.setVisibility(View.VISIBLE);
        // A ViewPropertyAnimator keeps its listener between animations, so clearing it stops a
        // listener left by an earlier hide on this view from setting it to GONE.
        toShow.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .setListener(null);

        toHide.animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toHide.setVisibility(View.GONE);
                        if (onFinishAnimation != null) onFinishAnimation.onFinish();
                    }
                });
    }

    /**
     * Returns without animating, and without calling the callback, when the view is already in the
     * requested state. INVISIBLE counts as hidden, and a hide always ends in GONE.
     */
    public static void showOrHideView(final View view, boolean show, final OnFinishAnimation onFinishAnimation) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE) return;

            // Alpha is set to zero before the view becomes visible so it does not flash at full
            // opacity before fading in.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (onFinishAnimation != null) onFinishAnimation.onFinish();
                        }
                    });
        } else {
            if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) return;

            view.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                            if (onFinishAnimation != null) onFinishAnimation.onFinish();
                        }
                    });
        }
    }

    /**
     * Returns the first view whose content description matches the navigation description, or null
     * if none matches.
     */
    public static View getToolbarNavigationIcon(Toolbar toolbar) {
        // Initialize, if needed, the Toolbar navigation content description to something
        // so that we have a possible reference content description value to search for.
        boolean wasNull = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        // An empty description is replaced by the placeholder "navigationIcon" so that
        // findViewsWithText has something to match. The placeholder is removed again before
        // returning.
        String description = wasNull ? "navigationIcon" : toolbar.getNavigationContentDescription().toString();
        toolbar.setNavigationContentDescription(description);

        // Look for a View with the same content description.
        ArrayList<View> outViews = new ArrayList<>();
        toolbar.findViewsWithText(outViews, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navigationIcon = null;
        if (outViews.size() > 0) {
            navigationIcon = outViews.get(0);
        }

        // Clear changes
        if (wasNull) {
            toolbar.setNavigationContentDescription(null);
        }
        return navigationIcon;
    }

    /**
     * A null view is ignored. The view's window token identifies the window whose keyboard is
     * hidden.
     */
    public static void hideKeyboard(View v) {
        if (v == null) return;

        InputMethodManager imm = (InputMethodManager)v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void resetTextInputLayout(TextInputLayout textInputLayout) {
        resetTextInputLayout(textInputLayout, false);
    }

    /**
     * Both the error text and the error state are reset. With clearEditText true, the text is also
     * emptied, which requires the layout to have an EditText.
     */
    public static void resetTextInputLayout(TextInputLayout textInputLayout, boolean clearEditText) {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
        if (clearEditText) textInputLayout.getEditText().setText("");
    }
}
