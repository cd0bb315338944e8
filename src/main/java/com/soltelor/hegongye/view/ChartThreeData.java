/*
 * Plain holder pairing a label with a list of ChartData entries and two more strings.
 */
package com.soltelor.hegongye.view;

import java.util.List;

public class ChartThreeData {
    public String name;
    public List<ChartData> value1;
    public String value2;
    public String value3;
}
