/*
 * Holds one conversion point of a test, built from JSON or from separate fields. reportConversion
 * adds it to a ConversionTracker under its element key, or updates the existing entry when one is
 * already there.
 */
package com.calnenix.mobile.analytics;

import java.util.Iterator;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

class WTOptConversion extends Observable
{
    String conversionId;
    String elementKey;
    String conversionPointName;
    String testAlias;

    enum WTConversionType
    {
        /**
         * values()[n] is indexed by ordinal, and the ordinals match these codes, so 0 and 1 map
         * back to the right type.
         */
        WTConversionTypeNormal(0),
        WTConversionTypePageView(1);

        private int code;
        WTConversionType(int code){ this.code=code; }
        public int getCode(){ return this.code; }
    }

    WTConversionType conversionType;
    String domElementId;


    WTOptTest test = new WTOptTest();

    // Joins the keys of the JSON object into a ":"-delimited string.
    private String joinKeys(JSONObject domElementJSON) {

        // Keys "a" and "b" give ":a:b:"; an empty object gives ":". Order follows keys(), which is
        // not fixed.
        StringBuilder builder = new StringBuilder(":");
        Iterator<?> sIter = domElementJSON.keys();

        while (sIter.hasNext()) {
            builder.append(sIter.next());
            builder.append(":");
        }
        return builder.toString();
    }


    /**
     * Records this conversion with the tracker, adding it or updating an existing entry.
     */
    protected void reportConversion(ConversionTracker tracker)
    {
        // A null or empty element key means nothing is reported.
        if (!StringUtils.isEmpty(this.elementKey))
        {
            if (tracker.findConversion(this.elementKey) == null)
            {
                tracker.addConversion(this.elementKey, this.conversionPointName, this.conversionType.getCode(), this.testAlias, this.domElementId);
            }
            else
            {
                tracker.updateConversion(this.elementKey, this.conversionPointName, this.conversionType.getCode(), this.testAlias, this.domElementId);
            }
        }
    }

    WTOptConversion()
    {
    }

    /**
     * When a JSON field is missing, the failure is logged and that field and the ones after it
     * stay null. An eventType other than 0 or 1 throws ArrayIndexOutOfBoundsException, which this
     * handler does not catch.
     */
    WTOptConversion(JSONObject input, String elementKey) {
        try {

            this.elementKey = elementKey;
            this.conversionPointName = input.getString("conversionPointName");
            this.testAlias = input.getString("testAlias");
            this.conversionType = WTConversionType.values()[input.getInt("eventType")];
            this.domElementId =  joinKeys(input.getJSONObject("domElementID"));

        } catch(JSONException e){
            Log2.d("WTOptConversion, Failed to parse test JSONObject:", e);
        }
    }

    WTOptConversion(String elementKey, String eventPoint, int eventTypeCode, String testAlias, String domElementID) {

        this.elementKey = elementKey;
        this.testAlias = testAlias;
        this.conversionPointName = eventPoint;
        this.domElementId =  domElementID;

        // eventTypeCode must be 0 or 1, or the array lookup throws.
        this.conversionType = WTConversionType.values()[eventTypeCode];

    }
}
