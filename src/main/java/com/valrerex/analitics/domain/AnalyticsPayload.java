/*
 * Marker interface with no methods; the domain payload classes implement it.
 */
package com.valrerex.analitics.domain;

public interface AnalyticsPayload {
}
