/*
 * Restyles an Android Button from a variant config looked up by its identifier. applyVariant saves
 * the button's original style once, records whether conversions exist, and applies the variant's
 * background colour and gradient, font, text colour and alignment, or restores the saved style
 * when no variant is found. refreshDrawableState then sets the title, style spans, text colour and
 * drawable layers for the current state (disabled, highlighted, selected or normal). Inset
 * drawables built from the variant's images are cached per state, background images in one cache
 * and icon images in another, so each one is loaded only once.
 */
package com.calnenix.mobile.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import java.awt.font.TextAttribute;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WTOptButton extends Button implements OptView
{
    // Constructors
    // Creates an empty view.
    protected WTOptButton() { super(null); }

    // Instance attributes
    private boolean conversionsAvailable;   // Indicates whether any conversions are available for the component.
    private String wtIdentifier;            // Identifier used to look up the variant and conversions for the component.
    private VariantConfig variant;          // The variant applied to the component, if any.
    /**
     * Created the first time a variant sets a background colour, and used as the bottom background
     * layer from then on.
     */
    private GradientDrawable backgroundGradient;
    private Drawable defaultBackground;
    /**
     * Also works as a flag: the default style is saved only while this is still null.
     */
    private CharSequence defaultText;
    private Typeface defaultTypeface;
    /**
     * The fallback text colour, used when the variant has no colour for the current state or that
     * colour is 0.
     */
    private int baseTextColor;
    private float defaultTextSize;
    private int defaultTextColor;
    private int defaultGravity;
    /**
     * Reset at the start of each updateDrawables pass and counts the gradient plus each bitmap
     * load attempted during that pass.
     */
    private int loadedBitmapCount;

    /**
     * Copies the layers into an array in list order; an empty list gives a LayerDrawable with no
     * layers.
     */
    private LayerDrawable toLayerDrawable (ArrayList<Drawable> drawableList) {

        Drawable[] array = new Drawable[drawableList.size()];

        for(Drawable d: drawableList){
            array[drawableList.indexOf(d)] = d;
        }

        return new LayerDrawable(array);
    }

    /**
     * The counter goes up whenever a non-empty source is given, even if loading then returns null.
     */
    private Bitmap loadBitmap(HashMap<String, Object> properties, String key)
    {
        String s = (String) properties.get(key);
        Bitmap bitmap;

        if ((s != null) && (s.length() != 0)) {
            bitmap = loadBitmapFromSource(s);
            loadedBitmapCount++;
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Picks the colour for the current state; when enabled and both pressed and selected, or
     * neither, the "normal" entry is used.
     */
    private int getStateValue(Map<String, Integer> states) {
        String theState = null;
        int theStateValue = 0;

        if (!isEnabled()) {
            theState = "disabled";
        } else if (isPressed() && !isSelected()) {
            theState = "highlighted";
        } else if (isSelected() && !isPressed()) {
            theState = "selected";
        }

        if (theState != null && states.size() > 0) {
            if (states.containsKey(theState)) {
                theStateValue = states.get(theState);
            }
        } else if (theState == null && states.size() > 0) {
            if (states.containsKey("normal")) {
                theStateValue = states.get("normal");
            }
        }

        // A missing entry or a stored colour of 0 both fall back to baseTextColor; a disabled
        // button with only a "normal" colour gets baseTextColor, not the normal colour.
        if (theStateValue == 0)
        {
            theStateValue = baseTextColor;
        }

        return theStateValue;
    }

    /**
     * Cached inset drawables per state name: the local cache holds background images and the
     * remote cache holds icon images.
     */
    private HashMap<String, InsetDrawable> localInsetDrawables = new HashMap<String, InsetDrawable>();
    private HashMap<String, InsetDrawable> remoteInsetDrawables = new HashMap<String, InsetDrawable>();

    /**
     * Returns the cached drawable for the state, or builds and caches it from the state's map
     * entry. When building fails, null is returned and nothing is cached, so the load is tried
     * again on the next call.
     */
    private Drawable getInsetDrawable(Map<String, Object> states, String state, boolean local) {

        HashMap<String, InsetDrawable> theCache;

        if (local) {
            theCache = localInsetDrawables;
        } else {
            theCache = remoteInsetDrawables;
        }

        if (states.containsKey(state) && !theCache.containsKey(state)) {
            Object thisInsetDrawable = states.get(state);
            BitmapDrawable theBitmapDrawable = null;
            InsetDrawable theInsetDrawable = null;

            if (thisInsetDrawable instanceof HashMap) {

                HashMap<String, Object> theHash = (HashMap<String, Object>) thisInsetDrawable;
                Bitmap theBitmap = null;

                // The bitmap source is the "name" entry, or "normal" when there is no "name"
                // entry.
                if (theHash.containsKey("name")) {
                    theBitmap = loadBitmap(theHash, "name");
                } else if (theHash.containsKey("normal")) {
                    theBitmap = loadBitmap(theHash, "normal");
                }

                int insetLeft = 0;
                int insetTop = 0;
                int insetBottom = 0;
                int insetRight = 0;

                // Inset values are unboxed with an int cast, so they must be stored as Integers;
                // missing ones default to 0.
                if (theHash.containsKey("insetLeft")) {
                    insetLeft = (int)theHash.get("insetLeft");
                }
                if (theHash.containsKey("insetTop")) {
                    insetTop = (int)theHash.get("insetTop");
                }
                if (theHash.containsKey("insetBottom")) {
                    insetBottom = (int)theHash.get("insetBottom");
                }
                if (theHash.containsKey("insetRight")) {
                    insetRight = (int)theHash.get("insetRight");
                }

                if (theBitmap != null) {
                    theBitmapDrawable = new BitmapDrawable(theBitmap);
                }

                if (theBitmapDrawable != null) {
                    theInsetDrawable = new InsetDrawable(theBitmapDrawable, insetLeft, insetTop, insetRight, insetBottom);
                }

                if (theInsetDrawable != null) {
                    theCache.put(state, theInsetDrawable);
                    return theInsetDrawable;
                } else {
                    return null;
                }
            } else {
                return null;
            }

        } else if (theCache.containsKey(state)) {
            return theCache.get(state);
        } else {
            return null;
        }
    }

    /**
     * Loads the source as a URL when it parses as one, otherwise as a drawable resource with that
     * name in the app's package.
     */
    private Bitmap loadBitmapFromSource(String bitmapSource)
    {
        Bitmap theBitmap;

        try {
            URL theURL = new URL(bitmapSource);
            theBitmap = BitmapLoader.load(theURL);

        } catch (MalformedURLException exception){

            // Not a URL: fall back to a drawable resource of that name.
            String message = exception.getMessage();
            Log2.log("Exception: " + message);
            // getIdentifier returns 0 when no such resource exists, and the method then returns
            // null.
            int theID = this.getResources().getIdentifier(bitmapSource, "drawable", getContext().getPackageName());

            if (theID != 0)
                theBitmap = BitmapFactory.decodeResource(this.getResources(), theID);
            else {
                Log2.log("Exception: Local resource not found: "+ bitmapSource);
                return null;
            }
        }

        return theBitmap;
    }

    /**
     * Saves the button's current look so restoreDefaultStyle can put it back when a later lookup
     * finds no variant.
     */
    private void getDefaultStyleAttributes() {

        defaultBackground = this.getBackground();
        defaultGravity = this.getGravity();
        defaultText = this.getText();
        defaultTextColor = this.getCurrentTextColor();
        defaultTypeface = this.getTypeface();
        defaultTextSize = this.getTextSize();
    }

    private SpannableString spannableText;

    /**
     * Applies one state's title style. A string stored under the state's own name becomes the new
     * spannableText. Colour, typeface and size spans cover the whole text, and font size is given
     * in dp.
     */
    private void applyStyleSpans(Map properties, String state)
    {
        Map<String, Object> dictionaryProperties;

        dictionaryProperties = properties;

        // When the state has no text of its own, the spans below go onto whatever spannableText
        // already holds.
        if ((dictionaryProperties.get(state) != null) && (dictionaryProperties.size() > 0))
        {
            spannableText = new SpannableString((String)dictionaryProperties.get(state));
        }

        // Colour entries are keyed by the TextAttribute constants, not by strings, and must be
        // Integers.
        if (dictionaryProperties.get(TextAttribute.FOREGROUND) != null)
        {
            if (spannableText != null)
            {
                spannableText.setSpan(new ForegroundColorSpan((int)dictionaryProperties.get(TextAttribute.FOREGROUND)), 0, spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        if (dictionaryProperties.get(TextAttribute.BACKGROUND) != null)
        {
            if (spannableText != null) {
                spannableText.setSpan(new BackgroundColorSpan((int) dictionaryProperties.get(TextAttribute.BACKGROUND)), 0, spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        // The "font" entry is a nested map keyed by TextAttribute.FONT (a typeface name) and
        // TextAttribute.SIZE.
        if ((dictionaryProperties.get("font") != null) && (spannableText != null))
        {
            Map fontStyles = (Map)dictionaryProperties.get("font");

            if (fontStyles.get(TextAttribute.FONT) != null)
            {
                spannableText.setSpan(new TypefaceSpan(VariantConfig.typefaceFor((String) fontStyles.get(TextAttribute.FONT))), 0, spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (fontStyles.get(TextAttribute.SIZE) != null)
            {
                spannableText.setSpan(new AbsoluteSizeSpan((int)fontStyles.get(TextAttribute.SIZE), true), 0, spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * Puts back the look saved by getDefaultStyleAttributes.
     */
    private void restoreDefaultStyle() {

        this.setBackground(defaultBackground);
        this.setGravity(defaultGravity);
        this.setText(defaultText);
        this.setTextColor(defaultTextColor);
        this.setTypeface(defaultTypeface);
        // Pixel units are needed because getTextSize returned pixels; the default unit would scale
        // the size a second time.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);

    }

    /**
     * Rebuilds the background layers (gradient, then the state's background image) and the left
     * compound icon, tinted with the state's text colour.
     */
    private void updateDrawables() {

        String state;

        // Unlike getStateValue, an enabled button that is both pressed and selected ends up as
        // "normal" here.
        if (!isEnabled()) {
            state = "disabled";
        } else if(isPressed() && !isSelected()) {
            state = "highlighted";
        } else if(isSelected() && !isPressed()){
            state = "selected";
        } else if(isEnabled()){
            state = "normal";
        } else {
            state = null;
        }

        ArrayList<Drawable> backgroundDrawables = new ArrayList<Drawable>();
        ArrayList<Drawable> compoundDrawables = new ArrayList<Drawable>();
        Drawable leftCompoundDrawable;

        // Example: gradient plus a new background bitmap plus a new icon bitmap gives a count of 3
        // against 2 background layers, so the view is invalidated; a pass served fully from cache
        // counts only the gradient.
        loadedBitmapCount = 0;

        if (backgroundGradient != null) {
            backgroundDrawables.add(backgroundGradient);
            loadedBitmapCount++;
        }

        if ((variant.getBackgroundImages() != null) && (variant.getBackgroundImages().size() != 0)) {
            if (getInsetDrawable(variant.getBackgroundImages(), state, true) != null) {
                backgroundDrawables.add(getInsetDrawable(variant.getBackgroundImages(), state, true));
            }
        }

        // The background is always replaced, even with an empty layer list.
        setBackground(toLayerDrawable(backgroundDrawables));

        if ((variant.getIconImages() != null) && (variant.getIconImages().size() != 0)) {
            if (getInsetDrawable(variant.getIconImages(), state, false) != null) {
                compoundDrawables.add(getInsetDrawable(variant.getIconImages(), state, false));
            }
        }

        // mutate() gives the layer its own state, so the colour filter below does not affect other
        // users of the same drawables.
        leftCompoundDrawable = toLayerDrawable(compoundDrawables).mutate();

        if ((variant.getTextColors() != null) && (variant.getTextColors().size() != 0)) {
            // MULTIPLY tints the icon with the state's text colour.
            leftCompoundDrawable.setColorFilter(getStateValue(variant.getTextColors()), PorterDuff.Mode.MULTIPLY);
        }

        setCompoundDrawablesWithIntrinsicBounds(leftCompoundDrawable, null, null, null);

        if (loadedBitmapCount != backgroundDrawables.size()) {
            invalidate();
        }
    }

    /**
     * Same state resolution as getStateValue, but sets the text colour directly; a missing or 0
     * colour uses baseTextColor.
     */
    private void setWtTextColorList(Map<String, Integer> states) {
        String theState = null;
        int theStateValue = 0;

        if (!isEnabled()) {
            theState = "disabled";
        } else if(isPressed() && !isSelected()) {
            theState = "highlighted";
        } else if(isSelected() && !isPressed()) {
            theState = "selected";
        }
        if (theState != null && states.size() > 0) {
            if (states.containsKey(theState)) {
                theStateValue = states.get(theState);
            }
        } else if (theState == null && states.size() > 0) {
            if (states.containsKey("normal")) {
                theStateValue = states.get("normal");
            }
        }
        if (theStateValue != 0) {
            setTextColor(theStateValue);
        } else {
            setTextColor(baseTextColor);
        }
    }

    // Looks up the variant for this button's identifier and applies its style, or restores the defaults.
    @Override
    public void applyVariant()
    {
        // Nothing changes unless both an identifier and an Analytics instance are present.
        Analytics instance = Analytics.getInstance();

        if ((wtIdentifier != null) && (instance != null))
        {
            // The default style is saved only once, so a later call does not overwrite it with a
            // previous variant's styling.
            if (defaultText == null) {
                getDefaultStyleAttributes();
            }
            // Cleared so spans from an earlier variant are not shown again.
            spannableText = null;
            baseTextColor = this.getCurrentTextColor();

            List<WTOptConversion> theConversions;
            theConversions = instance.getOptManager().getConversionStore().getConversions(wtIdentifier);
            // Null and empty conversion lists both count as no conversions.
            conversionsAvailable = (theConversions != null && !theConversions.isEmpty());

            // Attempts to retrieve the variant for the view specified by the identifier.
            variant = VariantConfig.forView(instance.getOptManager().getVariantData(wtIdentifier), this);

            if (variant != null)
            {
                // A background colour of 0 is treated as not set, so the background is left as it
                // is.
                if (variant.getBackgroundColor() != 0)
                {
                    int theColor = variant.getBackgroundColor();
                    this.setBackgroundColor(theColor);

                    if (backgroundGradient == null) {
                        backgroundGradient = new GradientDrawable();
                    }
                    backgroundGradient.setColor(theColor);
                }

                if (variant.getFont() != null)
                {
                    Map<java.awt.font.TextAttribute, Object> fontProperties = variant.getFont();
                    // The size must be an Integer and is passed to setTextSize(float), which uses
                    // scaled-pixel units.
                    this.setTextSize(((int) fontProperties.get(java.awt.font.TextAttribute.SIZE)));
                    this.setTypeface(VariantConfig.typefaceFor((String)fontProperties.get(TextAttribute.FONT)));
                }

                if ((variant.getTextColors() != null) && (!variant.getTextColors().isEmpty()))
                {
                    this.setTextColor(getStateValue(variant.getTextColors()));
                    baseTextColor=getStateValue(variant.getTextColors());
                }

                // Only "left" and "right" are matched; any other value centres the text and logs
                // an error.
                switch (variant.getTextAlignment())
                {
                    case "left":
                        this.setGravity(Gravity.LEFT);
                        break;
                    case "right":
                        this.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        this.setGravity(Gravity.CENTER);
                        Log2.e("The text alignment " + variant.getTextAlignment() + " is not valid. Defaulting gravity to 'CENTER'.");
                }

                if (spannableText != null)
                {
                    this.setText(spannableText);
                }

                variant.applyGradient(backgroundGradient);

                // Applies the state-specific title, spans, colours and drawables right away,
                // instead of waiting for the next state change.
                this.refreshDrawableState();
            }
            else
            {
                // No variant for this identifier: the style saved earlier is restored.
                restoreDefaultStyle();
            }
        }
    }

    @Override
    public boolean hasConversions()
    {
        return this.conversionsAvailable;
    }

    public String getWtIdentifier()
    {
        return wtIdentifier;
    }

    /**
     * Runs on every view state change and after applyVariant; with no variant only the superclass
     * update runs.
     */
    @Override
    public void refreshDrawableState() {

        if (variant != null) {

            if (variant.getTitles() != null) {

                Map<String, ?> titles = variant.getTitles();
                String myState;

                // The title comes from the same state order as getStateValue; a missing title
                // leaves the current text as it is.
                if (!isEnabled()) {
                    myState = (String) titles.get("disabled");
                } else if (isPressed() && !isSelected()) {
                    myState = (String) titles.get("highlighted");
                } else if (isSelected() && !isPressed()) {
                    myState = (String) titles.get("selected");
                } else {
                    myState = (String) titles.get("normal");
                }

                if (myState != null) {
                    this.setText(myState);
                }
            }

            if (variant.getTitleStyles() != null) {
                Map<String, Object> treatments = variant.getTitleStyles();
                // More than one style can apply: a pressed and selected button gets both the
                // "highlighted" and "selected" styles, in map order, and the later text wins.
                for (Map.Entry<String, Object> events : treatments.entrySet()) {
                    if (events.getKey().equals("normal") && isEnabled() && !isPressed() && !isSelected()) {
                        applyStyleSpans((Map) events.getValue(), events.getKey());
                    }

                    if (events.getKey().equals("disabled") && !isEnabled()) {
                        applyStyleSpans((Map) events.getValue(), events.getKey());
                    }

                    if (events.getKey().equals("highlighted") && isPressed()) {
                        applyStyleSpans((Map) events.getValue(), events.getKey());
                    }

                    if (events.getKey().equals("selected") && isSelected()) {
                        applyStyleSpans((Map) events.getValue(), events.getKey());
                    }
                }

                // The spanned text is applied after all matching styles have run, so it replaces
                // any title set above.
                if (spannableText != null) {
                    this.setText(spannableText);
                }
            }

            if ((variant.getTextColors() != null) && (variant.getTextColors().size() != 0)) {
                setWtTextColorList(variant.getTextColors());
            }

            // Runs last so the icon tint uses the state colour set just above.
            updateDrawables();

        }
        // Always called, so the standard drawable state update still happens.
        super.refreshDrawableState();
    }

    /**
     * Takes effect only on the next applyVariant call.
     */
    public void setWtIdentifier(String wtIdentifierString)
    {
        wtIdentifier = wtIdentifierString;
    }
}
