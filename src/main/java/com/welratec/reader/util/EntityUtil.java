/*
 * Finds at run time the bean type that a handler subclass was declared with.
 */
package com.welratec.reader.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 实体类型工具。
 */
public class EntityUtil {

	/**
	 * The type argument that a subclass such as {@code new RootGsonResponseHandler<Bean>() {}} gives its
	 * generic superclass; Object when the class gives none.
	 */
	public static Type generateType(Class<?> clazz) {
		// Walks up the chain: for C extends A and A extends B<Bean>, C's superclass is plain while
		// A's is B<Bean>, so index 0 gives Bean.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			Type superclass = c.getGenericSuperclass();
			if (superclass instanceof ParameterizedType) {
				return ((ParameterizedType) superclass).getActualTypeArguments()[0];
			}
		}
		return Object.class;
	}
}
