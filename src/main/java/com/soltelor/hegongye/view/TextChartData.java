/*
 * Holds one chart value as text, which TextViewChat reads to size its axis.
 */
package com.soltelor.hegongye.view;

public class TextChartData {
    public String value1 ;
}
