/*
 * Reads the text color, per-state colors, gradient and shadow settings from a styled attribute
 * array, lets callers change them through chainable setters, and pushes them onto the owned
 * TextView. apply() sets a ColorStateList built from the state colors. When a gradient or shadow
 * is active, it also replaces the text with a SpannableString carrying one span over the whole
 * text. reset() zeroes the shadow, restores the solid color when there is no gradient, and
 * reassigns the text as a plain String so earlier spans are dropped. Setters change fields only,
 * so nothing reaches the view until apply() or reset() runs.
 */
package app.textstyle;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.Nullable;

import textattr.StyleAttributes;
import textspan.GradientShadowSpan;
import textspan.GradientSpan;
import textspan.ShadowSpan;

/**
 * Controls text color and its extensions (gradient, shadow, TextView states).
 */
public final class TextColorStyle {

  /**
   * The view this style takes its starting color from and later writes color and text into; fixed
   * at construction.
   */
  private final TextView textView;

  /**
   * Used for the default state and the solid-color case, and as the fallback for every other color
   * read in the constructor.
   */
  private int textColor;

  /**
   * Each state color stays null when unset, and a null color adds no entry to the state list.
   */
  private Integer checkedColor;
  private Integer disabledColor;
  private Integer focusedColor;
  /**
   * Holds two or three colors when loaded from attributes; null means no gradient.
   */
  private int[] gradientColors;
  /**
   * Handed unchanged to GradientSpan; it is 0 when the attribute is absent.
   */
  private int gradientAngle;
  private Integer pressedColor;
  private Integer selectedColor;
  /**
   * Shadow values are in pixels and default to 0, which leaves the shadow off because hasShadow
   * needs a nonzero dx and a positive radius.
   */
  private int shadowDx;
  private int shadowRadius;

  /**
   * Reads each value by the attribute index that attributes supplies. Optional values are read
   * only when hasValue reports them, so otherwise their fields keep null or 0.
   */
  public TextColorStyle(TextView textView, TypedArray typedArray, StyleAttributes attributes) {
    this.textView = textView;

    //get default text color
    this.textColor = typedArray.getColor(attributes.getTextColorAttr(),
        this.textView.getTextColors().getDefaultColor());

    //initialize TextView states
    if (typedArray.hasValue(attributes.getPressedColorAttr())) {
      this.pressedColor = typedArray.getColor(attributes.getPressedColorAttr(), this.textColor);
    }

    // Unlike the other states, checked also needs a positive attribute index, so an index of 0 or
    // less skips it without calling hasValue.
    if (attributes.getCheckedColorAttr() > 0 && typedArray.hasValue(attributes.getCheckedColorAttr())) {
      this.checkedColor = typedArray.getColor(attributes.getCheckedColorAttr(), this.textColor);
    }

    if (typedArray.hasValue(attributes.getDisabledColorAttr())) {
      this.disabledColor = typedArray.getColor(attributes.getDisabledColorAttr(), this.textColor);
    }

    if (typedArray.hasValue(attributes.getFocusedColorAttr())) {
      this.focusedColor = typedArray.getColor(attributes.getFocusedColorAttr(), this.textColor);
    }

    if (typedArray.hasValue(attributes.getSelectedColorAttr())) {
      this.selectedColor = typedArray.getColor(attributes.getSelectedColorAttr(), this.textColor);
    }

    //initialize gradients
    if (typedArray.hasValue(attributes.getGradientStartColorAttr())
        && typedArray.hasValue(attributes.getGradientEndColorAttr())) {
      // A gradient needs both a start and an end color, and the center is optional. For example,
      // with only start and end set, the array is {start, end}.
      if (typedArray.hasValue(attributes.getGradientCenterColorAttr())) {
        this.gradientColors = new int[]{
            typedArray.getColor(attributes.getGradientStartColorAttr(), this.textColor),
            typedArray.getColor(attributes.getGradientCenterColorAttr(), this.textColor),
            typedArray.getColor(attributes.getGradientEndColorAttr(), this.textColor)
        };
      } else {
        this.gradientColors = new int[]{
            typedArray.getColor(attributes.getGradientStartColorAttr(), this.textColor),
            typedArray.getColor(attributes.getGradientEndColorAttr(), this.textColor)
        };
      }
    }
    // Read even when no gradient colors exist.
    this.gradientAngle = typedArray.getColor(attributes.getGradientAngleAttr(), 0);

    //initialize shadows
    if (typedArray.hasValue(attributes.getShadowDxAttr())) {
      this.shadowDx = typedArray.getDimensionPixelSize(attributes.getShadowDxAttr(), 0);
    }
    if (typedArray.hasValue(attributes.getShadowRadiusAttr())) {
      this.shadowRadius = typedArray.getDimensionPixelSize(attributes.getShadowRadiusAttr(), 0);
    }
  }

