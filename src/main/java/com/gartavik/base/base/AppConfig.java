/*
 * Holds one mutable static tag string shared across the process.
 */
package com.gartavik.base.base;

public class AppConfig {

	public static String tag;
}
