/*
 * Text view that reads an optional customFont attribute from XML and, when it is set, loads that
 * asset path as its typeface; all three constructors go through applyCustomFont.
 */
package com.free.bitcoin.miner.pro.custom;

import android.support.v7.widget.AppCompatTextView;
import com.bitcoin.miner.claim.free.btc.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView
{

    public CustomTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyCustomFont(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public CustomTextView(Context context)
    {
        super(context);
        // A view built from code has no XML attributes, so it keeps the default typeface.
        applyCustomFont(null);
    }
//customFont
    private void applyCustomFont(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // If customFont is unset, the font is left unchanged.
            String fontName = a.getString(R.styleable.CustomTextView_customFont);
            if (fontName != null)
            {
                try
                {
                    // fontName is a path inside the app's assets; if the file is missing or
                    // unreadable, the exception is printed and the current typeface stays.
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                    setTypeface(typeface);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Hands the pooled TypedArray back; this must come after every read from it.
            a.recycle();
        }
    }

}