  /**
   * Chainable, and it takes effect on the view only at the next apply().
   */
  public TextColorStyle setShadowDx(int shadowDx) {
    this.shadowDx = shadowDx;
    return this;
  }

  public TextColorStyle setShadowRadius(int shadowRadius) {
    this.shadowRadius = shadowRadius;
    return this;
  }


  /**
   * Create a ColorStateList for the text.
   */
  public ColorStateList getColorStateList() {
    //just return a solid color if TextView states are not in use
    if (this.pressedColor == null && this.checkedColor == null && this.disabledColor == null
        && this.focusedColor == null && this.selectedColor == null) {
      // With no state colors set, a single-color list shows textColor in every state.
      return ColorStateList.valueOf(this.textColor);
    }

    //otherwise, return a combination of states
    final int[][] states = new int[6][];
    // Six slots hold the five state colors plus the default entry. stateIndex counts the slots
    // that are filled.
    final int[] colors = new int[6];

    int stateIndex = 0;
    // ColorStateList uses the first entry that matches, so this order sets priority: a pressed
    // view shows pressedColor even if it is also checked or focused.
    if (this.pressedColor != null) {
      states[stateIndex] = new int[]{android.R.attr.state_pressed};
      colors[stateIndex] = this.pressedColor;
      stateIndex++;
    }

    if (this.checkedColor != null) {
      states[stateIndex] = new int[]{android.R.attr.state_checked};
      colors[stateIndex] = this.checkedColor;
      stateIndex++;
    }

    if (this.disabledColor != null) {
      // The negated attribute matches when the view is not enabled.
      states[stateIndex] = new int[]{-android.R.attr.state_enabled};
      colors[stateIndex] = this.disabledColor;
      stateIndex++;
    }

    if (this.focusedColor != null) {
      states[stateIndex] = new int[]{android.R.attr.state_focused};
      colors[stateIndex] = this.focusedColor;
      stateIndex++;
    }

    if (this.selectedColor != null) {
      states[stateIndex] = new int[]{android.R.attr.state_selected};
      colors[stateIndex] = this.selectedColor;
      stateIndex++;
    }

    // An empty state set matches any state, so the default entry must come last or it would hide
    // every entry after it.
    states[stateIndex] = new int[0];
    colors[stateIndex] = this.textColor;
    stateIndex++;

    int[][] finalStates;
    int[] finalColors;

    // Trims the arrays to the used slots. For example, with only pressed and disabled set,
    // stateIndex is 3 and the list becomes pressed, not-enabled, default. All six slots are used
    // only when all five state colors are set.
    if (stateIndex != 6) {
      finalStates = new int[stateIndex][];
      finalColors = new int[stateIndex];

      System.arraycopy(states, 0, finalStates, 0, stateIndex);
      System.arraycopy(colors, 0, finalColors, 0, stateIndex);

    } else {
      finalStates = states;
      finalColors = colors;
    }

    return new ColorStateList(finalStates, finalColors);
  }


