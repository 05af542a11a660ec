/*
 * Draws its text itself, wrapping it one character at a time, and keeps a box at the top-right
 * corner for an optional bitmap. Lines beside that box use a narrower width until the text passes
 * the box's height. setImageUrl records a URL and shows a bundled placeholder bitmap, setImage
 * puts in a real bitmap, and both redraw the view. onMeasure repeats the same wrapping rule to
 * find the height, onDraw paints the text and then the bitmap, and onTouchEvent passes a tap
 * inside the bitmap box to the listener along with the stored URL.
 */
package com.wellatro.news.ui.widgets.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A TextView to Display Weibo Text content
 */
public class WeiboTextView extends TextView {
	
	public static final String TAG = WeiboTextView.class.getSimpleName();
	public boolean mbHasImage;
	public boolean mbIsDefaultImage = true;
	public int imageWidth;
	public int imageHeight;
	/**
	 * Every constructor overwrites this from the display metrics. All padding values are
	 * multiplied by it.
	 */
	public float density = 1;
	public Bitmap mImage;

    public final DisplayMetrics mMetric = new DisplayMetrics();
	public String mImageUrl;
	/**
	 * Created after getDensity in each constructor and reused on every onDraw call, with its style
	 * reset each time.
	 */
	public final Paint mPaint;
	public OnImageClickedListener mOnImageClickedListener;

	public WeiboTextView(Context context) {
		super(context);
		getDensity();
		mPaint = new Paint();
	}

	public WeiboTextView(Context context, AttributeSet attr) {
		super(context, attr);
		getDensity();
		mPaint = new Paint();
	}

