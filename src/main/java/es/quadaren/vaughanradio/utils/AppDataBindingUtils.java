/*
 * Static data-binding adapters that layouts reach through custom attributes. They apply a named
 * typeface to several text-bearing widgets, cap badge counts, format millisecond durations and
 * program weekdays, and load remote images. Broadcaster and promotion images get their URL from
 * CommonUtils.getPhotoUrl and load through the shared Picasso instance from PicassoManager, and
 * the broadcaster size variant is chosen from the view's current height by
 * CommonUtils.getBroadcasterImageSizeByHeight. The model-based broadcaster adapter loads nothing
 * itself; it posts a FetchBroadcasterAvatarEvent on the default EventBus for a subscriber to act
 * on. Adapters that take a model or id return early when it is null, leaving whatever the view
 * showed before.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.events.programs.FetchBroadcasterAvatarEvent;
import es.quadaren.vaughanradio.managers.PicassoManager;
import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.programs.Broadcaster;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.promotions.Promotion;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class AppDataBindingUtils {

    private static final String TAG = AppDataBindingUtils.class.getCanonicalName();

    private static final String PROMOTION_IMAGE_SIZE_TYPE = "phone_original";
    private static final int BADGE_MAX_NUMBER = 999;

    /**
     * Every customFont overload resolves the name through ViewUtils.getTypefaceByName with the
     * view's own context and applies the result; only the toolbar variant differs in what it sets.
     */
    @BindingAdapter("customFont")
    public static void setFont(TextView view, String fontName) {
        Typeface font = ViewUtils.getTypefaceByName(view.getContext(), fontName);
        view.setTypeface(font);
    }

    @BindingAdapter("customFont")
    public static void setFont(Button view, String fontName) {
        Typeface font = ViewUtils.getTypefaceByName(view.getContext(), fontName);
        view.setTypeface(font);
    }

    @BindingAdapter("customFont")
    public static void setFont(TextInputLayout view, String fontName) {
        Typeface font = ViewUtils.getTypefaceByName(view.getContext(), fontName);
        view.setTypeface(font);
    }

    @BindingAdapter("customFont")
    public static void setFont(RadioButton view, String fontName) {
        Typeface font = ViewUtils.getTypefaceByName(view.getContext(), fontName);
        view.setTypeface(font);
    }

    @BindingAdapter("customFont")
    public static void setFont(SwitchCompat view, String fontName) {
        Typeface font = ViewUtils.getTypefaceByName(view.getContext(), fontName);
        view.setTypeface(font);
    }

    /**
     * A collapsing toolbar draws its title in two states, so the same typeface goes to both the
     * expanded and the collapsed title; setting only one would change the font partway through a
     * collapse.
     */
    @BindingAdapter("customFont")
    public static void setFont(CollapsingToolbarLayout view, String fontName) {
        Context context = view.getContext();
        Typeface font = ViewUtils.getTypefaceByName(context, fontName);
        view.setExpandedTitleTypeface(font);
        view.setCollapsedTitleTypeface(font);
    }

    @BindingAdapter("text")
    public static void setText(TextView view, RealmString text) {
        // A null RealmString leaves the previous text untouched rather than clearing it.
        if (text == null) return;
        view.setText(text.getVal());
    }

    @BindingAdapter({"badge"})
    public static void setBadge(TextView view, int badge) {
        // Counts above BADGE_MAX_NUMBER are clamped, so 1500 shows as 999; negative values pass
        // through unchanged.
        view.setText(String.valueOf(Math.min(badge, BADGE_MAX_NUMBER)));
    }

    @BindingAdapter({"broadcasterAvatarFromModel"})
    public static void setBroadcasterAvatar(ImageView view, Broadcaster broadcaster) {
        if (broadcaster == null) return;
        // Only a request is published: the event carries the broadcaster id and a size name
        // derived from the view's height, and this method never writes to the view.
        EventBus.getDefault().post(new FetchBroadcasterAvatarEvent(broadcaster.getId(),
                CommonUtils.getBroadcasterImageSizeByHeight(view)));
    }

    @BindingAdapter({"broadcasterAvatarFromId"})
    public static void setBroadcasterAvatar(ImageView view, String broadcasterId) {
        // Delegates with a null timestamp, so the URL gets no cache-busting parameter.
        setBroadcasterAvatar(view, broadcasterId, null);
    }

    @BindingAdapter({"broadcasterAvatarFromId", "broadcasterUpdatedAt"})
    public static void setBroadcasterAvatar(ImageView view, String broadcasterId, String updatedAt) {
        if (broadcasterId == null) return;

        Context context = view.getContext();

        // The photo path is id/size.png. For example, id 42 in a view 200 px tall gives
        // 42/normal.png, which getPhotoUrl places after ?url= on the base URL.
        String currentSizeSpec = String.format("%s/%s.png", broadcasterId, CommonUtils.getBroadcasterImageSizeByHeight(
                view));
        StringBuilder imageUrl = new StringBuilder(CommonUtils.getPhotoUrl(currentSizeSpec));
        if (updatedAt != null) {
            // Appending &cb= with the update time changes the URL whenever the broadcaster
            // changes, so Picasso treats it as a new image instead of serving its cached copy.
            imageUrl.append(String.format("&cb=%s", updatedAt));
        }

        boolean isOnline = NetworkUtils.isConnected(context);
        // fit() scales the image to the ImageView's measured size, so Picasso defers the request
        // until the view has been laid out.
        RequestCreator requestCreator = PicassoManager
                .getInstance(view.getContext())
                .load(imageUrl.toString())
                .fit();

        // Without a connection the request is limited to Picasso's cache, so a previously loaded
        // avatar still shows and no network attempt is made.
        if (!isOnline) {
            requestCreator = requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        }

        requestCreator.into(view);
    }

    @BindingAdapter("broadcasterScheduleDays")
    public static void setBroadcasterScheduleDays(TextView view, Program program) {
        if (program == null) return;

        // The array is indexed by day value minus one. It must therefore list seven abbreviations
        // in the same order the model numbers its days, from 1 to 7.
        String[] daysOfWeek = view.getContext().getResources().getStringArray(R.array
                .global_abbreviation_of_days);
        RealmList<RealmInteger> programDays = program.getDaysOfWeek();
        // Filling a fixed seven-slot array by index puts the days in week order and collapses
        // duplicates, whatever order the model stores them in; a day value outside 1 to 7 throws
        // ArrayIndexOutOfBoundsException.
        String[] activeDaysOfWeek = new String[7];

        for (RealmInteger day : programDays) {
            int i = day.getVal() - 1;
            activeDaysOfWeek[i] = daysOfWeek[i];
        }

        ArrayList<String> daysList = new ArrayList<>(Arrays.asList(activeDaysOfWeek));
        // Dropping the null slots leaves only active days. For example, values 3, 1, 5 join as the
        // first, third and fifth abbreviations separated by " - ", and an empty list yields empty
        // text.
        daysList.removeAll(Collections.singleton(null));
        view.setText(TextUtils.join(" - ", daysList));
    }

    @BindingAdapter("app:srcCompat")
    public static void setSrcCompat(ImageView view, int resid) {
        view.setImageResource(resid);
    }

    @BindingAdapter("longToTime")
    public static void setLongToTime(TextView view, long val) {
        // The fields are computed from the magnitude and the sign is prefixed afterwards, because
        // % on a negative long would give negative fields. For example, -3723000 ms shows
        // -01:02:03, and hours wrap at 24, so 90000000 ms shows 01:00:00.
        long absoluteVal = Math.abs(val);

        String text = String.format("%02d:%02d:%02d", (absoluteVal / (1000 * 60 * 60)) % 24,
                (absoluteVal / (1000 * 60)) % 60, (absoluteVal / 1000) % 60);

        if (val < 0) {
            text = "-" + text;
        }

        view.setText(text);
    }

    @BindingAdapter({"imageSrc"})
    public static void setPromotionImage(ImageView view, Promotion promotion) {
        if (view == null) return;
        if (promotion == null) return;
        // Without an image path there is nothing to request, so the view keeps its current
        // drawable and no placeholder is set.
        if (TextUtils.isEmpty(promotion.getImagePath())) return;

        String filePath;
        // The extension is appended only when present. For example, path promos/7 with extension
        // jpg gives promos/7/phone_original.jpg, and with no extension promos/7/phone_original.
        if (TextUtils.isEmpty(promotion.getImageExtension())) {
            filePath = String.format("%s/%s", promotion.getImagePath(),
                    PROMOTION_IMAGE_SIZE_TYPE);
        } else {
            filePath = String.format("%s/%s.%s", promotion.getImagePath(),
                    PROMOTION_IMAGE_SIZE_TYPE, promotion.getImageExtension());
        }

        // The same placeholder drawable covers both loading and failure, so a failed image looks
        // the same as one still loading.
        PicassoManager
                .getInstance(view.getContext())
                .load(CommonUtils.getPhotoUrl(filePath))
                .placeholder(view.getContext().getResources().getDrawable(R.drawable
                        .image_as_placeholder))
                .error(view.getContext().getResources().getDrawable(R.drawable
                        .image_as_placeholder))
                .into(view);
    }
}
