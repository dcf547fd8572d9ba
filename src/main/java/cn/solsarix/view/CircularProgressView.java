/*
 * Draws a ring-shaped progress bar: a thin grey full circle and a thicker arc that sweeps
 * clockwise from the top. When a title is set, it also draws a percentage with the title below it.
 * Progress is kept as a 0..1 fraction times PROGRESS_FACTOR, that is, as negated degrees. onDraw
 * turns that back into sweep angle and percent text. The setters and both startAnim methods write
 * that field and invalidate, the animators doing so through the "progress" property.
 */
package cn.solsarix.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.solsarix.R;

/**
 * <p>
 * 自定义圆形进度条 可以动画
 * </p>
 * 
 */

public class CircularProgressView extends View {
	/**
	 * ObjectAnimator resolves this name to setProgress(float), so animated values get the same
	 * scaling as a direct call.
	 */
	public final static String PROGRESS_PROPERTY = "progress";
	/**
	 * Turns a fraction into negated degrees: 0.25 becomes -90, which onDraw sweeps as 90 degrees
	 * and prints as 25%.
	 */
	public final static int PROGRESS_FACTOR = -360;
	protected final Paint paint;
	protected final RectF arcElements;
	protected int ringColor;
	protected int ringWidth;
	/** 进度条百分比 */
	protected float progress;
	/** 进度下面的字 */
	protected String progressTitle;
	/** 百分比字体颜色 */
	protected int tvProgressColor;
	/** 进度下属字体颜色 */
	protected int tvTitleColor;
	private Rect rec;

	public CircularProgressView(Context context) {
		this(context, null);
	}

