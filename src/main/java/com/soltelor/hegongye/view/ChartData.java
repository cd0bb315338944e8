/*
 * Plain holder for one chart entry: a label and three string values.
 */
package com.soltelor.hegongye.view;

public class ChartData {
    public String name;//名字
    public String value1;   //数量
    public String value2;   //数值
    public String value3;
}
