/*
 * Emptiness checks that count null as empty, for text and for collections, so callers need no
 * separate null check first.
 */
package com.gartavik.base.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for text and collections.
 */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * False for a null collection as well as an empty one.
	 */
	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}
}
