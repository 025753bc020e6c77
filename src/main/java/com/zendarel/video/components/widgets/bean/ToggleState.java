/*
 * Pairs a text label with an on/off flag. The label is null and the flag false until they are set.
 */
package com.zendarel.video.components.widgets.bean;

public class ToggleState {
    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public boolean getEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setLabel(String label) { this.label = label; }
}