	public WeiboTextView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		getDensity();
		mPaint = new Paint();
	}
	
	public void setOnImageClickedListener(OnImageClickedListener listener) {
		mOnImageClickedListener = listener;
	}

	/**
	 * Fills mMetric from the default display and keeps its scale factor, for example 2.0 on a 320
	 * dpi screen.
	 */
	private void getDensity() {
		WindowManager wm = (WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE);
		
		wm.getDefaultDisplay().getMetrics(mMetric);

		density = mMetric.density;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	/**
	 * A non-null URL turns the image box on, but a null URL leaves mbHasImage as it was. The
	 * placeholder is used only when the resource is a BitmapDrawable, and its size sets the box
	 * until setImage supplies the real bitmap.
	 */
	public void setImageUrl(String imageUrl) {
		
		if (imageUrl != null) {
			mbHasImage = true;
		}
		mImageUrl = imageUrl;

		Resources r = this.getContext().getResources();
		Drawable defaultImage = r.getDrawable(2131232502);
		if (defaultImage instanceof BitmapDrawable) {
			mbIsDefaultImage = true;
			mImage = ((BitmapDrawable) defaultImage).getBitmap();
			imageWidth = mImage.getWidth();
			imageHeight = mImage.getHeight();
		}

		invalidate();
	}

	/**
	 * A null bitmap clears the box, so the text gets the full width again. The old bitmap is
	 * recycled only when mbIsDefaultImage is false, so the placeholder set by setImageUrl is not
	 * recycled here.
	 */
	public void setImage(Bitmap bmp) {
		if (bmp != null) {
			imageWidth = bmp.getWidth();
			imageHeight = bmp.getHeight();
			mbHasImage = true;
		} else {
			mbHasImage = false;
			imageWidth = 0;
			imageHeight = 0;
		}

		if (!mbIsDefaultImage) {
			releasePreviousImage();
			mbIsDefaultImage = false;
		}

		mImage = bmp;

		invalidate();
	}
	
	public final void releasePreviousImage() {
		if (mImage != null) {
			mImage.recycle();
			// Clearing the field means onDraw cannot draw a recycled bitmap.
			mImage = null;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		mPaint.setTypeface(Typeface.SANS_SERIF);
		ColorStateList textColors = this.getTextColors();
		mPaint.setColor(textColors.getDefaultColor());

		mPaint.setTextSize(getTextSize());

		int W = this.getWidth();
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		String text = this.getText().toString();
		
		float[] widths = new float[text.length()];
		mPaint.getTextWidths(text, widths);

		// Ascent is negative, so subtracting it puts the first baseline one ascent below the top
		// padding.
		float y = getPaddingTop() * density - fontMetrics.ascent;
		float w = 0;
       
        float widthLimit = W - (getPaddingLeft()+getPaddingRight()) * density;
		if (mbHasImage) {
			// Lines beside the image lose the image width plus 3 more density units.
			widthLimit = W - (getPaddingLeft()+getPaddingRight()+3) * density - imageWidth;
		}
		
		int curpos = 0;
		for (int i = 0; i < text.length(); ++i) {
			w += widths[i];
			
			// The condition i > curpos keeps at least one character on each line. After a line is
			// drawn, i is decremented so the character that overflowed starts the next line.
			// Example: with a limit of 100 and widths of 40, at i=2 w is 120, so characters 0 and
			// 1 are drawn, and character 2 is read again with w=40.
			if (w > widthLimit && i > curpos) {
				canvas.drawText(text.substring(curpos, i), getPaddingLeft()
						* density, y, mPaint);
				y = (float) (y - fontMetrics.ascent * 1.5);

				// Once the baseline is below the image height plus the top padding, 3 units and
				// one text size, later lines use the full width.
				if (mbHasImage && y > imageHeight + (getPaddingTop() + 3 + getTextSize())
						* density) {
					widthLimit = this.getWidth() - (getPaddingLeft()+getPaddingRight())
							* density;
				}

				w = 0;
				curpos = i;
				--i;
			}
		}

		// Draws the last partial line that never overflowed.
		if (w > 0) {
			canvas.drawText(text.substring(curpos), this.getPaddingLeft()
					* density, y, mPaint);
		}

		{
			// The bitmap sits 2 pixels inside the right padding and 6 pixels below the top
			// padding.
			float x = this.getWidth() - this.getPaddingRight() * density
					- imageWidth - 2;
			y = this.getPaddingTop() * density + 6;

			if (mImage != null) {
				canvas.drawBitmap(mImage, x, y, mPaint);
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width;
		int height;

		Paint paint = this.getPaint();

		paint.setTextSize(this.getTextSize());
		CharSequence text = this.getText();
		float textWidth = paint.measureText(text, 0, this.getText().length());

		// EXACTLY takes the given size. AT_MOST takes the text width plus padding plus 71 density
		// units, capped at the limit. UNSPECIFIED gives 20 pixels.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			float size = textWidth + getPaddingLeft() + getPaddingRight() + 71
					* density;
			if (size > widthSize) {
				width = widthSize;
			} else {
				width = (int) Math.ceil(size);
			}
		} else {
			width = 20;
		}

		Paint.FontMetrics fm = paint.getFontMetrics();
		// Only AT_MOST, or a height size of 0, reaches the content-based height below.
		if (heightMode != MeasureSpec.AT_MOST && heightSize != 0) {
			if (heightMode == MeasureSpec.EXACTLY) {
				height = heightSize;
			} else {
				height = 20;
			}
		} else {
			// A width below the limit means the text fits on one line, so the height is a fixed 68
			// units plus padding. For example, with density 2 and no padding this is 136 pixels,
			// capped at heightSize.
			if (width < widthSize) {
				height = (int) ((getPaddingTop() + 68 + getPaddingBottom()) * density);
				if (height > heightSize) {
					height = heightSize;
				}
			} else {
				float y = getPaddingTop() * density;
				float w = 0;
				CharSequence chars = this.getText();
				float[] widths = new float[chars.length()];
				paint.getTextWidths(chars.toString(), widths);
				float widthLimit = width - (getPaddingLeft() + getPaddingRight())
						* density;
				if (mbHasImage) {
					widthLimit = widthLimit - imageWidth - 3 * density;
				}
				
				float minHeightToAddMarginToLine = (getPaddingTop() + 3)
						* density + 1 * imageHeight;
				
				for (int i = 0; i < chars.length(); ++i) {
					w += widths[i];
					
					// The check w > widths[i] keeps at least one character on each line, as i >
					// curpos does in onDraw.
					if (w > widthLimit && w > widths[i]) {
						w = 0;
						y = (float) (y - fm.ascent * 1.5);
						if (y > minHeightToAddMarginToLine) {
							widthLimit = width - (getPaddingLeft() + getPaddingRight()) * density;
						}
						if (widthSize > (getTextSize() * density)) {
							--i;
						}
					}
				}
				// The last baseline plus descent and bottom padding, and never shorter than the
				// image plus vertical padding.
				height = (int) Math.ceil(y - fm.ascent + fm.descent + getPaddingBottom() * density);
				float h = (int) (1 * imageHeight + (getPaddingTop() + getPaddingBottom())
						* density);
				if (height < h) {
					height = (int) h;
				}
			}
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_UP) {
    		float x = event.getX();
    		float y = event.getY();
    		
    		// The tap must land inside the image box, measured from the right and top padding. It
    		// is consumed only when a listener is set; otherwise the event falls through to
    		// TextView.
    		if (x > this.getWidth()-imageWidth-(this.getPaddingRight() * density + 3)
    				&& x < this.getWidth()-(this.getPaddingRight() * density)
    				&& y > (this.getPaddingTop()+3) * density 
    				&& y < imageHeight + (this.getPaddingTop() + 3) * density) {
    			if (mOnImageClickedListener != null) {
    				mOnImageClickedListener.onImageClicked(mImageUrl);
    				return true;
    			}
    		}
	    }

	    return super.onTouchEvent(event);		
	}

	public interface OnImageClickedListener {
		public void onImageClicked(String url);
	}
}