  /**
   * Build a spannable text.
   */
  public SpannableString buildSpannable(final CharSequence textContent) {
    //create the span to hold the text
    final SpannableString span = new SpannableString(textContent);

    //initialize the gradient span
    GradientSpan gradientSpan = null;
    // Built only when hasGradient holds, so gradientColors is non-null and non-empty here.
    if (this.hasGradient()) {
      gradientSpan = new GradientSpan()
          .setGradientColors(this.gradientColors)
          .setGradientAngle(this.gradientAngle)
          .setGradientPositions(null);
    }

    //initialize the shadow span
    ShadowSpan shadowSpan = null;
    // Built only when dx is nonzero and the radius is positive.
    if (this.hasShadow()) {
      shadowSpan = new ShadowSpan()
          .setShadowDx(this.shadowDx)
          .setShadowRadius(this.shadowRadius);
    }

    final int spannableLength = span.length();
    // At most one span is attached. Both effects share one GradientShadowSpan, and otherwise the
    // one present span is used. The span covers the whole text from 0 to its length, and with
    // neither effect the text is returned without spans.
    if (gradientSpan != null && shadowSpan != null) {
      span.setSpan(new GradientShadowSpan(shadowSpan, gradientSpan), 0, spannableLength,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (gradientSpan != null) {
      span.setSpan(gradientSpan, 0, spannableLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (shadowSpan != null) {
      span.setSpan(shadowSpan, 0, spannableLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return span;
  }


  /**
   * Turns the shadow off and strips the spans, but keeps the gradient colors, so a later apply()
   * brings the gradient back. When a gradient exists, the view's current color is left as it is.
   */
  public void reset() {
    this.shadowDx = 0;
    this.shadowRadius = 0;

    if (!this.hasGradient()) {
      this.textView.setTextColor(this.textColor);
    }

    // toString keeps only the characters, so every gradient or shadow span is removed.
    this.textView.setText(this.textView.getText().toString());
  }


  //region: getters

  @Nullable
  public Integer getCheckedColor() {
    return checkedColor;
  }

  public int getTextColor() {
    return textColor;
  }

  @Nullable
  public Integer getDisabledColor() {
    return disabledColor;
  }

  @Nullable
  public Integer getFocusedColor() {
    return focusedColor;
  }

  /**
   * Returns the stored array itself, so changing it changes this style.
   */
  @Nullable
  public int[] getGradientColors() {
    return gradientColors;
  }

  public int getGradientAngle() {
    return gradientAngle;
  }

  @Nullable
  public Integer getPressedColor() {
    return pressedColor;
  }

  @Nullable
  public Integer getSelectedColor() {
    return selectedColor;
  }

  public int getShadowDx() {
    return shadowDx;
  }

  public int getShadowRadius() {
    return shadowRadius;
  }
  //endregion


  //region: apply effects to textview
  public void apply() {
    // Always set, even when only a solid color applies.
    this.textView.setTextColor(this.getColorStateList());

    //configure spannables
    if (this.hasGradient() || this.hasShadow()) {
      // The text is rebuilt only when an effect is active, and plain text is left untouched
      // otherwise.
      this.textView.setText(this.buildSpannable(this.textView.getText()));
    }
  }
  //endregion


  //region: state helper functions
  public boolean hasGradient() {
    // An empty array counts as no gradient.
    return this.gradientColors != null && this.gradientColors.length > 0;
  }

  public boolean hasShadow() {
    // A negative dx still counts, but a radius of 0 or less turns the shadow off; for example, dx
    // 3 with radius 0 gives false.
    return this.shadowDx != 0 && this.shadowRadius > 0;
  }
  //endregion


  //region: setters

  /**
   * 设置选中状态文字颜色.
   */
  public TextColorStyle setCheckedColor(Integer checkedColor) {
    // Passing null removes the checked entry from the state list.
    this.checkedColor = checkedColor;
    return this;
  }

  public TextColorStyle setTextColor(int textColor) {
    this.textColor = textColor;
    return this;
  }

  /**
   * 设置禁用状态文字颜色.
   */
  public TextColorStyle setDisabledColor(Integer disabledColor) {
    this.disabledColor = disabledColor;
    return this;
  }

  /**
   * 设置获取焦点状态文字颜色.
   */
  public TextColorStyle setFocusedColor(Integer focusedColor) {
    this.focusedColor = focusedColor;
    return this;
  }

  public TextColorStyle setTwoGradientColors(final int gradientStartColor,
      final int gradientEndColor) {
    // Replaces any current gradient with exactly two colors.
    return this.setGradientColors(new int[]{gradientStartColor, gradientEndColor});
  }

  public TextColorStyle setThreeGradientColors(final int gradientStartColor,
      final int gradientCenterColor, final int gradientEndColor) {
    return this
        .setGradientColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
  }

  /**
   * Stores the array itself without copying, and null or an empty array turns the gradient off.
   */
  public TextColorStyle setGradientColors(int[] gradientColors) {
    this.gradientColors = gradientColors;
    return this;
  }

  public TextColorStyle setGradientAngle(int gradientAngle) {
    this.gradientAngle = gradientAngle;
    return this;
  }

  /**
   * 设置点击状态文字颜色.
   */
  public TextColorStyle setPressedColor(Integer pressedColor) {
    this.pressedColor = pressedColor;
    return this;
  }

  /**
   * 设置视图处于选择时文字颜色. 选择时文字颜色: 当{@link android.widget.Button#setSelected(boolean)}设置为{@code true}时的文字颜色.
   */
  public TextColorStyle setSelectedColor(Integer selectedColor) {
    this.selectedColor = selectedColor;
    return this;
  }
  //endregion
}
