// Stand-in for MPAndroidChart: the slices of a pie with their colours (used in turn).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = List.of(Color.rgb(140, 234, 255));

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** This plain chart draws no value texts. */
    public void setDrawValues(boolean enabled) {
    }

    /** This plain chart draws no icons. */
    public void setDrawIcons(boolean enabled) {
    }
}
