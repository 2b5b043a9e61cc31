/*
 * Holds the shared checking and rendering logic for quiz questions and the user's answers to them.
 * Answers are checked case-insensitively against the question's stored answer. The views in a
 * question row are styled by whether the question is still active and whether an answer exists.
 * Choice buttons carry their text as option, " - ", answer text, and setAnswerBackground parses
 * that back out in validation mode to mark the correct option and the user's wrong pick. Images
 * are loaded through PicassoManager at a size chosen from the view's width.
 */
package es.quadaren.vaughanradio.utils;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.databinding.QuestionStatus;
import es.quadaren.vaughanradio.managers.PicassoManager;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;

public class QuestionsUtils {

    public static  final int MAX_FREE_TEXT_LENGTH = 140;
    public static final String OPTION_LIMITER = " - ";

    /**
     * These values are compared with Question.getType().
     */
    public static final int QUESTION_TYPE_FILL_THE_GAP = 0;
    public static final int QUESTION_TYPE_CHOOSE_THE_ANSWER = 1;
    public static final int QUESTION_TYPE_FREE_TEXT = 2;

    public static boolean isUserAnswerOk(final Question question, final Answer answer) {
        // Both sides are lower-cased, so "Paris" and "paris" match, and a question without a
        // stored answer never matches.
        return question != null
                && answer != null
                && (question.getAnswer() != null
                && question.getAnswer().toLowerCase().equals(answer.getAnswer().toLowerCase()));
    }

    public static void setCorrectAnswerText(@Nullable final RadioButton radioButton, @Nullable final String option, @Nullable final String answerOption) {
        if (radioButton != null && option != null && answerOption != null) {
            // Example: option "B" with answer text "London" gives "B - London", the form that
            // setAnswerBackground parses.
            final String text = String.format("%s%s%s", option, OPTION_LIMITER, answerOption);
            radioButton.setText(text);
        }
    }

    public static void setCorrectAnswerText(final TextView freeAnswer, final String correctAnswer) {
        // The correct answer is shown in double quotes after the localized label.
        freeAnswer.setText(String.format("%s \"%s\"", freeAnswer.getResources().getString(R.string.question_correct_answer), correctAnswer));
    }

    public static void setTextValueQuestion(final TextView textViewQuestionValue, final int value) {
        textViewQuestionValue.setText(textViewQuestionValue.getResources().getString(R.string.dialog_question_answered_value, String.valueOf(value)));
    }

    public static void setAnswerBackground(RadioButton radioOption, @Nullable QuestionStatus questionStatus) {
        if (radioOption.getText() == "" || questionStatus == null) {
            return;
        }
        // Outside validation mode, every option keeps the neutral background.
        if (!questionStatus.isValidationMode()) {
            radioOption.setBackgroundResource(R.drawable.bg_question_option_button);
            return;
        }

        String fullOption = radioOption.getText().toString();
        int indexStart = fullOption.indexOf(OPTION_LIMITER);
        // Text without the delimiter, or with nothing after it, stays neutral instead of being
        // matched.
        if (indexStart < 0 || indexStart + OPTION_LIMITER.length() >= fullOption.length()) {
            radioOption.setBackgroundResource(R.drawable.bg_question_option_button);
            return;
        }
        // Example: in "B - London" the delimiter sits at index 1, so the option text starts at 4
        // and is "London". Matches here are exact and case-sensitive, unlike in isUserAnswerOk.
        String option = fullOption.substring(indexStart + OPTION_LIMITER.length());
        // The correct option is checked first, so an option the user picked correctly is shown as
        // correct.
        if (option.equals(questionStatus.getQuestion().getAnswer())) {
            radioOption.setBackgroundResource(R.drawable.bg_answer_ok_button);
        } else if (option.equals(questionStatus.getAnswer())) {
            radioOption.setBackgroundResource(R.drawable.bg_answer_ko_button);
        } else {
            radioOption.setBackgroundResource(R.drawable.bg_question_option_button);
        }
    }

    public static void setQuestionBackground(RelativeLayout relativeLayout, final Question question, @Nullable final Answer answer) {
        if (relativeLayout == null || question == null) {
            return;
        }
        // Only an active question that has not been answered is highlighted.
        int background = question.isActive() && answer == null
                ? R.drawable.bg_clickable_item_accent
                : R.drawable.bg_clickable_item_white;

        relativeLayout.setBackgroundResource(background);
    }

    public static void setQuestionImage(ImageView imageViewStatus, final Question question, @Nullable final Answer answer) {
        if (imageViewStatus == null || question == null) {
            return;
        }

        int imageResource;
        // A right or wrong result is shown once the question is closed, or when the answer's
        // deferred-programme flag differs from the question's. Otherwise only open or answered is
        // shown.
        if (answer != null && (!question.isActive() || question.isInDeferredProgram() != answer.isInDeferredProgram())) {
            imageResource = isUserAnswerOk(question, answer)
                    ? R.drawable.ic_question_correct
                    : R.drawable.ic_question_wrong;
        } else {
            imageResource = answer == null ? R.drawable.ic_question_open : R.drawable.ic_question_answered;
        }

        imageViewStatus.setImageResource(imageResource);
    }

    public static void setQuestionText(TextView textViewFeedback, final Question question) {
        if (textViewFeedback == null || question == null) {
            return;
        }

        final String questionWording = question.getType() == QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP
                ? String.format("%s _____ %s", question.getBeforeGap(), question.getAfterGap())
                : question.getWording();

        textViewFeedback.setText(questionWording.trim());
    }

    public static void setQuestionImage(ImageView imageAsset, Question question) {
        if (imageAsset != null && question != null && !TextUtils.isEmpty(question.getImagePath())) {
            String photoSize;
            // A width of 0 or less means the view has not been measured yet, so the large image is
            // used; widths from 1 to 400 px pick the small one.
            if (imageAsset.getWidth() <= 0 || imageAsset.getWidth() > QUESTION_IMAGE_SIZE_MAPPING.SMALL.getValue()) {
                photoSize = QUESTION_IMAGE_SIZE_MAPPING.LARGE.toString().toLowerCase();
            } else {
                photoSize = QUESTION_IMAGE_SIZE_MAPPING.SMALL.toString().toLowerCase();
            }
            // Example: path p with extension png gives p/small.png, and without an extension it
            // gives p/small.
            final String photoName = TextUtils.isEmpty(question.getImageExtension())
                    ? String.format("%s/%s", question.getImagePath(), photoSize)
                    : String.format("%s/%s.%s", question.getImagePath(), photoSize, question.getImageExtension());

            final String url = CommonUtils.getPhotoUrl(photoName);

            PicassoManager.getInstance(imageAsset.getContext())
                    .load(url)
                    .into(imageAsset);
        }
    }

    /**
     * Widths in pixels, compared against the view's width. The lower-cased constant name becomes
     * the size segment of the image path.
     */
    public enum QUESTION_IMAGE_SIZE_MAPPING {
        SMALL(400),
        LARGE(800);

        private final int width;

        QUESTION_IMAGE_SIZE_MAPPING(final int width) {
            this.width = width;
        }

        public int getValue() {
            return this.width;
        }
    }

    public static void setQuestionImage(TextView editTextTextQuestion, Question question) {
       if (editTextTextQuestion == null) {return;}

       // Free-text questions allow multi-line input, while other types or a null question get
       // single-line text. Suggestions are turned off in both cases.
       editTextTextQuestion.setInputType(question != null && question.getType() == QUESTION_TYPE_FREE_TEXT
               ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
               : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
}
