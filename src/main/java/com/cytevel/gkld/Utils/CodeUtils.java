/*
 * Draws a four-character captcha bitmap and keeps its text on one lazily created shared instance.
 * The text is replaced on each createBitmap call, so getCode must be read from the same instance
 * after the image is drawn; before the first draw it returns null.
 */
package com.cytevel.gkld.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码。每次 createBitmap 生成新的验证码，getCode 返回最近一张图上的验证码（区分大小写）。
 */
public class CodeUtils {
    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 3;

    private static CodeUtils codeUtils;
    private Random random = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // step = 200 / 5 = 40, so character i starts at 40i + 20 plus 0 to 19; for i = 3 that is
        // 140 to 159. y = 35 + 16 plus -5 to 4, which gives 46 to 55.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // save and restore keep each random tilt of -15 to 14 degrees around that character's
            // own point, so the rotations do not add up from one character to the next.
            canvas.save();
            float x = step * i + step / 2 + random.nextInt(step / 2);
            float y = HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(10) - 5;
            canvas.rotate(random.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel stays below 160, so the text and lines are always darker than the 238 grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
