// Stand-in for the rewards SDK's icon set: plain white shapes (arrows, a ring, a square) for the web
// dialog's back, forward, refresh and close buttons.
package me.kiip.internal.l;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public enum a {
    LEFT_ARROW, RIGHT_ARROW, REFRESH, CLOSE;

    public Drawable aq(Context context) {
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        Shape shape;
        if (this == LEFT_ARROW || this == RIGHT_ARROW) {
            Path path = new Path();
            path.moveTo(this == LEFT_ARROW ? 1 : 0, 0);
            path.lineTo(this == LEFT_ARROW ? 0 : 1, 0.5f);
            path.lineTo(this == LEFT_ARROW ? 1 : 0, 1);
            path.close();
            shape = new PathShape(path, 1, 1);
        } else {
            shape = this == REFRESH ? new OvalShape() : new RectShape();
        }
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
