package com.calnenix.mobile.analytics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events of the batch, sorted by timestamp so the oldest is first; this order drives splitting and
 * the order of every payload.
 */
class WTCoreEventBatch
{
    private final SortedMap<Long, WTCoreKeyValuePairs> events = new TreeMap<Long, WTCoreKeyValuePairs>();

    protected WTCoreEventBatch() {}

    /**
     * Copies each entry into a JSON object; a failing put is logged and the entries copied before
     * it are kept.
     */
    private static JSONObject mapToJson(Map<String,Object> map){

        JSONObject jsonObject = new JSONObject();
        try {
            for(Map.Entry<String, Object> entry : map.entrySet()){
                jsonObject.put(entry.getKey(),entry.getValue());
            }
        }catch (Exception e){
            Log2.d("kvpToJson: Unable to convert events to JSON", e);
        }
        return jsonObject;
    }

    protected void putEvent (long timestamp, WTCoreKeyValuePairs eventParams)
    {
        // An event with an existing timestamp replaces the earlier one.
        this.events.put(timestamp, eventParams);
    }

    /**
     * Split the batch into a head and tail batch based on the first event increased by the max batch time.
     * @param maxBatchTime time span, measured from the oldest event, covered by the head batch
     * @return the head batch; the events moved into it are removed from this batch
     */
    protected WTCoreEventBatch splitBatch(int maxBatchTime)
    {
        // Only used as a gate: an empty batch or a non-positive max batch time leaves this batch
        // unchanged and returns an empty head batch.
        int maxBatchSize = Math.min(maxBatchTime, events.size());

        WTCoreEventBatch headBatch = new WTCoreEventBatch();

        if (maxBatchSize > 0)
        {
            // Get the timestamps containing a potential head batch.
            SortedSet<Long> timestamps = this.getTimestamps();

            // Get the cut off timestamp: the first timestamp increased by the max batch time.
            Long cutoffTimestamp = timestamps.first() + maxBatchTime;

            // Build the head set of events.  All the events with timestamps < cutoffTimestamp will be included in the head set.
            SortedSet<Long> headTimestamps = timestamps.headSet(cutoffTimestamp);
            // Example: timestamps 1000, 1500 and 2500 with maxBatchTime 1000 give cutoff 2000, so
            // 1000 and 1500 move to the head batch and 2500 stays. The loop runs over a copy of
            // the keys, so removing from events here is allowed.
            for (long eventTimestamp : headTimestamps)
            {
                // Add the item to the headBatch.
                headBatch.putEvent(eventTimestamp, this.events.get(eventTimestamp));

                // Remove the item from the input batch
                this.events.remove(eventTimestamp);
            }
        }
        return headBatch;
    }

    /**
     * Capture the event timestamps thereby providing access to the oldest event in the batch.
     * @return sorted set of event timestamps
     */
    protected SortedSet<Long> getTimestamps()
    {
        // Returns a copy, so callers may change it, or remove events while iterating it, without
        // touching the map's key view.
        return new TreeSet<Long>(this.events.keySet());
    }

    /**
     * Get a v1 payload for the events in the batch.  This format holds at most one event and
     * an exception is thrown when that limit is violated; an empty batch yields an empty payload.
     * @return the query string bytes of the single event
     */
    protected byte[] getPayloadV1()
    {
        if (this.events.size() > 1)
        {
            throw new RuntimeException("Only a single event can be represented in the DC API v1 payload");
        }
        else if (this.events.size() == 0)
        {
            return new byte[0];
        }

        SortedMap<Long, WTCoreKeyValuePairs> eventsList = this.events;
        // A null entry for the single event leaves payloadBytes null, so callers can get null
        // rather than an empty array.
        WTCoreKeyValuePairs eventPairs = eventsList.get(eventsList.firstKey());
        byte[] payloadBytes = null;

        if (eventPairs != null)
        {
            // Example: one event {a=1} gives the bytes of "a=1".
            payloadBytes = eventPairs.toQueryString().getBytes(Charset.forName("UTF-8"));
        }
        return payloadBytes;
    }

