/*
 * Applies a server-supplied variant to a TextView. applyVariant looks up conversions and variant
 * data for the view's identifier and captures the view's original look the first time. It then
 * sets text, colors, font and alignment. Style attributes are laid as spans onto a SpannableString
 * of the variant text, either over the whole string (applyBaseAttributes) or over a character
 * range (applyAttributes), and the styled string replaces the plain text last. When no variant is
 * returned, the captured look is restored; nothing happens until setWtIdentifier has been called.
 */
package com.calnenix.mobile.analytics;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.awt.font.TextAttribute;
import java.util.List;
import java.util.Map;

/**
 * Supported attributes:
 *       - alignment
 *       - text
 *       - backgroundColor
 *       - color
 *       - font (named or system)
 *       - fontSize
 */

public class WTOptTextView extends TextView implements OptView {
  /**
   * Recomputed on each applyVariant that has an identifier and an Analytics instance: true when
   * the conversion manager returns a non-empty list.
   */
  private boolean hasConversions;
  /**
   * Built from the variant text; stays null when the variant has no text, and then no span
   * attributes are applied at all.
   */
  private SpannableString styledText;
  /**
   * Null until a variant is found, and null again after a call that found none; that null state
   * decides when the default look is captured.
   */
  private VariantConfig variant;
  private String wtIdentifier;
  /**
   * This field and the four after it hold the look captured by getDefaultStyleAttributes and
   * replayed by restoreDefaults.
   */
  private Drawable background;
  private int gravity;
  private CharSequence text;
  private int textColor;
  private Typeface typeface;
  /**
   * Pixels, as returned by getTextSize, which is why restoreDefaults passes COMPLEX_UNIT_PX.
   */
  private float textSize;



  protected WTOptTextView() {
    super(null);
  }

  /**
   * Applies color, background color and font to the whole styled text.
   *
   * @param hash
   */

