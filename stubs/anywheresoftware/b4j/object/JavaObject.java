// Stand-in for B4A's JavaObject library, written from how the app calls it: reflective access to any
// class or object, choosing a method or constructor by name and argument count and types, and event
// proxies that raise `<event>_event(methodName, args)` with this object as the sender.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The activity now in front. */
	public void InitializeContext(BA ba) {
		setObject(ba.currentContext());
	}

	/** The class itself: RunMethod and GetField then reach its static members. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classFor(className));
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Constructor<?> c : classFor(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw cause(e);
				}
				return this;
			}
		}
		throw new NoSuchMethodException(className + ": no constructor for " + args.length + " arguments");
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : type().getMethods()) {
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				try {
					return m.invoke(getObject() instanceof Class ? null : getObject(), args);
				} catch (InvocationTargetException e) {
					throw cause(e);
				}
			}
		}
		throw new NoSuchMethodException(type().getName() + "." + method + " for " + args.length + " arguments");
	}

	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		return ConvertToWrapper(new JavaObject(), RunMethod(method, params));
	}

	public Object GetField(String field) throws Exception {
		return type().getField(field).get(getObject() instanceof Class ? null : getObject());
	}

	/** An implementation of the interface whose calls raise the event later, from the handler. */
	public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn)
			throws ClassNotFoundException {
		return createEvent(ba, interfaceName, eventName, defaultReturn, true);
	}

	/** As CreateEventFromUI, but the event is raised at once and its sub's result is returned. */
	public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn)
			throws ClassNotFoundException {
		return createEvent(ba, interfaceName, eventName, defaultReturn, false);
	}

	private Object createEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn,
			final boolean fromUI) throws ClassNotFoundException {
		final Object sender = getObject();
		final String event = eventName.toLowerCase(BA.cul) + "_event";
		Class<?> type = classFor(interfaceName);
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					return method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : event;
				}
				if (fromUI) {
					ba.raiseEventFromUI(sender, event, method.getName(), args);
					return defaultReturn;
				}
				Object result = ba.raiseEvent(sender, event, method.getName(), args);
				return result == null ? defaultReturn : result;
			}
		});
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	/** A nested class may be named with a dot before its simple name, as in `AdLoader.Builder`. */
	private static Class<?> classFor(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classFor(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	/** Each argument is null for an object parameter, or an instance of the parameter's (boxed) type. */
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (args[i] == null ? types[i].isPrimitive()
					: !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Exception cause(InvocationTargetException e) {
		return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
	}
}
