/*
 * Supplies the two dot drawables that ShapeHintView requests when it builds its indicator: filled
 * GradientDrawables in the selected or normal colour passed to the constructor. Both have the same
 * shape, an 8 by 8 size with a corner radius of 4, each passed through DensityUtils.dpToPx. A
 * radius of half the side makes each dot round.
 */
package info.cd120.view.func;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import info.cd120.utils.DensityUtils;

public class ColorPointHintView extends ShapeHintView {
    private int selectedColor;
    private int normalColor;

    public ColorPointHintView(Context context, int selectedColor, int normalColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable createSelectedDrawable() {
        // Each call builds a new instance; setupDots calls this once per rebuild and shares the
        // result among all its dots.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(selectedColor);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(getContext(), 4f));
        gradientDrawable.setSize(DensityUtils.dpToPx(getContext(), 8f), DensityUtils.dpToPx(getContext(), 8f));
        return gradientDrawable;
    }

    @Override
    public Drawable createNormalDrawable() {
        GradientDrawable gradientDrawableNormal = new GradientDrawable();
        gradientDrawableNormal.setColor(normalColor);
        gradientDrawableNormal.setCornerRadius(DensityUtils.dpToPx(getContext(), 4f));
        gradientDrawableNormal.setSize(DensityUtils.dpToPx(getContext(), 8f), DensityUtils.dpToPx(getContext(), 8f));
        return gradientDrawableNormal;
    }

}
