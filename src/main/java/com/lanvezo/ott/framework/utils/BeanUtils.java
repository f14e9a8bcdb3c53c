/*
 * Copies property values between objects by reflection, matching field names declared on each
 * class and moving values through getter and setter methods. copyList builds one new target per
 * source element and hands each pair to copyBean. copyBean skips null sources and calls
 * attributeCopy. attributeCopy finds each shared field's getter through getMethod and invokes the
 * matching setter.
 */
package com.lanvezo.ott.framework.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * <p>
 * <b>功能</b>: 对象模型操作工具类
 * <p>
 */
public class BeanUtils {
	private static final String GET_HEAD = "get";
	private static final String IS_HEAD = "is";
	private static final String SET_HEAD = "set";

	public static void copyList(List srcList, List descList, Class descClass,
			String[] excepitons) throws IllegalAccessException,
			InstantiationException {
		// A null source list adds nothing; each element gets a fresh descClass instance, which
		// needs an accessible no-argument constructor, and is added to descList before copying.
		if (srcList != null) {
			for (Object src : srcList) {
				Object desc = descClass.newInstance();
				descList.add(desc);
				copyBean(src, desc, excepitons);
			}
		}
	}

	/**
	 * 
	 * <p>
	 * <b>功能</b>: 对象拷贝
	 * <p>
	 * @param src
	 * @param desc
	 * @param excepitons
	 */
	public static void copyBean(Object src, Object desc, String[] excepitons) {
		if (src != null) {
			attributeCopy(src, desc, excepitons);
		}
	}

	/**
	 * 
	 * <p>
	 * <b>功能</b>: 依据属性名称自动填充对象
	 * <p>
	 * 填充对象的属性名在数据对象中必须存在，名称区分大小写
	 * <p>
	 * @param src
	 *            数据bean
	 * @param desc
	 *            赋值对象
	 * @param excepitons
	 *            不拷贝的字段名
	 */
	public static void attributeCopy(Object src, Object desc,
			String[] excepitons) {
		Class descClass = desc.getClass();
		Class srcClass = src.getClass();
		// getDeclaredFields excludes inherited fields, so only fields declared on the two classes
		// themselves are matched and copied.
		Field[] descFields = descClass.getDeclaredFields();
		Field[] srcFields = srcClass.getDeclaredFields();
		Set<String> set = new HashSet<String>();
		for (Field field : srcFields) {
			set.add(field.getName());
		}
		// 去除例外字段
		if (excepitons != null && excepitons.length != 0) {
			for (String excep : excepitons) {
				set.remove(excep);
			}
		}

		for (Field field : descFields) {
			// 如果存在
			if (set.contains(field.getName())) {
				// For a field named count, the getter is getCount, or isCount first for boolean
				// types, and the setter is setCount taking the field's exact declared type.
				String name = utils.firstUpperCase(field.getName());
				Object value = null;
				String type = field.getType().getName();
				try {
					Method getMethod = getMethod(srcClass, type, name);
					value = getMethod.invoke(src);// 获取对象值
					// Null values are skipped, so a null in the source leaves the target's
					// existing value; a missing getter or setter is only logged.
					if (value != null) {
						Method setMethod = descClass.getDeclaredMethod(SET_HEAD
								+ name, field.getType());
						setMethod.invoke(desc, value);
					}
				} catch (Exception e) {
					utils.LOGD("auto set value fail.name=" + field.getName()
							+ "  type=" + field.getType() + "  value=" + value
							+ "  object="
							+ (value == null ? null : value.getClass()) + e);
				}
			}
		}
	}

	/**
	 * <p>
	 * <b>功能</b>: 查找属性的get方法
	 * <p>
	 * @param objClass
	 * @param type
	 * @param name
	 * @return
	 * @throws NoSuchMethodException
	 */
	private static Method getMethod(Class objClass, String type, String name)
			throws NoSuchMethodException {
		// 对于Boolean类型，Boolean和boolean对应is的get方法，其它对应get方法
		Method getMethod = null;
		if (type.equals("java.lang.Boolean") || type.equals("boolean")) {
			try {
				getMethod = objClass.getDeclaredMethod(IS_HEAD + name);
			} catch (NoSuchMethodException e) {
				// 没有is方法时退回到get方法
				getMethod = objClass.getDeclaredMethod(GET_HEAD + name);
			}
		} else {
			getMethod = objClass.getDeclaredMethod(GET_HEAD + name);
		}
		return getMethod;
	}

}
