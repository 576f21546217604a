/*
 * A TextView that can draw a red line through itself as a strike-through when the public addStrike
 * flag is set; every constructor runs init, so the paint exists before the first draw.
 */
package com.galnevel.liquorworld.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.liquorworld.R;

public class CustomTextView extends TextView {


    public boolean addStrike = false;
    private int mColor;
    private Paint paint;


    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mColor = context.getResources().getColor(R.color.red);
        paint = new Paint();
        paint.setColor(mColor);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line lies over the text. It spans the full view width at
        // a fixed y of 28 pixels, not scaled to text size or view height, and setting addStrike
        // alone does not redraw until the view is next invalidated.
        if (addStrike)
            canvas.drawLine(0, 28, getWidth(), 28, paint);

    }
}