	public CircularProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.CircularProgressView);

		// Attributes are read by index within the styleable; a zero (transparent) ringColor later
		// selects the gradient arc, and ring width defaults to 20 px.
		ringColor = a.getColor(4, 0x00000000);
		ringWidth = (int) a.getDimension(5, 20);
		progressTitle = a.getString(2);
		tvProgressColor = a.getColor(1, 0x00000000);
		tvTitleColor = a.getColor(3, 0x00000000);
		progress = a.getFloat(0, 0f);

		a.recycle();
		// The XML value is taken as a fraction and scaled like setProgress(float).
		progress = PROGRESS_FACTOR * progress;

		paint = new Paint();
		paint.setAntiAlias(true);
		arcElements = new RectF();
		rec = new Rect();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer halves: on a 200x300 canvas with ringWidth 20, radius is 100-10=90, the offsets
		// are 10 and 60, and the arc box is (20,70,180,230).
		float radius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2
				- ringWidth / 2;
		float widthOffset = (canvas.getWidth()) - (2 * radius);
		widthOffset = widthOffset / 2;
		float heightOffset = (canvas.getHeight()) - (2 * radius);
		heightOffset = heightOffset / 2;
		float paintHalf = ringWidth / 2;
		float numHalf = paintHalf;
		arcElements.set(widthOffset + numHalf, heightOffset + numHalf,
				widthOffset + numHalf + (radius * 2) - (2 * numHalf),
				heightOffset + numHalf + (radius * 2) - (2 * numHalf));
		paint.setStyle(Paint.Style.STROKE);
		// The grey track is stroked at half the ring width; the full width is restored for the
		// progress arc.
		paint.setStrokeWidth(paintHalf);
		paint.setStrokeCap(Paint.Cap.ROUND);
		/* 画背景圆环 */
		paint.setColor(Color.parseColor("#585858"));
		canvas.drawArc(arcElements, 0, 360, false, paint);
		paint.setStrokeWidth(ringWidth);
		
		/* 画真正的进度 */
		if (ringColor != 0x00000000) {
			paint.setColor(ringColor);
			canvas.drawArc(arcElements, -90, -progress, false,
					paint);
		} else {
			// Built on the first gradient draw and then reused, so its top-to-bottom span stays
			// tied to that first draw's size.
			if(shader == null){
			shader = new LinearGradient(0, heightOffset, 0, heightOffset
					+ (radius * 2), new int[] {
							Color.parseColor("#FE943E"), 
							Color.parseColor("#FF6845"),
							Color.parseColor("#FE943E"), },
					null, Shader.TileMode.CLAMP);
			}
			paint.setShader(shader);
			canvas.drawArc(arcElements, -90, -progress, false, paint);
		}

		/* 画中间的百分content */
		int baseLine = (canvas.getHeight());
		int baseLineX = (canvas.getWidth());
		// Back to a whole percent: progress -180 gives 180/3.6 = 50, shown as "50%"; the cast
		// truncates.
		int baseLineY = -(int) (progress / 3.6) ;
		String strBaseLineX = baseLineY + "%";
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL); 
		paint.setColor(Color.WHITE); 
		paint.setTextSize(spToPx(30)); // 设置字体大小为30sp
		paint.getTextBounds(strBaseLineX, 0, strBaseLineX.length(), rec);
		int width = rec.width(); // 文字的宽
		int height = rec.height(); // 文字的高

		// The percentage is drawn only when a title is set; the title string is drawn below it.
		if (progressTitle != null && !progressTitle.isEmpty()) {
			if (tvProgressColor != 0x00000000) {
				paint.setColor(tvProgressColor);
			}
			// The percentage sits 15dp above the vertical centre and the title 15dp below, each
			// centred horizontally by its measured bounds.
			canvas.drawText(strBaseLineX, (baseLineX - width) / 2, (baseLine + height) / 2 - dpToPx(15),
					paint);
			// 设置字体大小为15sp
			paint.setTextSize(spToPx(15)); 
			paint.getTextBounds(progressTitle, 0, progressTitle.length(), rec);
			int titleWidth = rec.width(); // 文字的宽
			int titleHeight = rec.height(); // 文字的高
			if (tvTitleColor != 0x00000000) {
				paint.setColor(tvTitleColor);
			}
			canvas.drawText(progressTitle, (baseLineX - titleWidth) / 2, (baseLine + titleHeight) / 2 + dpToPx(15),
					paint);
			paint.setTextSize(spToPx(13)); // 设置字体大小为13sp
		}
	}
	
	private LinearGradient shader;

	/**
	 * sp转px
	 * 
	 * @param spVal
	 * @return
	 */
	private float spToPx(int spVal) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
				getContext().getResources().getDisplayMetrics());
	}

	/**
	 * dp转px
	 * 
	 * @param spVal
	 * @return
	 */
	private float dpToPx(int spVal) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spVal,
				getContext().getResources().getDisplayMetrics());
	}

	public float getProgress() {
		// Divides the factor back out, so after setProgress(0.4f) this returns 0.4.
		return progress / PROGRESS_FACTOR;
	}

	public void setProgress(float progress) {
		this.progress = PROGRESS_FACTOR * progress;
		this.invalidate();
	}
	
	public void setProgress(String progress) {
		this.progress = PROGRESS_FACTOR * stringToFloat(progress);
		this.invalidate();
	}
	
	/**
	 * Parses a percent string into a fraction, e.g. "75" to 0.75; negative or unparsable input
	 * gives 0.
	 */
	private float stringToFloat(String val) {
		try {
			Float f = Float.valueOf(val) / 100;
			if (f < 0f) {
				return 0f;
			} else if (f > 100f) {
				return 0f;
			}
			return f;
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	public int getRingColor() {
		return ringColor;
	}

	public void setRingColor(int ringColor) {
		this.ringColor = ringColor;
		this.invalidate();
	}

	public void setRingWidth(int ringWidth) {
		this.ringWidth = ringWidth;
		this.invalidate();
	}

	public int getRingWidth() {
		return ringWidth;
	}

	public void setProgressTitle(String progressTitle) {
		this.progressTitle = progressTitle;
		this.invalidate();
	}

	public void startAnim(float progress, boolean alightAnim) {
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this,
				CircularProgressView.PROGRESS_PROPERTY, 0, progress);
		// When alightAnim is false, the duration is 0 and the value jumps to the end. Otherwise it
		// runs from 0 over 4 seconds.
		progressAnimator.setDuration(alightAnim ? 4000 : 0);
		progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		animSet.play(progressAnimator);
		animSet.start();
	}

	public void startAnim(String progress, boolean alightAnim,
			Animator.AnimatorListener listener) {
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this,
				CircularProgressView.PROGRESS_PROPERTY, 0,
				stringToFloat(progress));
		progressAnimator.setDuration(alightAnim ? 4000 : 0);
		progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		progressAnimator.addListener(listener);
		animSet.play(progressAnimator);
		animSet.start();
	}
}
