/*
 * Int constants the decorations compare against to choose vertical or horizontal offsets.
 */
package com.peldelor.blind.library.recycler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Orientation {
    int HORIZONTAL = 0;
    int VERTICAL = 1;
}
