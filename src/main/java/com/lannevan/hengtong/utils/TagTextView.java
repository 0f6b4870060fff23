/*
 * A TextView whose text opens with one image per tag. Each tag string is inflated into the given
 * TextView layout, measured, laid out and drawn into a bitmap. That bitmap is attached as an
 * ImageSpan over the tag's own characters, and a plain space follows. The content comes after the
 * last tag, and an empty tag list leaves just the content.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.List;

/**
 * 内容前带标签的文本，标签用 tagLayout（TextView）画成图片
 */
public class TagTextView extends TextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags, int tagLayout) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            // With a null root, no parent layout params apply. The inflated view is only ever
            // measured and drawn off screen; it is never added to a window.
            TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(tagLayout, null);
            tagView.setText(tag);
            // UNSPECIFIED in both directions lets the tag take its natural size. Its measured
            // width and height then size both the layout and the bitmap.
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            tagView.measure(spec, spec);
            // The view needs bounds before draw can paint its background and text into the canvas.
            tagView.layout(0, 0, tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(tagView.getMeasuredWidth(), tagView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            tagView.draw(new Canvas(bitmap));
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            int start = builder.length();
            builder.append(tag);
            // The span covers exactly the characters just appended, so the image is shown in their
            // place. With EXCLUSIVE_EXCLUSIVE, text appended at either edge, such as the following
            // space, stays outside the span.
            builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        builder.append(content);
        setText(builder);
    }
}
