/*
 * Holds a single public boolean result and nothing else.
 */
package com.soltelor.hegongye.bean;

public class BaseResult {
    public boolean result;//固定返回格式

}
