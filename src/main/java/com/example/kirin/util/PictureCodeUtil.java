/*
 * Draws a captcha-style 300×100 bitmap for a given code: a light grey background, then each
 * character in a random colour, boldness and slant at random positions moving left to right, then
 * three random coloured lines on top. The instance keeps a Random, a reused StringBuilder and the
 * current drawing position across calls.
 */
package com.example.kirin.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class PictureCodeUtil {
    private StringBuilder mBuilder = new StringBuilder();

    private static final int DEFAULT_CODE_LENGTH = 4;

    private static final int DEFAULT_FONT_SIZE = 60;


    private static final int DEFAULT_LINE_NUMBER = 3;

    private static final int BASE_PADDING_LEFT = 20, RANGE_PADDING_LEFT = 35, BASE_PADDING_TOP = 42, RANGE_PADDING_TOP = 30;

    private static final int DEFAULT_WIDTH = 300, DEFAULT_HEIGHT = 100;

    /**
     * Used for all three channels, which gives a uniform light grey background.
     */
    private static final int DEFAULT_COLOR = 0xdf;


    private Random mRandom = new Random();

    private int mPaddingLeft, mPaddingTop;

    /**
     * 输入显示的验证码
     *
     * @param code
     * @return bitmap
     */
    public Bitmap createBitmap(String code) {
        // Resets the x position so each bitmap starts drawing from the left edge; the y position
        // is set again for each character.
        mPaddingLeft = 0;

        Bitmap bp = Bitmap.createBitmap(DEFAULT_WIDTH, DEFAULT_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);

        //背景颜色
        canvas.drawColor(Color.rgb(DEFAULT_COLOR, DEFAULT_COLOR, DEFAULT_COLOR));

        Paint paint = new Paint();
        paint.setTextSize(DEFAULT_FONT_SIZE);

        for (int i = 0; i < code.length(); i++) {
            randomTextStyle(paint);
            randomPadding();
            canvas.drawText(code.charAt(i) + "", mPaddingLeft, mPaddingTop, paint);
        }
        // The lines are drawn after the text so they cross the characters.
        for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
            drawLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();

        return bp;
    }

    /**
     * create ramdom line
     *
     * @param canvas
     * @param paint
     */
    private void drawLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        int startX = mRandom.nextInt(DEFAULT_WIDTH);
        int startY = mRandom.nextInt(DEFAULT_HEIGHT);
        int stopX = mRandom.nextInt(DEFAULT_WIDTH);
        int stopY = mRandom.nextInt(DEFAULT_HEIGHT);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private int randomColor() {
        // Each channel is nextInt(0xFF), giving 0 to 254. It is padded to two hex digits (10
        // becomes "0a") and parsed as an opaque #RRGGBB colour.
        int rgb = 3; //red,green,blue
        mBuilder.delete(0, mBuilder.length()); // hex string of color value.

        for (int i = 0; i < rgb; i++) {
            String hexString = Integer.toHexString(mRandom
                    .nextInt(0xFF));
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            mBuilder.append(hexString);
        }

        return Color.parseColor("#" + mBuilder.toString());
    }

    private void randomTextStyle(Paint paint) {
        int color = randomColor();
        paint.setColor(color);
        paint.setFakeBoldText(mRandom.nextBoolean()); // true为粗体，false为非粗体
        // The skew is 0.0 to 1.0 in steps of 0.1, with a random sign.
        float skewX = mRandom.nextInt(11) / 10f;
        skewX = mRandom.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX); //float类型参数，负数表示右斜，整数左斜
    }

    private void randomPadding() {
        // x grows by 20 to 54 pixels per character, so a four-character code's last glyph starts
        // between 80 and 216 within the 300-pixel width. The baseline y ranges from 42 to 71 in
        // the 100-pixel height.
        mPaddingLeft += BASE_PADDING_LEFT + mRandom.nextInt(RANGE_PADDING_LEFT);
        mPaddingTop = BASE_PADDING_TOP + mRandom.nextInt(RANGE_PADDING_TOP);
    }

}
