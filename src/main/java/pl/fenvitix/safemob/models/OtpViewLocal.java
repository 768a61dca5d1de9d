/*
 * Replaces the edit text's own drawing with a fixed row of square cells. onMeasure sizes the view
 * for four cells plus padding, and onDraw paints each cell's background, underline and character
 * from the current text. The setters for the line colour and the two backgrounds store the value
 * and request a redraw. Input is capped at four characters, so the text length is the number of
 * filled cells.
 */
package pl.fenvitix.safemob.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import pl.fenvitix.safemob.R;

/**
 * PIN entry of four cells. Each cell is drawn with the filled or the not-filled background, and
 * a line under it in the line colour for the state R.attr.state_filled (set) or not set.
 */
public class OtpViewLocal extends AppCompatEditText {

    private static final int ITEM_COUNT = 4;
    private static final int[] FILLED_STATE = {R.attr.state_filled};
    private static final int[] NOT_FILLED_STATE = {};

    private final int itemSize;
    private final int itemSpacing;
    private final int lineWidth;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ColorStateList lineColor;
    private Drawable itemBackgroundFilled;
    private Drawable itemBackgroundNotFilled;

    public OtpViewLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With density 2.0 a cell is 96 px, the gap 16 px and the underline 4 px.
        float density = getResources().getDisplayMetrics().density;
        itemSize = (int) (48 * density);
        itemSpacing = (int) (8 * density);
        lineWidth = (int) (2 * density);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        // Removing the background drops the edit text's own frame, so only the cells show.
        setBackground(null);
    }

    public void setLineColor(ColorStateList lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setItemBackgroundFilled(Drawable itemBackgroundFilled) {
        this.itemBackgroundFilled = itemBackgroundFilled;
        invalidate();
    }

    public void setItemBackgroundNotFilled(Drawable itemBackgroundNotFilled) {
        this.itemBackgroundNotFilled = itemBackgroundNotFilled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For density 2 and no padding: 4 * 96 + 3 * 16 = 432 px wide and 96 px high; resolveSize
        // then fits this to the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + ITEM_COUNT * itemSize + (ITEM_COUNT - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the characters appear only through this loop.
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        TextPaint textPaint = new TextPaint(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this is the distance from the baseline to the glyph centre;
        // subtracting it centres each character vertically in its cell.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;

        for (int i = 0; i < ITEM_COUNT; i++) {
            boolean filled = i < length;
            // At density 2, cell 2 starts at paddingLeft + 2 * 112 = paddingLeft + 224.
            int left = getPaddingLeft() + i * (itemSize + itemSpacing);
            int top = getPaddingTop();

            Drawable background = filled ? itemBackgroundFilled : itemBackgroundNotFilled;
            if (background != null) {
                background.setBounds(left, top, left + itemSize, top + itemSize);
                background.draw(canvas);
            }
            if (lineColor != null) {
                // The empty state set selects the list's entry that needs no state; the default
                // colour covers a state the list does not define.
                linePaint.setColor(lineColor.getColorForState(filled ? FILLED_STATE : NOT_FILLED_STATE, lineColor.getDefaultColor()));
                canvas.drawRect(left, top + itemSize - lineWidth, left + itemSize, top + itemSize, linePaint);
            }
            if (filled) {
                canvas.drawText(text, i, i + 1, left + itemSize / 2f, top + itemSize / 2f - textOffset, textPaint);
            }
        }
    }
}