    /**
     * Get a v2 payload for the events in the batch.  This format can support an arbitrarily sized event batch.
     * Static properties are lifted from each event so as to be joined in a common set of static properties.
     * Events are represented in an array under the "events" key.
     * @return UTF-8 encoded JSON payload
     */
    protected byte[] getPayloadV2()
    {
        // Extract the static properties from the event batch
        WTCoreKeyValuePairs staticProperties = this.getStaticPairs();

        // Strip the static properties out of the event batch
        List<WTCoreKeyValuePairs> eventProperties = this.withoutStatic(staticProperties);

        // Convert the static and event properties to a json payload
        JSONObject payload = new JSONObject();
        // Any failure is logged and the partly filled payload is still returned.
        try
        {
            // Append the static properties to the payload
            JSONObject staticJson = new JSONObject();
            // getStaticPairs stores values as strings, so a non-string static value appears here
            // in its string form.
            for(Map.Entry<String, Object> entry : staticProperties.entrySet()){
                staticJson.put(entry.getKey(),entry.getValue());
            }

            payload.put("static", staticJson);

            // Append the event properties to the payload
            JSONArray eventArray = new JSONArray();
            // Event objects follow timestamp order. Example: events {a=x, b=y} and {a=x, b=z} give
            // static {"a":"x"} and events [{"b":"y"}, {"b":"z"}].
            for (Map<String,Object> m : eventProperties)
            {
                eventArray.put(mapToJson(m));
            }

            payload.put("events", eventArray);
        }
        catch (Exception e)
        {
            Log2.d("getPayloadV2:Unable to convert events to JSON", e);
        }

        return payload.toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Returns one JSON object per event in timestamp order, with every property included and
     * nothing lifted into a static block. A JSONException stops the loop and returns the events
     * converted so far.
     */
    protected List<JSONObject> getPayloadV3()
    {
        ArrayList<JSONObject> payload = new ArrayList();
        try
        {
            for (Map.Entry<Long,WTCoreKeyValuePairs> event : this.events.entrySet())
            {
                JSONObject eventJson = new JSONObject();

                // Populate the event json with all key/values for the event
                for (Map.Entry<String, Object> entry : event.getValue().entrySet()) {
                    eventJson.put(entry.getKey(), entry.getValue());
                }

                // Add the parsed event into the V3 payload list.
                payload.add(eventJson);
            }
        }
        catch (JSONException e)
        {
            Log2.d("getPayloadV3: Unable to convert events to JSON", e);
        }

        return payload;
    }


    /**
     * Extract the property key, values that are common to every event in the batch.  Keys are properties that
     * are found in every event and have the same value in every event.
     *
     * @return captured static properties associated with the event batch
     */
    protected WTCoreKeyValuePairs getStaticPairs()
    {
        // Values are compared by their toString form, so 1 and "1" count as the same value.
        Map<String, Set<String>> potentialStatic = new HashMap<String, Set<String>>();
        // Counts how many events hold each key; a static key must appear in all of them.
        final Map<String, Integer> occurencesMap = new HashMap<String, Integer>();
        WTCoreKeyValuePairs staticPairs = new WTCoreKeyValuePairs();


        // Extract all unique key, values pairs.  The set will contain only a single value for the property if every
        // event in the batch had the same value for the property.
        for (Map.Entry<Long, WTCoreKeyValuePairs> eventEntry : this.events.entrySet())
        {
            for (Map.Entry<String, Object> propertyEntry : eventEntry.getValue().entrySet())
            {
                final String key = propertyEntry.getKey();
                final String value = propertyEntry.getValue().toString();

                if (potentialStatic.containsKey(key))
                {
                    potentialStatic.get(key).add(value);
                    occurencesMap.put(key,occurencesMap.get(key)+1);
                }
                else
                {
                    // Anonymous HashSet subclass seeded with the first value seen for the key.
                    potentialStatic.put(key, new HashSet<String>()
                    {

                        {
                            add(value);
                        }

                    });
                    // Surely keys in occurencesMap and keys in potentialStatic match so no need to check
                    occurencesMap.put(key,1);
                }
            }
        }

        // Add all values in potentialMap that only have return values that are the
        // same and appear in all measures to staticPairs.
        for (Map.Entry<String,Set<String>> set : potentialStatic.entrySet())
        {
            Set<String> stringSet = potentialStatic.get(set.getKey());
            String key = set.getKey();


            // Example: with three events, key a is static only if all three hold it with one
            // value; missing from one event, or "y" in one, it is not. With a single event every
            // property is static; with none the result is empty.
            if((stringSet.size() == 1) && (occurencesMap.get(key) == this.events.size()))
            {
                // Only one value is mapped to the property
                staticPairs.put(key, (String) stringSet.toArray()[0]);
            }
        }
        return staticPairs;
    }

    /**
     * Get the list of event level properties by removing the static properties from each event in the batch.
     *
     * @param staticProperties Static properties that will not be captured at the event level in the batch.
     * @return List of key value pairs that represent each event in the batch.
     */
    protected List<WTCoreKeyValuePairs> withoutStatic (WTCoreKeyValuePairs staticProperties)
    {
        List<WTCoreKeyValuePairs> nonStaticEventPairs = new ArrayList<WTCoreKeyValuePairs>();

        // Iterate through the batch of events and remove the static properties from each event.
        for (Map.Entry<Long, WTCoreKeyValuePairs> eventEntry : this.events.entrySet())
        {
            // Works on a clone so the batch's own events keep their static properties; HashMap's
            // clone is shallow, so the values are shared.
            WTCoreKeyValuePairs eventPairs = (WTCoreKeyValuePairs) eventEntry.getValue().clone();

            // Remove all static properties from the event properties
            for (Map.Entry<String, Object> staticEntry : staticProperties.entrySet())
            {
                String staticProperty = staticEntry.getKey();
                eventPairs.remove(staticProperty);
            }

            // Add the event level properties without static properties to the list
            nonStaticEventPairs.add(eventPairs);
        }

        return nonStaticEventPairs;
    }

    protected int size()
    {
        return this.events.size();
    }
}
