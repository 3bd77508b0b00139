package com.gartavik.base.util;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding type argument of a screen class by reflection. The class hierarchy is
 * walked upwards, so an intermediate generic base class (such as AppUIActivity) is passed through.
 */
public final class ViewBindingUtil {

	private ViewBindingUtil() {
	}

	/**
	 * Finds the first type argument that is a ViewBinding class, starting at the given class and
	 * moving up through its superclasses, and calls that binding's static inflate(LayoutInflater).
	 *
	 * @return the inflated binding, or null when no binding type argument or inflate method is found
	 */
	public static Object inflate(Class<?> clazz, LayoutInflater inflater) {
		Class<?> current = clazz;
		while (current != null && current != Object.class) {
			Type superType = current.getGenericSuperclass();
			if (superType instanceof ParameterizedType) {
				for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
					if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
						try {
							Method method = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class);
							return method.invoke(null, inflater);
						} catch (Exception e) {
							e.printStackTrace();
							return null;
						}
					}
				}
			}
			current = current.getSuperclass();
		}
		return null;
	}
}
