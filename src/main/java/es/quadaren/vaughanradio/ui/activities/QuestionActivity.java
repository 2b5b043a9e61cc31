/*
 * Shows one quiz or feedback question so the user can answer it or, in validation mode, compare
 * their stored answer with the correct one. The intent carries the question id and the mode;
 * getDataFromIntent and then showData run on creation and again on onNewIntent. A single
 * QuestionStatus bound to the layout is the shared state. The text watcher and the radio-group
 * listener write the user's answer into it. onClick reads that answer, queues a PostAnswerJob and
 * sets inProgress. While inProgress is set, back navigation and option changes are blocked, until
 * AnswerSentEvent clears it and either closes the screen or offers a retry. Analytics screen names
 * and events are derived from the question type, its feedback flag and the mode.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.data.QuestionsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.databinding.ActivityQuestionBinding;
import es.quadaren.vaughanradio.databinding.QuestionStatus;
import es.quadaren.vaughanradio.events.MessageEvent;
import es.quadaren.vaughanradio.events.questions.AnswerSentEvent;
import es.quadaren.vaughanradio.events.questions.QuestionUnavailableEvent;
import es.quadaren.vaughanradio.gtm.GTMEventsConstants;
import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.jobs.questions.PostAnswerJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;
import es.quadaren.vaughanradio.utils.AdvertisingUtils;
import es.quadaren.vaughanradio.utils.DateUtils;
import es.quadaren.vaughanradio.utils.NetworkUtils;
import es.quadaren.vaughanradio.utils.QuestionsUtils;
import es.quadaren.vaughanradio.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionActivity extends BaseActivity implements TextWatcher,
    View.OnClickListener, RadioGroup.OnCheckedChangeListener {

  public static final String QUESTION_ID_KEY = "QUESTION_ID_KEY";
  public static final String VALIDATION_MODE_KEY = "validationMode";
  private static final String TAG = QuestionActivity.class.getName();
  /**
   * Marks a checked radio id that maps to no option; it lies outside the valid option indexes 0 to
   * 3.
   */
  private static final int QUESTION_INVALID_OPTION_ID = -1;

  private ActivityQuestionBinding mBinding;

  /**
   * One instance is kept for the activity's lifetime and bound to the layout; showData overwrites
   * its fields each time a new intent arrives.
   */
  private QuestionStatus mQuestionStatus = new QuestionStatus();
  private Question mQuestion;
  // Validation mode
  private boolean mValidationMode;
  // Question id
  private String mQuestionId;
  private InterstitialAd mInterstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question);
    mBinding.sendAnswerButton.setOnClickListener(this);

    // getDataFromIntent has to run first, because showData reads mQuestionId and mValidationMode.
    getDataFromIntent();
    showData();

    // Create interstitial ad
    AdvertisingUtils.createInterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
    // Show interstitial ad if it isn't 'validation only' mode
    if (!mValidationMode) {
      // The time-based ad handler is called only when answering, not when checking an answer.
      AdvertisingUtils.handleExternalAdByTime("OPEN_QUESTION", this);
    }
  }

  @Override
  public void onStart(){
    super.onStart();
    setScreenNameLevels();
    GTMManager.pushScreenNameEvents(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, getIntent() would keep returning the launching intent, and
    // getDataFromIntent would reread the old extras.
    setIntent(intent);
    getDataFromIntent();
    showData();

    // Show interstitial ad if it isn't 'validation only' mode
    if (!mValidationMode) {
      AdvertisingUtils.handleExternalAdByTime("OPEN_QUESTION", this);
    }
  }

  @Override
  public void onBackPressed() {

    // While an answer is being sent, back is refused with a snackbar; the toolbar arrow also goes
    // through here, so it is blocked too.
    if (mQuestionStatus.isInProgress()) {
      Snackbar.make(mBinding.sendAnswerButton, R.string.question_sending_answer, Snackbar.LENGTH_LONG).show();
    } else {
      super.onBackPressed();
    }
  }

  private void getDataFromIntent() {

    final Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      finish();
      return;
    }

    mQuestionId = bundle.getString(QUESTION_ID_KEY);
    if (mQuestionId == null) {
      finish();
      return;
    }

    // A missing extra means answering mode.
    mValidationMode = bundle.getBoolean(VALIDATION_MODE_KEY, false);
  }

  private void showData() {
    mQuestion = QuestionsData.getQuestion(mQuestionId);
    if (mQuestion == null) {
      finish();
      // Posted as sticky so the message stays available after this activity finishes, for a
      // subscriber that registers later.
      EventBus.getDefault()
              .postSticky(new MessageEvent(getString(mValidationMode ?
                  R.string.error_answer_no_available : R.string.question_finished)));
      return;
    }
    final int toolbarTxtId;
    final int questionType = mQuestion.getType();

    if (mValidationMode) {
      final Answer answer = QuestionsData.getAnswerByQuestion(mQuestion.getId());
      if (answer == null) {
        finish();
        EventBus.getDefault().postSticky(new MessageEvent(
            getString(R.string.error_answer_no_available)));
        return;
      } else {
        mQuestionStatus.setAnswer(answer.getAnswer());
        // The comparison is exact and case-sensitive and is false when the question has no correct
        // answer; a stored "paris" against a correct "Paris" is not counted as correct.
        mQuestionStatus.setValidationOk(mQuestion.getAnswer() != null && mQuestion
            .getAnswer().equals(answer.getAnswer()));
        // Flags whether the answer's timestamp falls on the current day in UTC.
        mQuestionStatus.setToday(DateUtils.isToday(DateUtils.TIMEZONE_UTC, answer.getTimestamp()));
      }
    } else {
      mQuestionStatus.setAnswer("");
    }

    mQuestionStatus.setQuestion(mQuestion);
    mQuestionStatus.setValidationMode(mValidationMode);
    mQuestionStatus.setIsWithImage(!TextUtils.isEmpty(mQuestion.getImagePath()));
    // The same 140-character limit is repeated in the send check in onClick.
    mQuestionStatus.setMaxFreeTextLength(140);
    mBinding.setQuestionStatus(mQuestionStatus);

    if (mValidationMode) {
      toolbarTxtId = R.string.question_answer_title;
      // In validation mode no input listener is attached; only the ranking button is wired, in
      // addition to the send button wired in onCreate.
      mBinding.rankingButton.setOnClickListener(this);
    } else {
      // Each type attaches its own input listener and detaches the other kind, because showData
      // can run again from onNewIntent with a question of a different type.
      switch (questionType) {
        case QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP:
          toolbarTxtId = R.string.question_type_fill_the_gap;
          mBinding.answerInput.addTextChangedListener(this);
          mBinding.chooseAnswerGroup.setOnCheckedChangeListener(null);
          break;
        case QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER:
          toolbarTxtId = R.string.question_type_choose_the_answer;
          mBinding.answerInput.removeTextChangedListener(this);
          mBinding.chooseAnswerGroup.setOnCheckedChangeListener(this);
          break;
        case QuestionsUtils.QUESTION_TYPE_FREE_TEXT:
          toolbarTxtId = R.string.nav_drawer_section_feedback;
          mBinding.answerInput.addTextChangedListener(this);
          mBinding.chooseAnswerGroup.setOnCheckedChangeListener(null);
          break;
        default:
          // Unknown types get the app name as title and leave the input listeners as they were.
          toolbarTxtId = R.string.app_name;
          break;
      }
    }

    initToolbar(toolbarTxtId);
  }

  private void initToolbar(int toolbarTxtId) {

    mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarTitle.setText(toolbarTxtId);

    setSupportActionBar(mBinding.toolbar);
    // Finish activity
    mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

    final String txt = s.toString().trim();
    // Feedback text keeps its case but must fit the limit; at 141 characters the stored answer
    // becomes empty, so onClick's non-empty check refuses to send until the text is shortened.
    if (mQuestion.isFeedback()) {

      if (txt.length() > mQuestionStatus.getMaxFreeTextLength()) {
        mQuestionStatus.setAnswer("");
        mBinding.answerInputLayout.setErrorEnabled(true);
        mBinding.answerInputLayout.setError(getString(R.string.error_text_too_long));
      } else {
        ViewUtils.resetTextInputLayout(mBinding.answerInputLayout);
        mQuestionStatus.setAnswer(txt);
      }
    } else {
      // Non-feedback typed answers are stored lowercased and trimmed.
      mQuestionStatus.setAnswer(txt.toLowerCase());
    }
  }

  @Override
  public void onClick(View v) {

    // The ranking button opens the rankings; every other click, which is the send button, goes to
    // the send path.
    if (v.getId() == R.id.ranking_button) {
      final Intent rankingsIntent = new Intent(this, MainActivity.class);
      // MainActivity is opened on the rankings section, filtered to this question's program and to
      // today.
      rankingsIntent.putExtra("section", R.id.section_rankings);
      // Show only the ranking of this question program
      rankingsIntent.putExtra(
          "SECTION_RANKING_PROGRAM",
          mBinding.getQuestionStatus().getQuestion().getProgramId()
      );
      rankingsIntent.putExtra("SECTION_RANKING_SHOW_TODAY", true);

      startActivity(rankingsIntent);
    } else {
      // The analytics event is pushed on every send tap, even when the send is later refused for
      // lack of connection or login.
      sendAnalyticsEvent();

      // Check for connection
      if (!NetworkUtils.isConnected(this)) {
        Snackbar.make(mBinding.sendAnswerButton, R.string.error_no_connection, Snackbar.LENGTH_LONG).show();
      }else if(!UserData.isUserAuthenticated()) {
        // Go to auth activity
        Intent authIntent = new Intent(this, AuthActivity.class);
        // The request code is matched in onActivityResult.
        startActivityForResult(authIntent , AuthActivity.AUTH_ACTIVITY_REQUEST_CODE);
      }else{
        String answer = mQuestionStatus.getAnswer().trim();
        // An empty answer is never sent.
        final int minLength = 0;

        // Sends only a non-empty answer, and for free text only one of at most 140 characters; a
        // 150-character free text is ignored, while other types have no length limit.
        if(answer.length() != minLength &&
            (mQuestion.getType() != QuestionsUtils.QUESTION_TYPE_FREE_TEXT ||
                (mQuestion.getType() == QuestionsUtils.QUESTION_TYPE_FREE_TEXT
                    && answer.length() <= 140))) {
          // Chosen options are sent exactly as their option value, and feedback keeps its case;
          // everything else is lowercased.
          if (!mQuestion.isFeedback() && mQuestion.getType() != QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
            answer = answer.toLowerCase();
          }

          // Create a new answer and send it to the server
          final PostAnswerJob postAnswerJob =
              new PostAnswerJob(mQuestion.getId(), answer, mQuestion.isFeedback());
          VaughanJobManager.getInstance().addJobInBackground(postAnswerJob);
          // Show the user that we are sending the data
          mQuestionStatus.setInProgress(true);
        }
      }
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int selected) {
    // Option changes are ignored when checking an answer or while a send is in flight, so the
    // stored answer cannot change mid-send.
    if (!mValidationMode && !mQuestionStatus.isInProgress()) {
      final int selectedOption;

      switch (selected) {
        case R.id.question_option_1:
          selectedOption = 0;
          break;
        case R.id.question_option_2:
          selectedOption = 1;
          break;
        case R.id.question_option_3:
          selectedOption = 2;
          break;
        case R.id.question_option_4:
          selectedOption = 3;
          break;
        default:
          selectedOption = QUESTION_INVALID_OPTION_ID;
          break;
      }

      if (selectedOption == QUESTION_INVALID_OPTION_ID) {
        return;
      }

      // The mapped index reads the question's option list, so the fourth radio button needs at
      // least four options.
      mQuestionStatus.setAnswer(mQuestionStatus.getQuestion().getOptions().get(selectedOption).getVal());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Acts only on the login request code with RESULT_OK: an authenticated user gets a
    // confirmation snackbar, otherwise checkPendingNotifications is called.
    if (requestCode == AuthActivity.AUTH_ACTIVITY_REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        if(UserData.isUserAuthenticated()) {
          Snackbar.make(mBinding.getRoot(),
                        R.string.login_successfully,
                        Snackbar.LENGTH_LONG).show();
        }else{
          // Checking pending notifications
          checkPendingNotifications();
        }
      }
    }
  }

  private void shareAnswerOnTwitter() {

    if (this.mQuestion == null) {
      Log.d(TAG, "shareAnswerOnTwitter: mQuestion is null");
      return;
    }

    // Uses the answer stored locally for this question; without one nothing is shared and no
    // analytics event is sent.
    final Answer answer = QuestionsData.getAnswerByQuestion(this.mQuestion.getId());
    if (answer == null) {
      Log.d(TAG, "shareAnswerOnTwitter: Something was wrong and we cannot share the answer on twitter");
      return;
    }

    final String tweetMsg;
    final int questionType = this.mQuestion.getType();
    CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
    // The hashtag of the program currently on air, or empty when no current program is known.
    String hashtag = (currentProgram ==  null)? "" : currentProgram.getHashtag();

    if(questionType == QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
      tweetMsg = String.format("%s %s %s", this.mQuestion.getWording(), answer.getAnswer(), hashtag);
    }else if(questionType == QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP) {
      tweetMsg = String.format("%s %s %s %s", this.mQuestion.getBeforeGap(),
                                              answer.getAnswer(),
                                              this.mQuestion.getAfterGap(),
                                              hashtag);
    }

    sendAnalyticsTwitterEvent(questionType, hashtag);
  }

  private void sendAnalyticsTwitterEvent(int questionType, String progHashtag){

    // Send GTM event - Share question (on twitter or another) answer
    StringBuilder builder = new StringBuilder();

    // Label has the form "type:hashtag"; a fill-the-gap question with hashtag "#abc" gives
    // "pregunta fill the gap:#abc", and other types give a label that starts with ":".
    if(questionType == QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP) {
      builder.append("pregunta fill the gap");
    }else if(questionType == QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
      builder.append("pregunta choose answer");
    }
    builder.append(":");
    if(progHashtag != null) builder.append(progHashtag);
    GTMManager.pushEvent(this, GTMEventsConstants.CATEGORY_QUESTION, GTMEventsConstants.ACTION_QUESTION_SEND_TWEET, builder.toString());
  }

  @Subscribe
  public void onQuestionUnavailable(final QuestionUnavailableEvent event) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Close only if the unavailable question is the one being shown
        if (QuestionActivity.this.mQuestionId != null
            && event.getQuestionId() != null
            && QuestionActivity.this.mQuestionId.equals(event.getQuestionId())) {
          finish();
        }
      }
    });
  }

  @Subscribe
  public void onAnswerSentEvent(final AnswerSentEvent event) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Clearing inProgress on both outcomes lets back navigation and option changes work again.
        mQuestionStatus.setInProgress(false);

        if(event.isSucceeded()) {
          finish();
        } else {
          // Notify user that there was a problem
          final View rootView = findViewById(android.R.id.content);
          final Snackbar snackbar = Snackbar.make(rootView,
                                                  R.string.error_answer_no_sent,
                                                  Snackbar.LENGTH_LONG);
          // Retry rebuilds the job from the current status, applying the same lowercasing rule as
          // onClick so the resent answer matches the first try.
          snackbar.setAction(R.string.global_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  final String questionId = QuestionActivity.this.mQuestion.getId();
                  String answer = QuestionActivity.this.mQuestionStatus.getAnswer().trim();
                  // Keep the case of the answer as on the first try
                  if (!QuestionActivity.this.mQuestion.isFeedback()
                      && QuestionActivity.this.mQuestion.getType() != QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
                    answer = answer.toLowerCase();
                  }
                  // Create the job to send the answer when we have connection
                  final PostAnswerJob postAnswerJob = new PostAnswerJob(questionId, answer,
                      QuestionActivity.this.mQuestion.isFeedback());
                  // Add the job to the queue
                  VaughanJobManager.getInstance().addJobInBackground(postAnswerJob);
                }
              }
          ).show();
        }
      }
    });
  }

  /**
   * Feedback takes precedence over validation mode; returns an empty string when there is no
   * question or when the type has no label in that branch, such as fill the gap as feedback.
   */
  public String getScreenName() {
    final Question question = mQuestionStatus.getQuestion();
    if (question == null) return "";
    final int questionType = question.getType();
    final boolean isFeedback = question.isFeedback();
    String path = "";

    if(isFeedback) {
      if (questionType == QuestionsUtils.QUESTION_TYPE_FREE_TEXT) {
        path = "feedback free text";
      } else if (questionType == QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
        path = "feedback choose answer";
      }
    }else if(mValidationMode) {
      if(questionType == QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP) {
        path = "comprobar pregunta fill the gap";
      }else if(questionType == QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
        path = "comprobar pregunta choose the answer";
      }
    } else {
      if (questionType == QuestionsUtils.QUESTION_TYPE_FILL_THE_GAP) {
        path = "pregunta fill the gap";
      } else if (questionType == QuestionsUtils.QUESTION_TYPE_CHOOSE_THE_ANSWER) {
        path = "pregunta choose answer";
      }
    }

    return path;
  }

  private void setScreenNameLevels() {

    // Without a question the previous level values are left in place.
    if (mQuestionStatus.getQuestion() == null) return;

    GTMManager manager = GTMManager.getInstance();
    manager.putScreenNameValue("level2", getScreenName());
    manager.putScreenNameValue("level3", "");
  }


  private void sendAnalyticsEvent() {

    final Question question = mQuestionStatus.getQuestion();

    if (question == null) return;

    String eventCategory;
    String eventAction;
    // The screen name doubles as the event label, while category and action depend only on the
    // feedback flag.
    final String eventLabel = getScreenName();

    if(question.isFeedback()) {
      eventCategory = GTMEventsConstants.CATEGORY_FEEDBACK;
      eventAction = GTMEventsConstants.ACTION_SEND_FEEDBACK;
    }else{
      eventCategory = GTMEventsConstants.CATEGORY_QUESTION;
      eventAction = GTMEventsConstants.ACTION_SEND_ANSWER;
    }
    GTMManager.pushEvent(this, eventCategory, eventAction, eventLabel);
  }
}
