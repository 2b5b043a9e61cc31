/*
 * Draws a filled pie sector centred in the view, whose angle shrinks as a countdown runs, and
 * hides the view when the countdown ends. Colour, total duration and tick interval come from XML
 * attributes or from defaults. start() builds a fresh CountDownTimer from the current duration and
 * interval. Each tick stores the remaining time and invalidates, and onDraw turns that remaining
 * time into the sweep angle. setMillisInFuture changes what is drawn at once, but a running timer
 * keeps its old duration until start() is called again.
 */
package es.quadaren.vaughanradio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import es.quadaren.vaughanradio.R;

public class CircularCountDownTimerView extends View {

    private final int DEFAULT_MILLIS_INTERVAL = 100;
    private final int DEFAULT_MILLIS_IN_FUTURE = 15000;

    private int mColor = Color.LTGRAY;
    private long mMillisInFuture = DEFAULT_MILLIS_IN_FUTURE;
    /**
     * Starts equal to the full duration, so the view shows a full circle before the first tick
     * arrives.
     */
    private long mMillisUntilFinished = DEFAULT_MILLIS_IN_FUTURE;
    private long mMillisInterval = DEFAULT_MILLIS_INTERVAL;

    private CountDownTimer mCountDownTimer;

    private Paint mDefaultCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWidth;
    private int mHeight;
    private int mRadius;

    public CircularCountDownTimerView(Context context) {
        super(context);
        initView(context, null);
    }

    public CircularCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CircularCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);
        initPaintObjects();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With no XML attributes the field initialisers stay in effect: light grey, 15000 ms and
        // 100 ms.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularCountDownTimerView);
        // Attribute indices: 0 = color, 1 = millis in future, 2 = millis interval
        mColor = a.getColor(0, Color.LTGRAY);
        mMillisInFuture = a.getInt(1, DEFAULT_MILLIS_IN_FUTURE);
        mMillisInterval = a.getInt(2, DEFAULT_MILLIS_INTERVAL);
        a.recycle();
    }

    private void initPaintObjects() {
        mDefaultCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mDefaultCirclePaint.setColor(mColor);
    }

    private void initCountDownTimer() {
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mMillisInterval) {
            @Override
            public void onTick(long msUntilFinished) {
                // Each tick goes through setMillisUntilFinished, so the new remaining time is
                // drawn on the next frame.
                setMillisUntilFinished((int) msUntilFinished);
            }

            @Override
            public void onFinish() {
                // When the countdown completes, the view is removed from layout rather than just
                // left empty.
                setVisibility(View.GONE);
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaintObjects();

        mWidth = canvas.getWidth();
        mHeight = canvas.getHeight();
        // The radius is half the smaller side, so the circle fits a view that is not square; for
        // example, 200 by 120 gives a radius of 60.
        mRadius = Math.min(mWidth, mHeight) / 2;
        // Rotating by -90 degrees about the centre moves angle 0 from three o'clock to twelve
        // o'clock, so the sector starts at the top.
        canvas.rotate(-90, mWidth / 2, mHeight / 2);

        // The sweep is the remaining fraction of 360 degrees, negative so that it runs
        // counter-clockwise; with 15000 ms in total and 7500 ms left it is -180. Math.max keeps a
        // zero duration from dividing by zero, and useCenter true fills a wedge rather than
        // drawing a bare arc.
        canvas.drawArc(
                new RectF((mWidth / 2 - mRadius),
                        (mHeight / 2 - mRadius),
                        mWidth / 2 + mRadius,
                        mHeight / 2 + mRadius),
                0,
                -mMillisUntilFinished * 360 / Math.max(mMillisInFuture, 1),
                true,
                mDefaultCirclePaint
                );

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.restore();
        }
    }

    public void start() {
        // Cancelling first means repeated start() calls never leave two timers updating the same
        // view.
        stop();
        initCountDownTimer();
        mCountDownTimer.start();
    }

    public void stop() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void setMillisUntilFinished(long millisUntilFinished) {
        mMillisUntilFinished = millisUntilFinished;
        invalidate();
    }

    /**
     * Resets the remaining time as well, so the next frame shows a full circle for the new
     * duration.
     */
    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        mMillisUntilFinished = millisInFuture;
        invalidate();
    }
}