  private void applyBaseAttributes(Map<String, Object> hash) {
    // Keys other than color, backgroundColor and font are ignored. A parsed value of 0 counts as
    // "not set", so a color that parses to 0 never produces a span.
    Map<String, Object> font = null;
    int textColor = 0;
    int backgroundColor = 0;
    int fontSize = 0;
    String fontName = null;

    for (Map.Entry<String, Object> config :
        hash.entrySet()) {
      if (config.getKey().equals("color")) {
        textColor = VariantConfig.parseColor((String)config.getValue());
      }
      if (config.getKey().equals("backgroundColor")) {
        backgroundColor = VariantConfig.parseColor((String)config.getValue());
      }
      if (config.getKey().equals("font")) {
        font = (Map<String, Object>)config.getValue();
        for (Map.Entry<String, Object> entry :
            font.entrySet()) {
          if (entry.getKey().equals("fontSize")) {
            // AbsoluteSizeSpan below is built with dip set to true, so this value is in
            // density-independent pixels.
            fontSize = (Integer)entry.getValue();
          }
          if (entry.getKey().equals("fontName")) {
            fontName = (String)entry.getValue();
          }
        }
      }
    }

    // Every span here covers 0..length with INCLUSIVE_INCLUSIVE, so text later inserted at either
    // end also takes the style.
    if (textColor != 0) {
      if (this.styledText != null) {
        this.styledText.setSpan(new ForegroundColorSpan(textColor), 0, this.styledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }

    if (backgroundColor != 0) {
      if (this.styledText != null) {
        this.styledText.setSpan(new BackgroundColorSpan(backgroundColor), 0, this.styledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }

    if (fontSize > 0) {
      if (this.styledText != null) {
        this.styledText.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, this.styledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }

    if ((fontName != null) && (fontName.length() > 0)) {
      if (this.styledText != null) {
        this.styledText.setSpan(new TypefaceSpan(VariantConfig.createTypeface(fontName)), 0, this.styledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }
  }

  /**
   * Applies color, background color and font to the characters from "from" to "to" (inclusive).
   *
   * @param hash
   */

  private void applyAttributes(Map<String, Object> hash) {
    // From and to start at -1 so that a map missing either key fails the range test below and adds
    // no span.
    Map<String, Object> font = null;
    int backgroundColor = 0;
    int textColor = 0;
    int from = -1;
    int to = -1;
    int fontSize = 0;
    String fontName = null;

    for (Map.Entry<String, Object> config :
        hash.entrySet()) {
      if (config.getKey().equals("color")) {
        textColor = VariantConfig.parseColor((String)config.getValue());
      }
      if (config.getKey().equals("backgroundColor")) {
        backgroundColor = VariantConfig.parseColor((String)config.getValue());
      }
      if (config.getKey().equals("from")) {
        from = (Integer)config.getValue();
      }
      if (config.getKey().equals("to")) {
        to = (Integer)config.getValue();
      }
      if (config.getKey().equals("font")) {
        font = (Map<String, Object>)config.getValue();

        for (Map.Entry<String, Object> entry :
            font.entrySet()) {
          if (entry.getKey().equals("fontSize")) {
            fontSize = (Integer)entry.getValue();
          }
          if (entry.getKey().equals("fontName")) {
            fontName = (String)entry.getValue();
          }
        }
      }
    }

    // Clamps an end past the text to the last character: for "Hello" (length 5), to = 9 becomes 4.
    if (to >= this.styledText.toString().length()) {
      to = this.styledText.toString().length() - 1;
    }

    // Nothing is applied when either bound is missing or the range is reversed, e.g. from = 3, to
    // = 1.
    if ((to >= 0) && (from >= 0) && (from <= to)) {
      if (textColor != 0) {
        if (this.styledText != null) {
          if (this.styledText.toString().length() != 0) {
            if (to < this.styledText.toString().length()) {
              // setSpan takes an exclusive end, hence to + 1: from = 1, to = 3 on "Hello" colors
              // "ell". EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges unstyled.
              this.styledText.setSpan(new ForegroundColorSpan(textColor), from, to + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        }
      }

      if (backgroundColor != 0) {
        if (this.styledText != null) {
          if (this.styledText.toString().length() != 0) {
            if (to < this.styledText.toString().length()) {
              this.styledText.setSpan(new BackgroundColorSpan(backgroundColor), from, to + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        }
      }

      if (fontSize > 0) {
        if (this.styledText != null) {
          if (this.styledText.toString().length() != 0) {
            if (to < this.styledText.toString().length()) {
              this.styledText.setSpan(new AbsoluteSizeSpan(fontSize, true), from, to + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        }
      }

      if ((fontName != null) && (fontName.length() > 0)) {
        if (this.styledText != null) {
          if (this.styledText.toString().length() != 0) {
            if (to < this.styledText.toString().length()) {
              this.styledText.setSpan(new TypefaceSpan(VariantConfig.createTypeface(fontName)), from, to + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        }
      }
    }
  }

  /**
   * Called by applyVariant only when the variant data yields no VariantConfig.
   */
  private void restoreDefaults() {
    setBackground(this.background);
    setGravity(this.gravity);
    setText(this.text);
    setTextColor(this.textColor);
    setTypeface(this.typeface);
    setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
  }

  /**
   * Must run before any variant touches the view, or the variant's look would be captured as the
   * default.
   */
  private void getDefaultStyleAttributes() {
    this.background = getBackground();
    this.gravity = getGravity();
    this.text = getText();
    this.textColor = getCurrentTextColor();
    this.typeface = getTypeface();
    this.textSize = getTextSize();
  }

  /**
   * Applies the variant configured for this view's identifier, or restores the defaults when there is none.
   */

  @Override
  public void applyVariant() {
    final Analytics lytics = Analytics.getInstance();
    List<WTOptConversion> associatedConversions;

    // Without an identifier or an Analytics instance the call returns without changing anything,
    // including hasConversions.
    if ((this.wtIdentifier != null) && (lytics != null)) {
      associatedConversions = lytics.getOptimizeManager().getConversionManager().getConversions(this.wtIdentifier);
      this.hasConversions = (associatedConversions != null) && (!associatedConversions.isEmpty());
      // Cleared so spans from a previous variant are not carried over when the new one has no
      // text.
      this.styledText = null;

      // Captures on the first call and after a call that restored defaults, since both leave
      // variant null.
      if (variant == null) {
        getDefaultStyleAttributes();
      }
      variant = VariantConfig.create(lytics.getOptimizeManager().getVariantData(wtIdentifier), this);
      if (variant != null) {
        if (variant.getText() != null) {
          // Plain text first; the styled copy replaces it at the end once the spans are in place.
          setText(variant.getText());
          this.styledText = new SpannableString(variant.getText());
        }

        if (variant.getBackgroundColor() != 0) {
          setBackgroundColor(variant.getBackgroundColor());
        }

        if (variant.getFontAttributes() != null) {
          Map<TextAttribute, Object> map = variant.getFontAttributes();
          // The AWT TextAttribute keys carry size and font name; setTextSize(float) interprets the
          // value as scaled pixels (sp).
          setTextSize(((Integer)map.get(TextAttribute.SIZE)).intValue());
          setTypeface(VariantConfig.createTypeface((String)map.get(TextAttribute.FONT)));

        }
        if (variant.getTextColor() != 0) {
          setTextColor(variant.getTextColor());
        }

        // Entries are handled in the map's iteration order. "attributes" is a list of range maps
        // applied in list order, and later spans are stacked over earlier ones.
        if (variant.getStyleAttributes() != null) {
          for (Map.Entry<String, Object> entry :
              variant.getStyleAttributes().entrySet()) {
            if (entry.getKey().equals("baseAttributes")) {
              if (this.styledText != null) {
                applyBaseAttributes((Map<String, Object>)entry.getValue());
              }
            }
            if (entry.getKey().equals("attributes")) {
              if (this.styledText != null) {
                List<Map<String, Object>> attributes = (List<Map<String, Object>>)entry.getValue();
                for (int i = 0; i < attributes.size(); i++) {
                  applyAttributes(attributes.get(i));
                }
              }
            }
          }
        }

        // Values other than left, center and right fall back to LEFT with a logged warning.
        switch (variant.getAlignment()) {
        case "left":
          setGravity(Gravity.LEFT);
          break;
        case "center":
          setGravity(Gravity.CENTER);
          break;
        case "right":
          setGravity(Gravity.RIGHT);
          break;
        default:
          setGravity(Gravity.LEFT);
          Log2.warn("The text alignment " + variant.getAlignment() + " is not valid. Defaulting gravity to 'LEFT'.");
          break;
        }

        // Set last so the spans replace the plain text set above.
        if (this.styledText != null) {
          this.setText(this.styledText);
        }
      } else {
        restoreDefaults();
      }
    }
  }

  /**
   * Reflects the last applyVariant that ran its lookup; false before any.
   */
  @Override
  public boolean hasConversions() {
    return this.hasConversions;
  }


  public String getWtIdentifier() {
    return wtIdentifier;
  }

  public void setWtIdentifier(String wtIdentifier) {
    this.wtIdentifier=wtIdentifier;
  }
}
